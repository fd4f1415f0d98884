package com.syrolin.anymore.feature.main.navigation

/** Outcome of [handleQrScanContent]: acted on already, or plain text still to be shown. */
sealed interface QrScanHandleResult {
    data object Handled : QrScanHandleResult
    data class PlainText(val text: String) : QrScanHandleResult
}
