package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.traffic_payable
import anymore.feature_vip.generated.resources.traffic_price
import anymore.feature_vip.generated.resources.vip_coupon_discount
import anymore.feature_vip.generated.resources.vip_wallet_discount
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// Lays out the coupon and wallet selectors followed by the price breakdown and the payable amount.
@Composable
private fun TrafficPaymentSection(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val preview = state.trafficPreview
    // Falls back to the locally computed price when the preview has no positive original amount.
    val originalPrice = preview.originalAmount.takeIf { it > 0 } ?: TrafficPurchaseLogic.originalPrice(state)
    // Amount left for the wallet after the coupon, floored at zero so a coupon larger than the
    // price cannot go negative. For example, a price of 30 with a coupon of 50 gives 0.
    val baseForWallet = (originalPrice - preview.couponAmount).coerceAtLeast(0.0)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(12.dp))
            .background(AppTheme.colors.fill.fill1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Gets the resolved price, which may be the local fallback, so the coupon row and
        // breakdown compare against the same figure.
        TrafficCouponRow(
            label = state.trafficSelectedCouponLabel,
            couponAmount = preview.couponAmount,
            originalAmount = originalPrice,
            invalidMessage = preview.couponInvalidMessage,
            onClick = { onEvent(Contract.Event.OpenTrafficCouponPicker) },
        )
        AppDivider(modifier = Modifier.padding(start = AppSpacing.base))
        // The toggle is enabled only when the balance is positive and something is still owed
        // after the coupon. A null balance counts as 0, so it disables the toggle.
        TrafficWalletRow(
            walletBalance = state.walletBalance,
            useWallet = state.trafficUseWallet,
            walletAmount = preview.walletAmount,
            enabled = (state.walletBalance ?: 0.0) > 0 && baseForWallet > 0,
            onToggle = { onEvent(Contract.Event.ToggleTrafficUseWallet) },
        )

        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            TrafficAmountRow(
                label = stringResource(Res.string.traffic_price),
                value = formatCurrency(originalPrice),
                isDiscount = false,
            )
            // Discount rows appear only for positive amounts, so zero or negative discounts leave
            // no "-0" line.
            if (preview.couponAmount > 0) {
                TrafficAmountRow(
                    label = stringResource(Res.string.vip_coupon_discount),
                    value = "-" + formatCurrency(preview.couponAmount),
                    isDiscount = true,
                )
            }
            if (preview.walletAmount > 0) {
                TrafficAmountRow(
                    label = stringResource(Res.string.vip_wallet_discount),
                    value = "-" + formatCurrency(preview.walletAmount),
                    isDiscount = true,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom,
            ) {
                AppText(
                    text = stringResource(Res.string.traffic_payable),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                )
                // A negative actual amount falls back to the full price. Zero is shown as is,
                // since a coupon and wallet can cover everything.
                AppText(
                    text = formatCurrency(preview.actualAmount.takeIf { it >= 0 } ?: originalPrice),
                    style = AppTheme.typography.headlineMedium.copy(
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                    color = AppTheme.colors.fill.error,
                )
            }
        }
    }
}
