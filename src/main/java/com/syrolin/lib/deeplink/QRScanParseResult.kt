/*
 * Outcome of QRScanContentParser.parse: a deep-link route with its matched URL, or the scanned
 * text.
 */
package com.syrolin.lib.deeplink

sealed interface QRScanParseResult {
    data class DeepLink(val route: DeepLinkRoute, val url: String) : QRScanParseResult
    data class PlainText(val text: String) : QRScanParseResult
}
