package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.vip_select_coupon
import anymore.feature_vip.generated.resources.vip_use_coupon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// Coupon row: shows the selected coupon label, its discount and a chevron, and
// calls onClick when tapped while originalAmount is positive. A selected coupon
// with an invalidMessage gets that message shown below the row.

@Composable
private fun TrafficCouponRow(
    selectedLabel: String?,
    couponDiscount: Double,
    originalAmount: Double,
    invalidMessage: String?,
    onClick: () -> Unit,
) {
    Column {
        // Padding sits after clickable, so the tap target covers the padded area. The row ignores
        // taps when originalAmount is zero or negative.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = originalAmount > 0, onClick = onClick)
                .padding(horizontal = AppSpacing.base, vertical = AppSpacing.inset),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = stringResource(Res.string.vip_use_coupon),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.primary,
            )
            // weight(1f) gives this group all the width left after the leading text, so a long
            // label ellipsizes instead of pushing that text off the row.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null label means no coupon is chosen, and the prompt text is shown instead.
                if (selectedLabel != null) {
                    AppText(
                        text = selectedLabel,
                        style = AppTheme.typography.labelMedium,
                        color = AppTheme.colors.theme.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // A zero or negative discount shows the label alone, so "-0" never appears.
                    if (couponDiscount > 0) {
                        AppText(
                            text = "-" + formatCurrency(couponDiscount),
                            modifier = Modifier.padding(start = 8.dp),
                            style = AppTheme.typography.labelMedium.copy(
                                fontWeight = FontWeight.SemiBold,
                            ),
                            color = AppTheme.colors.fill.error,
                        )
                    }
                } else {
                    AppText(
                        text = stringResource(Res.string.vip_select_coupon),
                        style = AppTheme.typography.labelMedium,
                        color = AppTheme.colors.text.secondary,
                    )
                }
                // The chevron is shown even when the row is not clickable.
                AppText(
                    text = "›",
                    modifier = Modifier.padding(start = 8.dp),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                )
            }
        }
        // An invalidMessage without a selected coupon is never shown, so a leftover message cannot
        // appear under the "select coupon" prompt.
        if (invalidMessage != null && selectedLabel != null) {
            AppText(
                text = invalidMessage,
                modifier = Modifier.padding(start = AppSpacing.base, top = 4.dp),
                style = AppTheme.typography.labelSmall,
                color = Color(0xFFD97706),
            )
        }
    }
}
