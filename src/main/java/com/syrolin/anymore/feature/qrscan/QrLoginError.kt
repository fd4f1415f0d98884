/*
 * Kinds of QR login failure: server text, scan failure, confirmation failure.
 */
package com.syrolin.anymore.feature.qrscan

internal sealed interface QrLoginError {
    data class Remote(val text: String) : QrLoginError
    data object ScanFailed : QrLoginError
    data object ConfirmFailed : QrLoginError
}
