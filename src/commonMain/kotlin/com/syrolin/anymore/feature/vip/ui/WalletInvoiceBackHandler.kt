package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.Composable

@Composable
expect fun WalletInvoiceBackHandler(enabled: Boolean, onBack: () -> Unit)
