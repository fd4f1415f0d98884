/*
 * Turns a tapped notification into navigation. A share-type message reference with a non-blank id
 * opens MyShares for that id and returns true, whatever the url. Anything else goes to
 * DeepLinkCoordinator, and its result is returned.
 */
package com.syrolin.anymore.feature.main.navigation

import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.navigation.main.DeepLinkCoordinator
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.service.notification.domain.NotificationMessageRef
import com.syrolin.lib.deeplink.DeepLinkRoute

suspend fun handleNotificationDeepLink(
    url: String,
    ref: NotificationMessageRef?,
    navigationState: MainNavigationState,
    isDesktop: Boolean,
): Boolean {
    // In both branches the login state is read from LightDatabase at call time.
    if (ref?.type == "share" && ref.id.isNotBlank()) {
        navigationState.applyDeepLink(
            route = DeepLinkRoute.MyShares(ref.id),
            isDesktop = isDesktop,
            isAuthenticated = LightDatabase.hasValidLoginSession(),
        )
        return true
    }
    return DeepLinkCoordinator.handle(
        url = url,
        state = navigationState,
        isDesktop = isDesktop,
        isAuthenticated = LightDatabase.hasValidLoginSession(),
    )
}
