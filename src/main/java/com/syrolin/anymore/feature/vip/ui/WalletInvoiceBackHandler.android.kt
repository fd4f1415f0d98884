/*
 * Android back-press hook: while enabled, system back presses go to onBack via BackHandler.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
actual fun WalletInvoiceBackHandler(enabled: Boolean, onBack: () -> Unit) {
    BackHandler(enabled = enabled, onBack = onBack)
}
