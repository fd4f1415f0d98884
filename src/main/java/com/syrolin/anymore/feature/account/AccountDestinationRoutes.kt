// Left out of the build (build-excludes.txt, README): the detail routes that AccountNavigator.kt
// listed under AccountDestination. Their screens (privacy, help and feedback, mail binding, the
// verification and binding routes, the overlay root screen) and AccountDestination itself are found
// nowhere in the tree; AccountNavigator builds accountNavGraph instead.
package com.syrolin.anymore.feature.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

private fun NavGraphBuilder.accountDestinationRoutes(
    navController: NavHostController,
    onLogout: () -> Unit,
    onNavigateToUserProfile: (userId: String) -> Unit,
    onSendMessage: (userId: String, userName: String, avatarUrl: String) -> Unit,
    onNavigateToFiles: () -> Unit,
    bindPhoneSuccessHolder: BindPhoneSuccessHolder,
    taskMenuState: AccountTaskMenuState,
) {
    // -- Settings toggle state --
    var toggles by remember { mutableStateOf<Map<String, Boolean>>(emptyMap()) }

    composable(AccountDestination.Root.route) {
        ProfileOverlayScreen(
            onItemClick = { navController.navigate(it) },
            onNavigateToUserProfile = onNavigateToUserProfile,
            onSendMessage = onSendMessage,
            onNavigateToFiles = onNavigateToFiles,
            localItems = null,
            toggles = toggles,
            onToggle = { id, value ->
                toggles = toggles.toMutableMap().apply { put(id, value) }
            },
        )
    }
    // -- Secondary list pages to detail pages --
    composable(AccountDestination.SettingsPrivacy.route) {
        // Toggles are passed as a lambda so the page reads the latest map at call time
        // rather than a captured snapshot.
        PrivacySettingsRoute(
            onItemClick = { navController.navigate(it) },
            toggles = { toggles },
            onToggle = { id, value ->
                toggles = toggles.toMutableMap().apply { put(id, value) }
            },
        )
    }

    // -- Detail pages (action) --
    composable(AccountDestination.SettingsPrivacyShell.route) {
        // A key that was never toggled reads as disabled.
        PrivacyShellRoute(
            enabled = toggles[AccountDestination.SettingsPrivacyShell.id] ?: false,
            onEnabledChange = { enabled ->
                toggles = toggles.toMutableMap().apply { put(AccountDestination.SettingsPrivacyShell.id, enabled) }
            },
        )
    }
    composable(AccountDestination.HelpReport.route) {
        HelpReportRoute(navController = navController)
    }
    composable(AccountDestination.FeedbackSubmit.route) {
        FeedbackSubmitRoute(navController = navController)
    }
    composable(AccountDestination.HelpFeedback.route) {
        HelpFeedbackRoute(
            onItemClick = { navController.navigate(it) },
        )
    }
    composable(AccountDestination.SettingsBlacklist.route) {
        SettingsBlacklistRoute()
    }

    // -- Detail pages (action/navigate) --
    composable(AccountDestination.AccountTaskMenu.route) {
        // The state is collected at the navigator, so the page shows whatever the last
        // root refresh loaded.
        AccountTaskMenuRoute(
            items = taskMenuState.items,
            stats = taskMenuState.stats,
            isLoading = taskMenuState.isInitialLoading,
            errorMessage = taskMenuState.showErrorPlaceholder,
            onNavigate = { navController.navigate(it) },
        )
    }
    composable(AccountDestination.AccountMail.route) {
        AccountMailRoute(navController = navController)
    }
    composable(AccountDestination.AccountPassword.route) {
        AccountPasswordRoute(navController = navController)
    }
    composable(AccountDestination.AccountBindPhone.route) {
        AccountBindingRoute(
            kind = AccountBindingKind.PHONE,
            onNavigate = { navController.navigate(it) },
        )
    }
    composable(AccountDestination.AccountDelete.route) {
        AccountDeleteRoute(
            navController = navController,
            onLogout = onLogout,
        )
    }

    // -- Verification --
    composable(AccountDestination.VerifyPassword.route) {
        VerifyPasswordRoute(navController = navController)
    }
    composable(AccountDestination.VerifyBindPhone.route) {
        VerifyPhoneRoute(navController = navController)
    }
    composable(AccountDestination.VerifyBindEmail.route) {
        VerifyEmailRoute(navController = navController)
    }

    // -- Bind/update --
    composable(AccountDestination.BindPhone.route) {
        BindPhoneRoute(navController = navController)
    }
    composable(AccountDestination.BindEmail.route) {
        BindEmailRoute(navController = navController)
    }
    composable(AccountDestination.UpdatePassword.route) {
        UpdatePasswordRoute(navController = navController)
    }
    composable(AccountDestination.BindPhoneVerify.route) {
        BindPhoneVerifyRoute(
            navController = navController,
            onSuccess = { bindPhoneSuccessHolder.markBindPhoneSucceeded() },
        )
    }
}
