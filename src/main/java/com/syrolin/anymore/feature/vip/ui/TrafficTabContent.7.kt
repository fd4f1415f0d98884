package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.traffic_pay_now

import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

// The pay bar is shown only on the traffic purchase sub-page when there are options to buy.
internal fun shouldShowTrafficPayBar(
    state: Contract.State,
): Boolean {
    return state.selectedTab == Contract.Tab.Traffic &&
        state.trafficSubPage == Contract.TrafficSubPage.Purchase &&
        state.trafficOptions.isNotEmpty()
}

// Bottom bar of the traffic tab: a top border line, the agreement note and the purchase button.
@Composable
internal fun TrafficBottomPayBar(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    if (!shouldShowTrafficPayBar(state)) return

    // A coupon error blocks purchase only while a coupon is selected, so a leftover invalid
    // message with no coupon chosen does not disable the button.
    val hasCouponError = state.trafficSelectedCouponLabel != null &&
        !state.trafficPreview.couponInvalidMessage.isNullOrBlank()
    val canPurchase = TrafficPurchaseLogic.canPurchase(state)
    val colors = AppTheme.colors
    // Theme colors are read here because the drawBehind lambda runs in a draw scope, not in
    // composition.
    val borderColor = colors.border.default
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.screen.page)
            .drawBehind {
                // This runs before padding is applied, so the border spans the full bar width at
                // its top edge.
                drawLine(
                    color = borderColor,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = 1.dp.toPx(),
                )
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PaidServiceAgreementNote()
        // The spinner also shows while the preview reloads. Enabling ignores the preview load but
        // excludes an in-flight purchase, so a second PurchaseTraffic cannot be sent meanwhile.
        AppButton(
            text = stringResource(Res.string.traffic_pay_now),
            onClick = { onEvent(Contract.Event.PurchaseTraffic) },
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            style = AppButtonStyle.Primary,
            size = AppButtonSize.Medium,
            loading = state.isPurchasingTraffic || state.isLoadingTrafficPreview,
            enabled = canPurchase && !hasCouponError && !state.isPurchasingTraffic,
            fillWidthOverride = true,
            labelTypography = AppTheme.typography.bodyMedium.copy(fontSize = 16.sp),
        )
    }
}
