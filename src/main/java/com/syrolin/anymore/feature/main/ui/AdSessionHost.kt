/*
 * Loads the ad material once, shows the ad popup overlay and turns each landing request from
 * AdLandingLauncher into navigation or a URL open. App routes first go to DeviceLinkWiring and
 * DeepLinkCoordinator. Only unhandled http(s) routes fall back to a web view. External and
 * system-browser landings open their URL directly.
 */
package com.syrolin.anymore.feature.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.navigation.main.DeepLinkCoordinator
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.service.ad.AdLandingLauncher
import com.syrolin.anymore.service.ad.AdStore
import com.syrolin.anymore.service.ad.domain.AdLanding
import com.syrolin.anymore.service.device.link.DeviceLinkWiring
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.environment.SystemType
import com.syrolin.lib.web.bridge.BridgeWebLauncher

/**
 * 加载广告材料，展示弹窗并处理落地请求。
 */
@Composable
internal fun AdSessionHost(
    navigationState: MainNavigationState,
    isDesktop: Boolean,
) {
    val actions = rememberPlatformActions()

    LaunchedEffect(Unit) {
        AdStore.loadIfNeeded()
    }

    // Keyed on navigationState and isDesktop, so the collector is cancelled and restarted whenever
    // either changes, and routing always uses the current values.
    LaunchedEffect(navigationState, isDesktop) {
        AdLandingLauncher.requests.collect { landing ->
            when (landing) {
                is AdLanding.AppRoute -> {
                    DeviceLinkWiring.reportIfNeeded(landing.url)
                    val handled = DeepLinkCoordinator.handle(
                        landing.url,
                        navigationState,
                        isDesktop,
                        LightDatabase.hasValidLoginSession(),
                    )
                    // An app route that DeepLinkCoordinator declines falls back to the in-app web
                    // view only for http or https URLs, so other unhandled schemes are dropped.
                    if (!handled && landing.url.isHttpUrl()) {
                        openInAppWebView(landing.url, actions.openUrl)
                    }
                }
                is AdLanding.External -> openInAppWebView(landing.url, actions.openUrl)
                is AdLanding.SystemBrowser -> openSystemBrowser(landing.url, actions.openUrl)
            }
        }
    }

    AdPopupOverlay()
}

/**
 * Android and iOS open through BridgeWebLauncher, and every other system type uses the platform
 * openUrl action.
 */
private fun openInAppWebView(url: String, openUrl: (String) -> Unit) {
    when (Environment.system.type) {
        SystemType.ANDROID, SystemType.IOS -> BridgeWebLauncher.open(url)
        else -> openUrl(url)
    }
}

private fun openSystemBrowser(url: String, openUrl: (String) -> Unit) {
    openUrl(url)
}

private fun String.isHttpUrl(): Boolean {
    val lower = lowercase()
    return lower.startsWith("http://") || lower.startsWith("https://")
}
