/*
 * Android version that shows QRPaymentSheet only while a QR payment state exists and draws nothing
 * when it is null.
 */
package com.syrolin.anymore.feature.vip.ui

import androidx.compose.runtime.Composable

@Composable
actual fun PlatformQrPaymentOverlay(
    qrPayment: Contract.QrPaymentState?,
    isPaymentLoading: Boolean,
    onDismiss: () -> Unit,
) {
    qrPayment?.let {
        QRPaymentSheet(
            qrPayment = it,
            isPaymentLoading = isPaymentLoading,
            onDismiss = onDismiss,
        )
    }
}
