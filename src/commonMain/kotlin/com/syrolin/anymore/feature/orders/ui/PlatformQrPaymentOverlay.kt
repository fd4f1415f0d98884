package com.syrolin.anymore.feature.orders.ui

import androidx.compose.runtime.Composable

@Composable
internal expect fun PlatformQrPaymentOverlay(
    qrPayment: Contract.QrPaymentState?,
    isPaymentLoading: Boolean,
    onDismiss: () -> Unit,
)
