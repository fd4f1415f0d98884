package com.syrolin.anymore.feature.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.syrolin.anymore.feature.account.ui.accounttask.ProfileAccountTaskMenuViewModel
import com.syrolin.anymore.feature.account.ui.toRoute
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.ui.component.AppNavTransitions
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.ProvideParentTopBarController
import com.syrolin.anymore.ui.component.rememberParentTopBarController

@Composable
fun AccountNavigator(
    pendingRoute: ProfileOverlaySection? = null,
    onPendingRouteConsumed: () -> Unit = {},
    onLogout: () -> Unit = {},
    onTabRootPageChanged: (Boolean) -> Unit = {},
    onNavigateToUserProfile: (userId: String) -> Unit = {},
    onSendMessage: (userId: String, userName: String, avatarUrl: String) -> Unit = { _, _, _ -> },
    onNavigateToFiles: () -> Unit = {},
    onNavigateToOpenedShare: (
        openedShareId: String,
        openedShareListType: String,
        helpAvailable: Boolean,
    ) -> Unit = { _, _, _ -> },
) {
    val navController = rememberNavController()
    val backStack by navController.currentBackStackEntryAsState()
    val currentRoute = backStack?.destination?.route
    // A null route (no back stack entry yet) counts as root. This literal must equal
    // AccountDestination.Root.route and the startDestination below, or the root page is never
    // recognised.
    val isRootPage = currentRoute == null || currentRoute == "account/root"

    LaunchedEffect(isRootPage) { onTabRootPageChanged(isRootPage) }

    // Keyed on pendingRoute, so a repeated identical non-null value does not navigate again.
    // Reporting consumption after navigate lets the caller reset the value to null so the next
    // request retriggers.
    LaunchedEffect(pendingRoute) {
        if (pendingRoute != null) {
            navController.navigate(toRoute(pendingRoute))
            onPendingRouteConsumed()
        }
    }

    // -- Settings toggle state --
    var toggles by remember { mutableStateOf<Map<String, Boolean>>(emptyMap()) }

    // -- Bind phone flow --
    val bindPhoneSuccessHolder = remember { BindPhoneSuccessHolder() }

    // -- Account task menu ViewModel --
    // Refresh the task menu whenever the root page is displayed so that
    // the current bound state is always consistent.
    val taskMenuViewModel: ProfileAccountTaskMenuViewModel =
        viewModel {
            ProfileAccountTaskMenuViewModel()
        }
    val taskMenuState by taskMenuViewModel.state.collectAsState()
    // Runs on first composition and on every return to root, because the key flips back to true.
    LaunchedEffect(isRootPage) {
        if (isRootPage) {
            taskMenuViewModel.refresh()
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Detail screens can set an override through this controller. The bar shows only off root,
        // so the root page draws its own header.
        val parentTopBarController = rememberParentTopBarController()

        ProvideParentTopBarController(parentTopBarController) {
            if (!isRootPage) {
                val override = parentTopBarController.override
                // Each override field falls back on its own: the route title and a plain
                // popBackStack. The fallback lambda is remembered per navController, so
                // recomposition keeps it stable.
                AppTopBar(
                    title = override?.title ?: detailTitleForRoute(currentRoute),
                    onBack = override?.onBack ?: remember(navController) { { navController.popBackStack() } },
                    actions = { override?.actions?.invoke(this) },
                )
            }
            NavHost(
                navController = navController,
                startDestination = "account/root",
                modifier = Modifier.fillMaxSize(),
                enterTransition = { AppNavTransitions.enter },
                exitTransition = { AppNavTransitions.exit },
                popEnterTransition = { AppNavTransitions.popEnter },
                popExitTransition = { AppNavTransitions.popExit },
            ) {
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
        }
    }
}
