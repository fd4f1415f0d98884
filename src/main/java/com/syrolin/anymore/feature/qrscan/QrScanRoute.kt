/*
 * Route prefixes for the scanner, login-confirm and plain-text screens.
 */
package com.syrolin.anymore.feature.qrscan

object QrScanRoute {
    const val Scanner = "qrscan/scanner"
    const val LoginConfirm = "qrscan/login_confirm"
    const val PlainTextResult = "qrscan/plain_text"
}
