/*
 * Handles each deep-link string from the flow. It reports it to device linking, parses it, then
 * hands the route to main navigation with the current platform and login status.
 */
package com.syrolin.anymore

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.service.device.link.DeviceLinkWiring
import com.syrolin.lib.deeplink.DeepLinkParser

import kotlinx.coroutines.flow.FlowCollector

class DeepLinkCollector(
    private val mainNavigationState: MainNavigationState,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        DeviceLinkWiring.reportIfNeeded(value)
        // Reporting has already run, even for links the parser rejects. A null parse ends handling
        // without touching navigation.
        val route = DeepLinkParser.parse(value) ?: return
        mainNavigationState.applyDeepLink(
            route = route,
            isDesktop = isDesktopPlatform(),
            isAuthenticated = LightDatabase.hasValidLoginSession(),
        )
    }
}
