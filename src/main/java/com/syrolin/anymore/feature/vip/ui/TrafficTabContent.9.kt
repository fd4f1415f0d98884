package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import anymore.feature_vip.generated.resources.Res
import anymore.feature_vip.generated.resources.vip_use_wallet
import anymore.feature_vip.generated.resources.vip_wallet_balance
import com.syrolin.anymore.ui.component.AppSwitch
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// Wallet row of the traffic tab: a balance line, a discount line and a switch that toggles the wallet.
@Composable
private fun TrafficWalletRow(
    walletBalance: Double?,
    useWallet: Boolean,
    walletDiscount: Double,
    enabled: Boolean,
    onToggle: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppSpacing.base, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppText(
            text = stringResource(Res.string.vip_use_wallet),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.text.primary,
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null balance hides only this text. The switch still renders.
            if (walletBalance != null) {
                AppText(
                    text = stringResource(Res.string.vip_wallet_balance, formatWalletPoints(walletBalance)),
                    style = AppTheme.typography.labelMedium,
                    color = AppTheme.colors.text.secondary,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
            // The discount shows only while the wallet is on and the amount is positive. Zero or
            // negative hides it, and the leading minus marks a deduction.
            if (useWallet && walletDiscount > 0.0) {
                AppText(
                    text = "-${formatCurrency(walletDiscount)}",
                    style = AppTheme.typography.labelMedium.copy(fontWeight = FontWeight.SemiBold),
                    color = AppTheme.colors.fill.error,
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
            AppSwitch(
                checked = useWallet,
                onCheckedChange = { if (enabled) onToggle() },
                enabled = enabled,
            )
        }
    }
}
