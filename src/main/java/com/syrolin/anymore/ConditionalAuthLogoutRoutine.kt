/*
 * Runs the full logout-with-reset sequence only when there is something to log out: a non-blank
 * session token or a valid login record. Past that guard, the steps and their order match
 * AuthLogoutWithResetRoutine.
 */
package com.syrolin.anymore

import androidx.navigation.NavHostController
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.service.account.PhoneBindingReminder
import com.syrolin.anymore.service.ad.AdStore
import com.syrolin.anymore.service.auth.AuthWiring
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.service.notification.NotificationRefreshHub
import com.syrolin.lib.window.WindowManager

class ConditionalAuthLogoutRoutine(
    private val mainNavigationState: MainNavigationState,
    private val onRootScreenChange: ((AppRootScreen) -> Unit)?,
    private val navController: NavHostController,
    private val inAppWebWindowManager: WindowManager?,
) {
    /**
     * For example, a blank token with loginRecordValid true still logs out, and so does a
     * non-blank token with an invalid record. Only a blank token together with an invalid record
     * returns early, touching nothing.
     */
    suspend fun run() {
        // 没有会话也没有有效登录记录时无需登出
        if (LightDatabase.sessionToken.isBlank() && !LightDatabase.loginRecordValid) return
        dismissInAppWeb(mainNavigationState, inAppWebWindowManager)
        PhoneBindingReminder.cancel()
        AuthWiring.logoutUseCase()
        ImWiring.resetOnLogout()
        NotificationRefreshHub.resetOnLogout()
        AdStore.resetOnLogout()
        mainNavigationState.resetToDefaults()
        onRootScreenChange?.invoke(AppRootScreen.Auth)
        navController.navigateToAuthAsRoot()
    }
}
