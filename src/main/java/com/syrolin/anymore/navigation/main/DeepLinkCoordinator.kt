/*
 * Parses a deep-link URL and, when the parser yields a route, applies it to the given
 * MainNavigationState. It returns false only when parsing gives null.
 */
package com.syrolin.anymore.navigation.main

import com.syrolin.lib.deeplink.DeepLinkParser
import com.syrolin.lib.deeplink.DeepLinkRoute

internal object DeepLinkCoordinator {
    fun handle(
        url: String,
        state: MainNavigationState,
        isDesktop: Boolean,
        isAuthenticated: Boolean,
    ): Boolean {
        val route: DeepLinkRoute = DeepLinkParser.parse(url) ?: return false
        state.applyDeepLink(route, isDesktop, isAuthenticated)
        return true
    }

}
