package com.syrolin.anymore.feature.im.ui.components

import com.syrolin.lib.deeplink.DeepLinkParser
import com.syrolin.lib.deeplink.DeepLinkRoute

internal object ImLinkUrlHelper {
    /**
     * Accepts a case-insensitive https URL or anything DeepLinkParser recognises, so other schemes
     * such as plain http are rejected.
     */
    fun isAllowed(url: String): Boolean {
        // Trimming keeps leading or trailing whitespace from defeating the prefix and parser
        // checks.
        val trimmed = url.trim()
        return trimmed.startsWith("https://", ignoreCase = true) ||
            DeepLinkParser.parse(trimmed) != null
    }

    fun isAppDeepLink(url: String): Boolean {
        val trimmed = url.trim()
        val route = DeepLinkParser.parse(trimmed) ?: return false
        // A view-share route without a pickup code only counts when the URL names the view_share path.
        return route !is DeepLinkRoute.ViewShare ||
            route.pickupCode.isNotBlank() ||
            trimmed.contains("/view_share")
    }
}
