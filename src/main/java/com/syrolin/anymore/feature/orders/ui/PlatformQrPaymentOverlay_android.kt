/*
 * On Android, this shows QRPaymentSheet only when qrPayment is non-null and otherwise shows
 * nothing.
 */
package com.syrolin.anymore.feature.orders.ui

import androidx.compose.runtime.Composable

@Composable
internal actual fun PlatformQrPaymentOverlay(
    qrPayment: Contract.QrPaymentState?,
    isPaymentLoading: Boolean,
    onDismiss: () -> Unit,
) {
    if (qrPayment != null) {
        QRPaymentSheet(qrPayment = qrPayment, isPaymentLoading = isPaymentLoading, onDismiss = onDismiss)
    }
}
