/*
 * Sorts scanned QR text and acts on it. A parsed deep link is applied to the navigation state with
 * the current login state, and plain text is handed back for the caller to show.
 */
package com.syrolin.anymore.feature.main.navigation

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.lib.deeplink.QRScanContentParser
import com.syrolin.lib.deeplink.QRScanParseResult

fun handleQrScanContent(
    content: String,
    navigationState: MainNavigationState,
    isDesktop: Boolean,
): QrScanHandleResult {
    return when (val result = QRScanContentParser.parse(content)) {
        is QRScanParseResult.DeepLink -> {
            navigationState.applyDeepLink(
                route = result.route,
                isDesktop = isDesktop,
                isAuthenticated = LightDatabase.hasValidLoginSession(),
            )
            QrScanHandleResult.Handled
        }
        is QRScanParseResult.PlainText -> {
            // Empty text counts as handled with no navigation. Non-empty text such as "abc" comes
            // back as PlainText carrying that text.
            if (result.text.isEmpty()) {
                QrScanHandleResult.Handled
            } else {
                QrScanHandleResult.PlainText(result.text)
            }
        }
    }
}
