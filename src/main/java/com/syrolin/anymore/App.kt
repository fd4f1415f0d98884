/*
 * Builds the app's root composable, which hosts four routes (launcher, auth, main and captcha)
 * inside locale, cover-image, theme and dialog hosts, with an app-lock overlay on top. Effects
 * started at the root listen for token-expiry and captcha events, apply the initial and later deep
 * links to the shared MainNavigationState, and report auth or main root changes to the caller. The
 * same navController, navigationState and windowManager go to every logout routine, so each one
 * resets the same navigation. Once the main route is entered, it keeps the IM connection, the
 * login session and the profile fresh whenever the app returns to the foreground.
 */
package com.syrolin.anymore

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.syrolin.anymore.feature.captcha.CaptchaNavigator
import com.syrolin.anymore.feature.im.ImBizAlertHost
import com.syrolin.anymore.feature.im.ImChatToastHost
import com.syrolin.anymore.feature.launcher.LauncherEntry
import com.syrolin.anymore.feature.main.MainNavigator
import com.syrolin.anymore.feature.messages.ImNotificationRefreshHost
import com.syrolin.anymore.feature.messages.navigateToImC2CChat
import com.syrolin.anymore.feature.settings.applock.AppLockHost
import com.syrolin.anymore.feature.settings.rememberInitialThemeMode
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.lib.ui.primitive.PlatformDialogHost
import com.syrolin.anymore.lifecycle.ObserveAppForeground
import com.syrolin.anymore.navigation.auth.AuthNavigator
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.navigation.main.rememberMainNavigationState
import com.syrolin.anymore.service.ad.AdWiring
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.auth.AuthWiring
import com.syrolin.anymore.service.device.link.DeviceLinkWiring
import com.syrolin.anymore.service.im.ImWiring
import com.syrolin.anymore.share.IncomingShareHost
import com.syrolin.anymore.ui.component.LocalCoverImageLoader
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.rememberAppThemeController
import com.syrolin.lib.deeplink.DeepLinkParser
import com.syrolin.lib.i18n.AppLocaleEnvironment
import com.syrolin.lib.i18n.rememberAppLocaleController
import com.syrolin.lib.window.LocalWindowManager
import com.syrolin.lib.window.WindowManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * onRootScreenChange is called from the back-stack collector and also directly in the navigation
 * callbacks, so one transition can report the same screen twice and callers should tolerate
 * repeats.
 */
@Composable
internal fun App(
    initialDeepLink: String? = null,
    deepLinkEvents: Flow<String>? = null,
    onRootScreenChange: ((AppRootScreen) -> Unit)? = null,
) {
    val navController = rememberNavController()
    val navigationState = rememberMainNavigationState()
    val themeController = rememberAppThemeController(initialMode = rememberInitialThemeMode())
    val localeController = rememberAppLocaleController()
    val scope = rememberCoroutineScope()
    val windowManager = LocalWindowManager.current
    // Launcher, captcha and any other route map to null and are skipped, so only auth and main are
    // reported; with no callback nothing is collected at all.
    LaunchedEffect(navController, onRootScreenChange) {
        if (onRootScreenChange == null) return@LaunchedEffect
        navController.currentBackStackEntryFlow
            .collect { entry ->
                when (entry.destination.route) {
                    "auth" -> AppRootScreen.Auth
                    "main" -> AppRootScreen.Main
                    else -> null
                }?.let(onRootScreenChange)
            }
    }
    LaunchedEffect(Unit) {
        // Installs a resolver that ad code can call later; each call asks BusinessApiProvider for
        // a fresh redirect rather than caching one uid.
        AdWiring.resolveAdLinkUid = {
            BusinessApiProvider.getAdClickRedirect().adLinkUid
        }
    }
    LaunchedEffect(Unit) {
        // collectLatest cancels a still-suspended logout handler when a newer expiry event
        // arrives, so a burst of events leaves only the latest run to finish.
        BusinessSession.tokenExpiredEvent.collectLatest {
            AuthLogoutRoutine(onRootScreenChange, navController, navigationState, windowManager).run()
        }
    }
    LaunchedEffect(Unit) {
        BusinessSession.captchaEvent.collectLatest {
            CaptchaNavigationRoutine(navController).run()
        }
    }
    // Re-runs only when the initial link value changes; the device-link report happens before
    // parsing, so even links the parser rejects (null) are reported.
    LaunchedEffect(initialDeepLink) {
        if (initialDeepLink != null) {
            DeviceLinkWiring.reportIfNeeded(initialDeepLink)
            DeepLinkParser.parse(initialDeepLink)?.let { route ->
                navigationState.applyDeepLink(
                    route,
                    isDesktop = isDesktopPlatform(),
                    isAuthenticated = LightDatabase.hasValidLoginSession(),
                )
            }
        }
    }
    LaunchedEffect(deepLinkEvents) {
        // With a null flow nothing is collected; passing a new flow instance cancels the previous
        // collection and starts a new one.
        deepLinkEvents?.collect(DeepLinkCollector(navigationState))
    }
    // Remembering keeps one loader value across recompositions, so readers of
    // LocalCoverImageLoader never see it change.
    val coverImageLoader = remember { PreviewCoverImageLoader }

    AppLocaleEnvironment(controller = localeController) {
        CompositionLocalProvider(
            LocalCoverImageLoader provides coverImageLoader,
        ) {
            AppTheme(controller = themeController) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                    PlatformDialogHost {
                        // The desktop flag is evaluated on every recomposition of this block, not
                        // captured once.
                        BusinessActionHost(navigationState, isDesktopPlatform())
                        NavHost(
                            navController = navController,
                            startDestination = "launcher",
                        ) {
                            launcherNav(
                                onNavigateToAuth = {
                                    onRootScreenChange?.invoke(AppRootScreen.Auth)
                                    navController.navigate("auth") {
                                        // Removing the launcher means back from auth or main exits
                                        // instead of returning to the launcher screen.
                                        popUpTo("launcher") { inclusive = true }
                                    }
                                },
                                onNavigateToMain = {
                                    onRootScreenChange?.invoke(AppRootScreen.Main)
                                    navController.navigate("main") {
                                        popUpTo("launcher") { inclusive = true }
                                    }
                                },
                            )

                            authNav(
                                onNavigateToMain = {
                                    onRootScreenChange?.invoke(AppRootScreen.Main)
                                    navController.navigate("main") {
                                        // Auth is dropped after login, so back from main cannot
                                        // reopen the login screen.
                                        popUpTo("auth") { inclusive = true }
                                    }
                                },
                            )

                            mainNav(
                                navigationState = navigationState,
                                onLogout = {
                                    scope.launch {
                                        AuthLogoutWithResetRoutine(navigationState, onRootScreenChange, navController, windowManager).run()
                                    }
                                },
                            )
                            captchaNav(
                                onVerificationSuccess = {
                                    navController.popBackStack()
                                },
                            )
                        }
                    }
                    // Declared after the dialog host in the same Box, so the lock overlay draws
                    // above all navigation content and dialogs.
                    AppLockHost(
                        onForgotPasscode = {
                            ConditionalAuthLogoutRoutine(navigationState, onRootScreenChange, navController, windowManager).run()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Pops main without saving its state and disables restore, so a later return to main starts fresh;
 * singleTop avoids stacking a second auth entry. If main is not on the back stack, popUpTo removes
 * nothing.
 */
internal fun NavController.navigateToAuthAsRoot() {
    navigate("auth") {
        popUpTo("main") {
            inclusive = true
            saveState = false
        }
        launchSingleTop = true
        restoreState = false
    }
}

internal fun dismissInAppWeb(
    state: MainNavigationState,
    windowManager: WindowManager?,
) {
    // Navigation state is cleared even when windowManager is null; only the separate in-app-web
    // window close is skipped.
    state.clearInAppWeb()
    windowManager?.closeWindow("in-app-web")
}

internal suspend fun refreshLoginSessionIfNeeded() {
    // Skips the refresh until an API implementation is registered, so a foreground event before
    // setup does nothing.
    if (!BusinessApiProvider.isRegistered()) return
    AuthWiring.refreshSessionIfNeededUseCase()
}

private fun NavGraphBuilder.launcherNav(
    onNavigateToAuth: () -> Unit,
    onNavigateToMain: () -> Unit,
) {
    composable("launcher") {
        LauncherEntry(
            onNavigateToAuth = onNavigateToAuth,
            onNavigateToMain = onNavigateToMain,
        )
    }
}

private fun NavGraphBuilder.authNav(
    onNavigateToMain: () -> Unit,
) {
    composable("auth") {
        AuthNavigator(
            onLoginSuccess = onNavigateToMain,
        )
    }
}

private fun NavGraphBuilder.mainNav(
    navigationState: MainNavigationState,
    onLogout: () -> Unit,
) {
    composable("main") {
        val scope = rememberCoroutineScope()
        // Lives only as long as the main destination's composition; leaving and re-entering main
        // resets it to false.
        var connectedInForeground by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            // Set after the first composition, so the foreground callback below does no work until
            // this effect has run; the first connect happens through the effects at 232 and 251
            // instead.
            connectedInForeground = true
        }
        LaunchedEffect(Unit) {
            ImWiring.ensureConnectedOnForeground()
        }
        ObserveAppForeground {
            if (connectedInForeground) {
                // The session refresh and the profile refresh are launched separately, so neither
                // waits for the other.
                scope.launch {
                    refreshLoginSessionIfNeeded()
                }
                scope.launch {
                    if (LoginUserState.shouldRefreshProfileInBackground(
                            isLogin = BusinessSession.isLogin,
                        )
                    ) {
                        // Foreground refresh forces a reload, unlike the startup refresh further
                        // down, which runs without force.
                        LoginUserState.refreshProfileIfNeeded(force = true)
                    }
                }
                ImWiring.ensureConnectedOnForeground()
            }
        }
        LaunchedEffect(Unit) {
            // Connects only if ensureConnectedOnForeground has not already marked the IM link as
            // connected.
            if (!ImWiring.isConnectedOnForeground) {
                ImWiring.connect()
            }
        }
        LaunchedEffect(Unit) {
            // Whether to refresh is decided by LoginUserState at startup, separately from the
            // background rule used on foreground.
            if (LoginUserState.shouldRefreshProfileOnStartup()) {
                LoginUserState.refreshProfileIfNeeded()
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            MainNavigator(
                navigationState = navigationState,
                onLogout = onLogout,
            )
            ImBizAlertHost()
            ImNotificationRefreshHost()
            IncomingShareHost()
            ImChatToastHost(
                onOpenChat = { peerUid, peerTitle, peerAvatarUrl ->
                    navigateToImC2CChat(peerUid, peerTitle, peerAvatarUrl)
                    if (isDesktopPlatform()) {
                        navigationState.selectDesktopTab(DesktopMainTab.Messages)
                    } else {
                        navigationState.selectMobileTab(MobileMainTab.Messages)
                    }
                },
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(900f),
            )
        }
    }
}

private fun NavGraphBuilder.captchaNav(
    onVerificationSuccess: () -> Unit,
) {
    composable("captcha") {
        CaptchaNavigator(
            onVerificationSuccess = onVerificationSuccess,
        )
    }
}
