/*
 * Runs the same logout sequence as AuthLogoutRoutine, but calls logoutUseCase with its default
 * arguments and also restores mainNavigationState to its defaults.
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

class AuthLogoutWithResetRoutine(
    private val mainNavigationState: MainNavigationState,
    private val onRootScreenChange: ((AppRootScreen) -> Unit)?,
    private val navController: NavHostController,
    private val inAppWebWindowManager: WindowManager?,
) {
    suspend fun run() {
        dismissInAppWeb(mainNavigationState, inAppWebWindowManager)
        PhoneBindingReminder.cancel()
        AuthWiring.logoutUseCase()
        ImWiring.resetOnLogout()
        NotificationRefreshHub.resetOnLogout()
        AdStore.resetOnLogout()
        // Resetting comes after the service resets and before the root switch, so main navigation
        // is already at defaults when Auth is shown. A failure in an earlier step leaves it
        // untouched.
        mainNavigationState.resetToDefaults()
        onRootScreenChange?.invoke(AppRootScreen.Auth)
        navController.navigateToAuthAsRoot()
    }
}
