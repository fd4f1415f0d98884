/*
 * Builds the Android mobile main screen. It shows per-tab content with a bottom tab bar, and a
 * root NavController hosts sub-pages as overlays above that content. MainNavigator creates the
 * shared pieces (snackbar host, sub-page navigation, root controller) and routes outside triggers
 * into sub-page navigation: bridge web requests, in-app web deep links and clipboard shares. It
 * decides whether the bar shows from the current root route, keyboard visibility and root-page
 * flags that tab navigators report back through callbacks. MainTabContent switches on the selected
 * tab and gives each feature navigator callbacks that either change the selected tab on
 * MainNavigationState or open sub-pages. Two layouts exist: glass, where content fills the screen
 * and the bar floats over it, and classic, where the bar sits below the content in a column.
 */
package com.syrolin.anymore.feature.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.qr_scan_unrecognized
import com.syrolin.anymore.feature.account.AccountNavigator
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.feature.home.HomeNavigationCallbacks
import com.syrolin.anymore.feature.home.HomeNavigator
import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation
import com.syrolin.anymore.feature.main.navigation.MobileSubRoutes
import com.syrolin.anymore.feature.main.navigation.rememberMainSubPageNavigation
import com.syrolin.anymore.feature.main.ui.AdSessionHost
import com.syrolin.anymore.feature.main.ui.InAppWebDeepLinkEffect
import com.syrolin.anymore.feature.main.ui.ShareAccessDialogOverlay
import com.syrolin.anymore.feature.main.ui.mobile.MobileSubPageOverlayHost
import com.syrolin.anymore.feature.messages.MessagesNavigator
import com.syrolin.anymore.feature.messages.navigateToImC2CChat
import com.syrolin.anymore.feature.messages.rememberMessagesHubBadgeCount
import com.syrolin.anymore.feature.qrscan.QrScanActivityBinding
import com.syrolin.anymore.feature.share.ObserveClipboardShare
import com.syrolin.anymore.feature.transfer.TransferMobileScreen
import com.syrolin.anymore.feature.transfer.rememberActiveTransferCounts
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.navigation.main.DeepLinkCoordinator
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.service.notification.domain.NotificationMessageRef
import com.syrolin.anymore.ui.component.AppBadgedBox
import com.syrolin.anymore.ui.component.AppCountBadge
import com.syrolin.anymore.ui.component.AppNavBar
import com.syrolin.anymore.ui.component.AppNavBarDefaults
import com.syrolin.anymore.ui.component.AppNavBarItem
import com.syrolin.anymore.ui.component.AppNavBarStyle
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.anymore.ui.component.ProvideAppBottomOverlayPadding
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.web.bridge.BridgeWebLauncher
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Entry composable for the mobile main screen. navigationState owns the selected tab and pending
 * deep-link data. onLogout is passed down unchanged to the tab content and the sub-page host.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MainNavigator(
    navigationState: MainNavigationState,
    onLogout: () -> Unit = {},
) {
    // The order of MobileTab entries is the order of items in the bottom bar.
    val tabs = MobileTab.entries
    val rootController = rememberNavController()
    val snackbarHostState = rememberAppSnackbarHostState()
    val scope = rememberCoroutineScope()
    // Resolved here during composition because stringResource is composable and cannot be called
    // from the coroutine that shows the snackbar.
    val qrUnrecognizedScaffold = stringResource(Res.string.qr_scan_unrecognized)
    // Remembered so the same lambda instance is handed out while its inputs are stable. Each call
    // launches a separate coroutine in the composition scope, so callers never wait for the
    // snackbar.
    val showQrUnrecognizedSnackbar: () -> Unit = remember(scope, snackbarHostState, qrUnrecognizedScaffold) {
        {
            scope.launch {
                snackbarHostState.showSnackbar(qrUnrecognizedScaffold)
            }
        }
    }
    // One navigation object is shared by this screen, the tab content, the sub-page overlay host
    // and the share dialog, so all of them push onto the same root back stack.
    val subPageNavigation = rememberMainSubPageNavigation(
        navigationState = navigationState,
        navController = rootController,
        onUnrecognizedQr = showQrUnrecognizedSnackbar,
    )
    // The collection runs while this composable is in composition. If subPageNavigation changes,
    // it restarts so requests reach the new instance.
    LaunchedEffect(subPageNavigation) {
        BridgeWebLauncher.requests.collect { url ->
            subPageNavigation.openBridgeWeb(url)
        }
    }
    // Same bridge-web action, wrapped as a plain callback for the in-app web deep-link effect.
    val openBridgeWeb = remember(subPageNavigation) {
        { url: String -> subPageNavigation.openBridgeWeb(url) }
    }
    InAppWebDeepLinkEffect(
        navigationState = navigationState,
        onOpen = openBridgeWeb,
    )
    val messagesUnreadCount = rememberMessagesHubBadgeCount()
    val transferCounts = rememberActiveTransferCounts()
    // The bar badge shows the sum of both transfer counts, for example 2 and 3 give a badge of 5.
    val transferActiveCount = transferCounts.first + transferCounts.second
    // Each flag starts true, meaning the tab is on its root page. The tab's navigator reports
    // false when it moves past its root, which hides the bar for that tab.
    var messagesTabRoot by remember { mutableStateOf(true) }
    var accountTabRoot by remember { mutableStateOf(true) }
    var filesTabRoot by remember { mutableStateOf(true) }
    QrScanActivityBinding()

    // Read as state so that each root route change recomposes and recomputes clipboard suppression
    // and bar visibility.
    val backStackEntry by rootController.currentBackStackEntryAsState()
    // Null before the root graph has a destination; the checks below treat null as no sub-page.
    val currentRootRoute = backStackEntry?.destination?.route
    // Clipboard share detection pauses while a share page or share dialog is already shown.
    val clipboardShareSuppressed =
        currentRootRoute?.startsWith("mobile/share/") == true ||
            navigationState.shareAccessDialog != null
    val platformActions = rememberPlatformActions()
    // Clipboard-opened shares always pass autoDownload = false. The Me tab passes its own value
    // through.
    val openViewShare = remember(subPageNavigation) {
        { shortUrl: String, pickupCode: String ->
            subPageNavigation.openViewShare(
                shortUrl = shortUrl,
                pickupCode = pickupCode,
                autoDownload = false,
            )
        }
    }
    // The login state is read on each call, not when the lambda is remembered.
    val onClipboardDeeplink: (String) -> Unit = remember(navigationState) {
        { url: String ->
            DeepLinkCoordinator.handle(
                url = url,
                state = navigationState,
                isDesktop = false,
                isAuthenticated = LightDatabase.hasValidLoginSession(),
            )
        }
    }
    ObserveClipboardShare(
        platformActions = platformActions,
        isShareAccessShowing = clipboardShareSuppressed,
        onPresent = openViewShare,
        onOpenCreatorPhraseLink = onClipboardDeeplink,
    )

    // The bar is hidden while the keyboard is open.
    val imeVisible = WindowInsets.isImeVisible
    val immersiveOverlay = MobileSubRoutes.isImmersiveOverlayRoute(currentRootRoute)
    // Any root route other than the overlay root counts as an open sub-page.
    val hasSubRoute = currentRootRoute != null && currentRootRoute != "mobile/overlay_root"
    // Example: on Files with a sub-route open and filesTabRoot true, the bar shows. On Messages
    // with a sub-route open, it is hidden. Immersive routes and the keyboard hide it on every tab,
    // and tabs without a root flag (Home, Transfer) only depend on the first three conditions.
    val showBottomBar =
        !immersiveOverlay &&
            !imeVisible &&
            (!hasSubRoute || navigationState.mobileTab == MobileMainTab.Files) &&
            when (navigationState.mobileTab) {
                MobileMainTab.Messages -> messagesTabRoot
                MobileMainTab.Me -> accountTabRoot
                MobileMainTab.Files -> filesTabRoot
                else -> true
            }
    // The stored style is read during composition, so the value seen is whatever was stored when
    // this composes.
    val tabBarStyle = AppNavBarStyle.fromStorage(AppPreferences.tabBarStyle)
    val glassNav = tabBarStyle == AppNavBarStyle.Glass
    val bottomNavHaze = rememberHazeState()
    val systemBottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // Non-zero only for a visible glass bar, because only then does content draw underneath it.
    // Classic places the bar below the content, so nothing overlaps.
    val bottomChromeHeight = if (glassNav && showBottomBar) {
        AppNavBarDefaults.glassChromeHeight + systemBottomInset
    } else {
        0.dp
    }

    // Rebuilt on each composition. The item id is the MobileMainTab name, which openMobileTab maps
    // back to a tab.
    val navItems = tabs.map { tab ->
        AppNavBarItem(
            id = tab.mainTab.name,
            label = stringResource(tab.labelRes),
            icon = {
                val selected = tab.mainTab.name == navigationState.mobileTab.name
                val tabIcon = @Composable {
                    // The filled icon marks the selected tab and the outline icon marks the
                    // others.
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(
                            if (selected) tab.iconFilledRes else tab.iconOutlineRes,
                        ),
                        contentDescription = null,
                    )
                }
                val badgeCountForTab = when (tab.mainTab) {
                    // Only Messages and Transfer carry counts; every other tab maps to 0 and shows
                    // a bare icon.
                    MobileMainTab.Messages -> messagesUnreadCount
                    MobileMainTab.Transfer -> transferActiveCount
                    else -> 0
                }
                if (badgeCountForTab > 0) {
                    // A badge is drawn only for a positive count, so zero or negative counts show
                    // the icon alone.
                    AppBadgedBox(badge = { AppCountBadge(count = badgeCountForTab) }) {
                        tabIcon()
                    }
                } else {
                    tabIcon()
                }
            },
        )
    }
    // Keys that match no MobileMainTab name are ignored. If a sub-page is open, the stack is
    // popped back to the overlay root, keeping the root itself, before switching tabs. Keying on
    // hasSubRoute recreates the lambda whenever that state flips.
    val openMobileTab = remember(hasSubRoute, rootController, navigationState) {
        { key: String ->
            MobileMainTab.entries
                .firstOrNull { it.name == key }
                ?.let { target ->
                    if (hasSubRoute) {
                        rootController.popBackStack(
                            "mobile/overlay_root",
                            inclusive = false,
                        )
                    }
                    navigationState.selectMobileTab(target)
                }
            // Makes the lambda return Unit rather than the nullable result of the safe-call let.
            Unit
        }
    }
    // No keys are needed: each setter writes through the delegated state above, which stays the
    // same for the life of this composition.
    val setMessagesTabRoot = remember { { isRoot: Boolean -> messagesTabRoot = isRoot } }
    val setAccountTabRoot = remember { { isRoot: Boolean -> accountTabRoot = isRoot } }
    val setFilesTabRoot = remember { { isRoot: Boolean -> filesTabRoot = isRoot } }

    // Publishes the glass bar height, including the system inset, so overlays below can keep clear
    // of the floating bar.
    ProvideAppBottomOverlayPadding(padding = bottomChromeHeight) {
    Box(modifier = Modifier.fillMaxSize()) {
        if (glassNav) {
            Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.screen.page)) {
                // This box is the blur source for the glass bar. When the bar is hidden, the
                // content pads itself clear of the system navigation bar.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(if (!showBottomBar) Modifier.navigationBarsPadding() else Modifier)
                        .hazeSource(bottomNavHaze),
                ) {
                    // While a sub-page is open, the tab content is told to suppress its local back
                    // handler, so back presses are left to the root stack.
                    MainTabContent(
                        navigationState = navigationState,
                        snackbarHostState = snackbarHostState,
                        messagesUnreadCount = messagesUnreadCount,
                        onMessagesTabRootChanged = setMessagesTabRoot,
                        onAccountTabRootChanged = setAccountTabRoot,
                        onFilesTabRootChanged = setFilesTabRoot,
                        onLogout = onLogout,
                        subPageNavigation = subPageNavigation,
                        suppressLocalBackHandler = hasSubRoute,
                    )
                    // Composed after the tab content in the same Box, so sub-pages are drawn above
                    // it.
                    MobileSubPageOverlayHost(
                        navController = rootController,
                        navigationState = navigationState,
                        subPageNavigation = subPageNavigation,
                        onLogout = onLogout,
                        onUnrecognizedQr = showQrUnrecognizedSnackbar,
                    )
                }
                // Aligned to the bottom, overlaying the content and blurring it through
                // bottomNavHaze.
                if (showBottomBar) {
                    AppNavBar(
                        items = navItems,
                        selectedId = navigationState.mobileTab.name,
                        onItemSelected = openMobileTab,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        style = AppNavBarStyle.Glass,
                        hazeState = bottomNavHaze,
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.screen.page),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the content all height left above the classic bar.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .then(if (!showBottomBar) Modifier.navigationBarsPadding() else Modifier),
                ) {
                    MainTabContent(
                        navigationState = navigationState,
                        snackbarHostState = snackbarHostState,
                        messagesUnreadCount = messagesUnreadCount,
                        onMessagesTabRootChanged = setMessagesTabRoot,
                        onAccountTabRootChanged = setAccountTabRoot,
                        onFilesTabRootChanged = setFilesTabRoot,
                        onLogout = onLogout,
                        subPageNavigation = subPageNavigation,
                        suppressLocalBackHandler = hasSubRoute,
                    )
                    MobileSubPageOverlayHost(
                        navController = rootController,
                        navigationState = navigationState,
                        subPageNavigation = subPageNavigation,
                        onLogout = onLogout,
                        onUnrecognizedQr = showQrUnrecognizedSnackbar,
                    )
                }
                if (showBottomBar) {
                    AppNavBar(
                        items = navItems,
                        selectedId = navigationState.mobileTab.name,
                        onItemSelected = openMobileTab,
                        style = AppNavBarStyle.Classic,
                    )
                }
            }
        }
        // Placed after the layout branch in the outer Box, so anything these draw sits above the
        // tab content, sub-pages and bar in either style.
        AdSessionHost(navigationState, false)
        ShareAccessDialogOverlay(
            navigationState = navigationState,
            subPageNavigation = subPageNavigation,
        )
    }
    }
}

/**
 * Shows the content of the selected mobile tab inside a scaffold that hosts the shared snackbar.
 * Callbacks are remembered and keyed on the object they call, so they keep their identity across
 * recompositions. For file previews, only the type tags video and image open a preview; any other
 * tag does nothing.
 */
@Composable
private fun MainTabContent(
    navigationState: MainNavigationState,
    snackbarHostState: AppSnackbarHostState,
    messagesUnreadCount: Int,
    onMessagesTabRootChanged: (Boolean) -> Unit,
    onAccountTabRootChanged: (Boolean) -> Unit,
    onFilesTabRootChanged: (Boolean) -> Unit,
    onLogout: () -> Unit,
    subPageNavigation: MainSubPageNavigation,
    suppressLocalBackHandler: Boolean,
) {
    // The inner padding from the scaffold is applied to every tab's content.
    AppScaffold(snackbarHostState = snackbarHostState) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            when (navigationState.mobileTab) {
                // Both the files and the shares shortcut on Home select the Files tab. Check-in
                // and membership open a section of the Me tab's profile overlay instead of a
                // sub-page.
                MobileMainTab.Home -> HomeNavigator(
                    navigation = HomeNavigationCallbacks(
                        onNavigateToFiles = remember(navigationState) {
                            { navigationState.selectMobileTab(MobileMainTab.Files) }
                        },
                        onNavigateToShares = remember(navigationState) {
                            { navigationState.selectMobileTab(MobileMainTab.Files) }
                        },
                        onNavigateToTransfer = remember(navigationState) {
                            { navigationState.selectMobileTab(MobileMainTab.Transfer) }
                        },
                        onNavigateToMessages = remember(navigationState) {
                            { navigationState.selectMobileTab(MobileMainTab.Messages) }
                        },
                        onNavigateToMeCheckIn = remember(navigationState) {
                            { navigationState.openMobileProfileSection(ProfileOverlaySection.CheckIn) }
                        },
                        onNavigateToMeMembership = remember(navigationState) {
                            { navigationState.openMobileProfileSection(ProfileOverlaySection.Membership) }
                        },
                        onNavigateToUserProfile = remember(subPageNavigation) {
                            { username: String -> subPageNavigation.openUserProfile(username) }
                        },
                        onNavigateToRelations = remember(subPageNavigation) {
                            { initialTabIndex: Int -> subPageNavigation.openRelations(initialTabIndex) }
                        },
                        onNavigateToDiscovery = remember(subPageNavigation) {
                            { subPageNavigation.openDiscovery() }
                        },
                        onOpenQrScan = remember(subPageNavigation) {
                            { subPageNavigation.openQrScan() }
                        },
                        onOpenSearch = remember(subPageNavigation) {
                            { subPageNavigation.openFileSearch() }
                        },
                    ),
                    messagesUnreadCount = messagesUnreadCount,
                )
                // All three pending fields come from the same nullable value, so they are all null
                // when nothing is pending. The navigator clears it through
                // onPendingDeepLinkConsumed.
                MobileMainTab.Files -> FileStoreNavigator(
                    pendingDeepLinkZone = navigationState.pendingFileNavigation?.zone,
                    pendingDeepLinkPath = navigationState.pendingFileNavigation?.path,
                    pendingDeepLinkFileId = navigationState.pendingFileNavigation?.fileId,
                    onPendingDeepLinkConsumed = remember(navigationState) {
                        ConsumePendingFileNavigationCallback(navigationState)
                    },
                    onOpenSearch = remember(subPageNavigation) {
                        { subPageNavigation.openFileSearch() }
                    },
                    onOpenMyShares = remember(navigationState) {
                        { navigationState.openMobileProfileSection(ProfileOverlaySection.MyShares) }
                    },
                    onPreviewFile = remember(subPageNavigation) {
                        { fileId: Int, fileName: String, typeTag: String ->
                            when (typeTag) {
                                "video" -> subPageNavigation.openPreviewVideo(fileId, fileName)
                                "image" -> subPageNavigation.openPreviewImage(fileId, fileName)
                            }
                        }
                    },
                    onTabRootPageChanged = onFilesTabRootChanged,
                )
                // Transfer takes no callbacks from this screen.
                MobileMainTab.Transfer -> TransferMobileScreen()
                MobileMainTab.Messages -> {
                    // Notification links are routed like any other deep link, on the mobile layout.
                    val onDeepLink: suspend (String, NotificationMessageRef?) -> Boolean = remember(navigationState) {
                        { url, ref -> handleMainTabNotificationDeepLink(url, ref, navigationState) }
                    }
                    // Messages is the only tab navigator told to suppress its local back handler
                    // while a sub-page is open.
                    MessagesNavigator(
                        onTabRootPageChanged = onMessagesTabRootChanged,
                        onDeepLink = onDeepLink,
                        onNavigateToUserProfile = remember(subPageNavigation) {
                            OpenUserProfileCallback(subPageNavigation)
                        },
                        suppressLocalBackHandler = suppressLocalBackHandler,
                    )
                }
                // The pending route is cleared through navigationState after the navigator has
                // used it. That consume lambda is not remembered, so it is recreated on each
                // composition.
                MobileMainTab.Me -> AccountNavigator(
                    pendingRoute = navigationState.pendingAccountRoute,
                    onPendingRouteConsumed = { navigationState.consumePendingAccountRoute() },
                    onLogout = onLogout,
                    onTabRootPageChanged = onAccountTabRootChanged,
                    onNavigateToUserProfile = remember(subPageNavigation) {
                        OpenUserProfileSecondCallback(subPageNavigation)
                    },
                    onSendMessage = remember(navigationState) {
                        { peerUid: String, peerName: String, peerAvatar: String ->
                            navigateToImC2CChat(peerUid, peerName, peerAvatar)
                            // The chat is opened through the messages feature first, and only then
                            // is the Messages tab selected.
                            navigationState.selectMobileTab(MobileMainTab.Messages)
                        }
                    },
                    onNavigateToFiles = remember(navigationState) {
                        { navigationState.selectMobileTab(MobileMainTab.Files) }
                    },
                    onNavigateToOpenedShare = remember(subPageNavigation) {
                        { shortUrl: String, pickupCode: String, autoDownload: Boolean ->
                            subPageNavigation.openViewShare(
                                shortUrl = shortUrl,
                                pickupCode = pickupCode,
                                autoDownload = autoDownload,
                            )
                        }
                    },
                )
            }
        }
    }
}
