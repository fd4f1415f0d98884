/*
 * Logs the user out and returns the UI to the Auth root. It closes any in-app web window, cancels
 * the phone binding reminder and runs the logout use case. It then clears chat, notification and
 * ad state, then switches the root and navigation.
 */
package com.syrolin.anymore

import androidx.navigation.NavHostController
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.service.account.PhoneBindingReminder
import com.syrolin.anymore.service.ad.AdStore
import com.syrolin.anymore.service.auth.AuthWiring
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.notification.NotificationRefreshHub
import com.syrolin.lib.window.WindowManager

/**
 * Passes remoteLogout = false (the server has already ended the session) and, unlike
 * AuthLogoutWithResetRoutine, leaves mainNavigationState untouched.
 */
class AuthLogoutRoutine(
    private val onRootScreenChange: ((AppRootScreen) -> Unit)?,
    private val navController: NavHostController,
    private val mainNavigationState: MainNavigationState,
    private val inAppWebWindowManager: WindowManager?,
) {
    suspend fun run() {
        dismissInAppWeb(mainNavigationState, inAppWebWindowManager)
        PhoneBindingReminder.cancel()
        // Each step is awaited in turn, so an exception here skips every later reset and the
        // switch to Auth.
        AuthWiring.logoutUseCase(remoteLogout = false)
        ImWiring.resetOnLogout()
        NotificationRefreshHub.resetOnLogout()
        AdStore.resetOnLogout()
        // The callback is optional; when it is null, only the navigation controller moves to the
        // auth route.
        onRootScreenChange?.invoke(AppRootScreen.Auth)
        navController.navigateToAuthAsRoot()
    }
}
