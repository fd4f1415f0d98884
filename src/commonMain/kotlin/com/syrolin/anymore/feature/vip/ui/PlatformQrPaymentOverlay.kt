package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.Composable

@Composable
expect fun PlatformQrPaymentOverlay(
    qrPayment: Contract.QrPaymentState?,
    isPaymentLoading: Boolean,
    onDismiss: () -> Unit,
)
