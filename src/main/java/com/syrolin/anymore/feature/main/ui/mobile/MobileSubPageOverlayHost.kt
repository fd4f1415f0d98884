/*
 * Hosts a second navigation graph drawn over the mobile main screen, whose start destination is an
 * empty stub and whose other routes are the sub-pages. MobileSubPageOverlayHost watches the back
 * stack to choose the overlay's z-order. It also drains a pending sub-destination from
 * MainNavigationState through MainSubPageNavigation, so other code can request a sub-page by
 * setting state instead of holding the controller. Each route reads its arguments from the back
 * stack entry and passes most string arguments through MobileSubRoutes decoding. Sub-pages mostly
 * leave by popping one entry; jumps to a main tab pop back to the stub first and then select the
 * tab on MainNavigationState.
 */
package com.syrolin.anymore.feature.main.ui.mobile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navArgument

import anymore.feature_main.generated.resources.Res
import anymore.feature_main.generated.resources.bind_phone_title
import anymore.feature_main.generated.resources.relations_title

import com.syrolin.anymore.feature.account.IdentityVerificationNavigator
import com.syrolin.anymore.feature.account.ProfileSectionOverlayEntry
import com.syrolin.anymore.feature.account.profileOverlaySectionFromArg
import com.syrolin.anymore.feature.account.profileOverlaySectionTitle
import com.syrolin.anymore.feature.account.ui.bindphone.BindPhoneNavigator
import com.syrolin.anymore.feature.discovery.DiscoveryPageEntry
import com.syrolin.anymore.feature.discovery.DiscoveryPreviewPageEntry
import com.syrolin.anymore.feature.discovery.DiscoveryPreviewRequest
import com.syrolin.anymore.feature.main.bridge.BridgeWebScreen
import com.syrolin.anymore.feature.main.navigation.MainSubPageNavigation
import com.syrolin.anymore.feature.main.navigation.MobileSubRoutes
import com.syrolin.anymore.feature.main.navigation.QrScanHandleResult
import com.syrolin.anymore.feature.main.navigation.handleQrScanContent
import com.syrolin.anymore.feature.main.navigation.toNavigationAction
import com.syrolin.anymore.feature.main.search.MobileFileSearchScreen
import com.syrolin.anymore.feature.main.search.parentDirectoryForSearchResult
import com.syrolin.anymore.feature.messages.navigateToImC2CChat
import com.syrolin.anymore.feature.preview.PreviewPageEntry
import com.syrolin.anymore.feature.preview.PreviewRoute
import com.syrolin.anymore.feature.profile.ProfileRelationsTab
import com.syrolin.anymore.feature.profile.UserProfileEntry
import com.syrolin.anymore.feature.qrscan.QrLoginConfirmEntry
import com.syrolin.anymore.feature.qrscan.QrScanNavigator
import com.syrolin.anymore.feature.qrscan.QrScanPlainTextResultEntry
import com.syrolin.anymore.feature.relations.RelationsNavigator
import com.syrolin.anymore.feature.share.ShareAccessPageEntry
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MembershipInitialTab
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.service.file.domain.FileItem

import org.jetbrains.compose.resources.stringResource

/**
 * Takes the controller for the overlay graph only; the main tabs are switched through
 * navigationState. onLogout is forwarded to the profile section route, and onUnrecognizedQr is
 * forwarded to the route builder.
 */
@Composable
internal fun MobileSubPageOverlayHost(
    navController: NavHostController,
    navigationState: MainNavigationState,
    subPageNavigation: MainSubPageNavigation,
    onLogout: () -> Unit = {},
    onUnrecognizedQr: (() -> Unit)? = null,
) {
    // The routes below repeat this literal in popBackStack calls instead of using this value, so
    // renaming it means changing every copy.
    val overlayRootRoute = "mobile/overlay_root"
    // Reading the back stack as state recomposes this host on every push and pop, which keeps the
    // z-order current. Before the graph has an entry, currentEntry is null, the comparison is
    // false, and the overlay starts at zIndex 1f.
    val currentEntry = navController.currentBackStackEntryAsState().value
    // True only when the stub is on top. Any sub-page on top makes this false and lifts the
    // overlay.
    val isOverlayRootVisible = currentEntry?.destination?.route == overlayRootRoute

    // Reading the pending value here makes it the effect key, so the effect restarts only when the
    // observed value changes by equality.
    val pending = navigationState.pendingMobileSubDestination
    LaunchedEffect(pending) {
        // The value is taken through consume rather than read from pending, so the effect acts on
        // what the state holds when it runs.
        val destination = navigationState.consumePendingMobileSubDestination()
        // A null result, such as when the key changed to null, does nothing.
        if (destination != null) {
            // Turns the stored destination into a call on subPageNavigation, which performs the
            // actual navigation.
            destination.toNavigationAction(subPageNavigation)
        }
    }

    // Keep the overlay above the main content while a sub-page is shown;
    // drop it below when only the empty overlay_root stub is visible.
    NavHost(
        navController = navController,
        startDestination = overlayRootRoute,
        modifier = Modifier
            .fillMaxSize()
            .zIndex(if (isOverlayRootVisible) -1f else 1f),
    ) {
        // Draws nothing, so an overlay resting here shows the main content. popBackStack with this
        // route and inclusive false clears every sub-page but keeps the stub as the bottom entry.
        composable(overlayRootRoute) { }

        // Registered after the stub, so every sub-page sits above the stub on the back stack.
        mobileSubPageRoutes(
            navController = navController,
            navigationState = navigationState,
            subPageNavigation = subPageNavigation,
            onLogout = onLogout,
            onUnrecognizedQr = onUnrecognizedQr,
        )
    }
}

/**
 * Registers every sub-page destination on the overlay graph. The lambdas capture navController and
 * navigationState, so a page can close itself or switch the main tab without knowing the host.
 */
private fun NavGraphBuilder.mobileSubPageRoutes(
    navController: NavHostController,
    navigationState: MainNavigationState,
    subPageNavigation: MainSubPageNavigation,
    onLogout: () -> Unit,
    onUnrecognizedQr: (() -> Unit)?,
) {
    // The search page is popped before the result is opened, so the overlay falls back toward the
    // stub and the Files tab reached through navigationState can show.
    composable("mobile/file_search") {
        MobileFileSearchScreen(
            onBack = { navController.popBackStack() },
            onOpenResult = { item ->
                navController.popBackStack()
                openSearchResult(navigationState, item)
            },
        )
    }

    // Discovery stays on the stack while its preview is pushed on top, so back from the preview
    // returns here. Each request field is passed separately to openDiscoveryPreview.
    composable("mobile/discovery") {
        DiscoveryPageEntry(
            onBack = { navController.popBackStack() },
            onPreviewFile = { request ->
                subPageNavigation.openDiscoveryPreview(
                    request.eid,
                    request.collectionId,
                    request.fileId,
                    request.fileName,
                    request.previewKind,
                )
            },
            onNavigateToUserProfile = { username -> subPageNavigation.openUserProfile(username) },
        )
    }

    // The url is a query argument, so a route without it still matches. A missing value becomes
    // empty before MobileSubRoutes.decodeBridgeWebUrl runs.
    composable(
        route = "mobile/bridge_web?url={url}",
        arguments = listOf(
            navArgument("url") { type = NavType.StringType },
        ),
    ) { backStackEntry ->
        val input = backStackEntry.arguments?.getString("url").orEmpty()
        // Gets navigationState as well as the url, so the web page can act on the main navigation.
        BridgeWebScreen(
            url = MobileSubRoutes.decodeBridgeWebUrl(input),
            navigationState = navigationState,
            onBack = { navController.popBackStack() },
        )
    }

    // The tab index defaults to 0, and a missing bundle also gives 0.
    composable(
        route = "mobile/relations/{tab}",
        arguments = listOf(
            navArgument("tab") { type = NavType.IntType; defaultValue = 0 },
        ),
    ) { backStackEntry ->
        val tabIndex = backStackEntry.arguments?.getInt("tab") ?: 0
        // Wraps the relations content with the title and a back action that pops this page.
        MobilePageScaffold(
            title = stringResource(Res.string.relations_title),
            onBack = { navController.popBackStack() },
        ) {
            // Sending a message opens the chat, clears the overlay to the stub so it drops below
            // the main content, and then selects the Messages tab.
            RelationsNavigator(
                initialTabIndex = tabIndex,
                onNavigateToUserProfile = subPageNavigation::openUserProfile,
                onSendMessage = { peerUid, peerName, faceUrl ->
                    navigateToImC2CChat(peerUid, peerName, faceUrl)
                    navController.popBackStack("mobile/overlay_root", false)
                    navigationState.selectMobileTab(MobileMainTab.Messages)
                },
            )
        }
    }

    // Membership tab and mode are optional query arguments with the defaults "default" and "full";
    // only the section is required.
    composable(
        route = "mobile/profile_section/{section}?membershipTab={membershipTab}&membershipMode={membershipMode}",
        arguments = listOf(
            navArgument("section") { type = NavType.StringType },
            navArgument("membershipTab") { type = NavType.StringType; defaultValue = "default" },
            navArgument("membershipMode") { type = NavType.StringType; defaultValue = "full" },
        ),
    ) { backStackEntry ->
        val sectionArg = backStackEntry.arguments?.getString("section").orEmpty()
        // profileOverlaySectionFromArg returns null for a section string it does not accept.
        val section = profileOverlaySectionFromArg(sectionArg)
        // An unknown section leaves the page at once. The pop runs in an effect so the back stack
        // is not changed during composition.
        if (section == null) {
            LaunchedEffect(Unit) { navController.popBackStack() }
            // Returning here draws nothing for the short time before the pop takes effect.
            return@composable
        }
        // Both values can only be null when the bundle is missing, because the route gives
        // defaults.
        val tabArg = backStackEntry.arguments?.getString("membershipTab")
        val modeArg = backStackEntry.arguments?.getString("membershipMode")
        // Matches exact strings only. For example, "wallet" gives Wallet, while "Wallet",
        // "default" or null all give Default.
        val membershipTab = when (tabArg) {
            "traffic" -> MembershipInitialTab.Traffic
            "wallet" -> MembershipInitialTab.Wallet
            "vip" -> MembershipInitialTab.Vip
            else -> MembershipInitialTab.Default
        }
        // Unlike the tab, the mode string is parsed by MobileSubRoutes rather than matched here.
        val membershipMode = MobileSubRoutes.membershipPresentationModeFromArg(modeArg)
        // The title is derived from the parsed section, so it matches the content below.
        val title = profileOverlaySectionTitle(section)
        MobilePageScaffold(
            title = title,
            onBack = { navController.popBackStack() },
        ) {
            // Sub-sections open through subPageNavigation, so each one is pushed as a new entry
            // above this one and back returns here.
            ProfileSectionOverlayEntry(
                section = section,
                onOpenProfileSection = subPageNavigation::openProfileSection,
                membershipInitialTab = membershipTab,
                membershipPresentationMode = membershipMode,
                onNavigateToMembershipGuide = { mode ->
                    val tabForMode = when (mode) {
                        // TrafficOnly opens the guide on the Traffic tab; any other mode uses
                        // Default. The guide is pushed as a new Membership entry above the current
                        // page.
                        MembershipPresentationMode.TrafficOnly -> MembershipInitialTab.Traffic
                        else -> MembershipInitialTab.Default
                    }
                    subPageNavigation.openProfileSection(
                        section = ProfileOverlaySection.Membership,
                        membershipInitialTab = tabForMode,
                        membershipPresentationMode = mode,
                    )
                },
                onNavigateToFiles = {
                    navController.popBackStack("mobile/overlay_root", false)
                    navigationState.selectMobileTab(MobileMainTab.Files)
                },
                onNavigateBindPhone = { onSuccess -> subPageNavigation.openBindPhone(false, onSuccess) },
                onLogout = onLogout,
                onOpenTaskBindPhone = {
                    navController.navigate(MobileSubRoutes.bindPhone(false))
                },
                onOpenTaskIdentity = {
                    navController.navigate("mobile/task_identity")
                },
            )
        }
    }

    composable(
        route = "mobile/bind_phone?thenNavigateToIdentity={thenNavigateToIdentity}",
        arguments = listOf(
            navArgument("thenNavigateToIdentity") { type = NavType.BoolType; defaultValue = false },
        ),
    ) {
        // Binding has two exits: back and success.
        MobilePageScaffold(
            title = stringResource(Res.string.bind_phone_title),
            onBack = {
                navigationState.setBindPhoneSuccessHandler(null)
                navController.popBackStack()
            },
        ) {
            // On success, navigationState is told first and then the page is popped, so any
            // handler registered through openBindPhone runs before this page leaves. Back instead
            // sets the handler to null, so no stale success callback stays stored.
            BindPhoneNavigator(
                onBindSuccess = {
                    navigationState.notifyBindPhoneSuccess()
                    navController.popBackStack()
                },
            )
        }
    }

    // Reached directly by route from the profile section's identity task, not through
    // subPageNavigation.
    composable("mobile/task_identity") {
        // Reuses the Identity section's title so this page is labelled like the profile section.
        val title = profileOverlaySectionTitle(ProfileOverlaySection.Identity)
        MobilePageScaffold(
            title = title,
            onBack = { navController.popBackStack() },
        ) {
            // Binding a phone from here goes through subPageNavigation with a success callback,
            // which pushes the bind page above this one.
            IdentityVerificationNavigator(
                onNavigateBindPhone = { onSuccess ->
                    subPageNavigation.openBindPhone(false, onSuccess)
                },
            )
        }
    }

    // The scanner closes in every outcome: dismiss, confirmed login, or scanned content.
    composable("mobile/qr_scan") {
        QrScanNavigator(
            onDismiss = { navController.popBackStack() },
            onLoginConfirmed = { navController.popBackStack() },
            onQrContent = { raw ->
                when (val result = handleQrScanContent(raw, navigationState, false)) {
                    is QrScanHandleResult.Handled -> {
                        // The content was handled elsewhere through navigationState, so only the
                        // scanner needs to close.
                        navController.popBackStack()
                    }
                    is QrScanHandleResult.PlainText -> {
                        // The scanner is popped before the text page is opened, so the text page
                        // takes its place and back from it does not reopen the camera.
                        navController.popBackStack()
                        // The raw text from the result goes to the route builder, and the content
                        // route below decodes it.
                        subPageNavigation.openQrPlainTextResult(result.text)
                    }
                }
            },
        )
    }

    // The text is a path segment, so this route matches only when content is present.
    composable(
        route = "mobile/qr_plain_text/{content}",
        arguments = listOf(
            navArgument("content") { type = NavType.StringType },
        ),
    ) { backStackEntry ->
        val token = backStackEntry.arguments?.getString("content").orEmpty()
        // Decoding reverses what the route builder applied, so the page gets the scanned text.
        val content = MobileSubRoutes.decodeRouteArg(token)
        QrScanPlainTextResultEntry(
            content = content,
            onDismiss = { navController.popBackStack() },
        )
    }

    // Path-only route; every exit, confirm or cancel, is a single pop.
    composable(
        route = "mobile/qr_login/{qrId}",
        arguments = listOf(
            navArgument("qrId") { type = NavType.StringType },
        ),
    ) { backStackEntry ->
        val token = backStackEntry.arguments?.getString("qrId").orEmpty()
        // The id is decoded like other string path arguments before use.
        val qrId = MobileSubRoutes.decodeRouteArg(token)
        QrLoginConfirmEntry(
            qrId = qrId,
            onConfirm = { navController.popBackStack() },
            onCancel = { navController.popBackStack() },
        )
    }

    // parentPath is optional and defaults to "/".
    composable(
        route = "mobile/profile/{username}?parentPath={parentPath}",
        arguments = listOf(
            navArgument("username") { type = NavType.StringType },
            navArgument("parentPath") { type = NavType.StringType; defaultValue = "/" },
        ),
    ) { backStackEntry ->
        val username = backStackEntry.arguments?.getString("username").orEmpty()
        // A blank value also becomes "/". For example, "parentPath=" yields "/" instead of an
        // empty path, and it is decoded later.
        val parentPath = backStackEntry.arguments?.getString("parentPath").orEmpty().ifBlank { "/" }
        // The title is the decoded username, the same value the entry gets.
        MobilePageScaffold(
            title = MobileSubRoutes.decodeRouteArg(username),
            onBack = { navController.popBackStack() },
        ) {
        // Profile settings pops this page first and then asks navigationState to open ProfileHome,
        // so the settings page replaces this profile on the stack.
        UserProfileEntry(
            username = MobileSubRoutes.decodeRouteArg(username),
            parentPath = MobileSubRoutes.decodeRouteArg(parentPath),
            onDismiss = { navController.popBackStack() },
            onNavigateToProfileSettings = {
                navController.popBackStack()
                navigationState.openMobileProfileSection(
                    ProfileOverlaySection.ProfileHome,
                )
            },
            onNavigateToRelations = { relationsTab ->
                when (relationsTab) {
                    // Followers maps to relations tab 1 and Following to tab 0, the same indices
                    // the relations route reads as its tab argument.
                    ProfileRelationsTab.Followers -> subPageNavigation.openRelations(initialTabIndex = 1)
                    // Following uses index 0, which is also the relations route's default tab.
                    ProfileRelationsTab.Following -> subPageNavigation.openRelations(initialTabIndex = 0)
                }
            },
            onSendMessage = { peerUid, userName, faceUrl ->
                navigateToImC2CChat(peerUid, userName, faceUrl)
                navController.popBackStack("mobile/overlay_root", false)
                navigationState.selectMobileTab(MobileMainTab.Messages)
            },
        )
        }
    }

    // Short URL and pickup code are both required path segments; autoDownload is optional and
    // defaults to false.
    composable(
        route = "mobile/share/{shortUrl}/{pickupCode}?autoDownload={autoDownload}",
        arguments = listOf(
            navArgument("shortUrl") { type = NavType.StringType },
            navArgument("pickupCode") { type = NavType.StringType },
            navArgument("autoDownload") { type = NavType.BoolType; defaultValue = false },
        ),
    ) { backStackEntry ->
        val shortUrl = backStackEntry.arguments?.getString("shortUrl").orEmpty()
        // A missing bundle gives an empty code before decoding.
        val pickupCode = backStackEntry.arguments?.getString("pickupCode").orEmpty()
        // A missing bundle gives false, the same as the route default.
        val autoDownload = backStackEntry.arguments?.getBoolean("autoDownload") ?: false
        // Both string arguments are decoded here before the page gets them.
        ShareAccessPageEntry(
            shortUrl = MobileSubRoutes.decodeRouteArg(shortUrl),
            pickupCode = MobileSubRoutes.decodeRouteArg(pickupCode),
            autoDownload = autoDownload,
            onBack = { navController.popBackStack() },
            onNavigateToFiles = {
                navController.popBackStack("mobile/overlay_root", false)
                navigationState.selectMobileTab(MobileMainTab.Files)
            },
            onNavigateToUserProfile = { username ->
                subPageNavigation.openUserProfile(username)
            },
            onOpenPreview = { globalFileId, fileName, isVideo, shareUuid ->
                if (isVideo) {
                    // Only the video route carries shareUuid; the image route below has no
                    // argument for it.
                    navController.navigate(MobileSubRoutes.previewVideo(globalFileId, fileName, shareUuid))
                } else {
                    // Previews are pushed with navController directly, so back returns to the
                    // share page.
                    navController.navigate(MobileSubRoutes.previewImage(globalFileId, fileName))
                }
            },
        )
    }

    // globalFileId is an IntType path segment, so a non-numeric id does not match this route.
    composable(
        route = "mobile/preview/image/{globalFileId}?fileName={fileName}",
        arguments = listOf(
            navArgument("globalFileId") { type = NavType.IntType },
            navArgument("fileName") { type = NavType.StringType; defaultValue = "" },
        ),
    ) { backStackEntry ->
        val globalFileId = backStackEntry.arguments?.getInt("globalFileId") ?: 0
        // A missing fileName becomes empty before decoding.
        val fileName = backStackEntry.arguments?.getString("fileName").orEmpty()
        PreviewPageEntry(
            route = PreviewRoute.Image(
                globalFileId = globalFileId,
                fileName = MobileSubRoutes.decodeRouteArg(fileName),
            ),
            onBack = { navController.popBackStack() },
        )
    }

    // shareUuid is nullable with an empty default, so it can be left out of the route.
    composable(
        route = "mobile/preview/video/{globalFileId}?fileName={fileName}&shareUuid={shareUuid}",
        arguments = listOf(
            navArgument("globalFileId") { type = NavType.IntType },
            navArgument("fileName") { type = NavType.StringType; defaultValue = "" },
            navArgument("shareUuid") { type = NavType.StringType; defaultValue = ""; nullable = true },
        ),
    ) { backStackEntry ->
        val globalFileId = backStackEntry.arguments?.getInt("globalFileId") ?: 0
        // fileName handling matches the image route above.
        val fileName = backStackEntry.arguments?.getString("fileName").orEmpty()
        // Both null and blank values become null before decoding. For example, the default ""
        // fails isNotBlank and produces null, so the preview sees no share rather than an empty
        // id.
        val shareUuid = backStackEntry.arguments?.getString("shareUuid")?.takeIf { it.isNotBlank() }
            ?.let(MobileSubRoutes::decodeRouteArg)
        // Only the route type and the extra shareUuid differ from the image route above.
        PreviewPageEntry(
            route = PreviewRoute.Video(
                globalFileId = globalFileId,
                fileName = MobileSubRoutes.decodeRouteArg(fileName),
                shareUuid = shareUuid,
            ),
            onBack = { navController.popBackStack() },
        )
    }

    // eid, fileName and previewKind are decoded. collectionId and fileId are Long path segments
    // that are parsed, not decoded. A blank previewKind becomes "image", the same as the default.
    composable(
        route = "mobile/discovery/preview/{eid}/{collectionId}/{fileId}?fileName={fileName}&previewKind={previewKind}",
        arguments = listOf(
            navArgument("eid") { type = NavType.StringType },
            navArgument("collectionId") { type = NavType.LongType },
            navArgument("fileId") { type = NavType.LongType },
            navArgument("fileName") { type = NavType.StringType; defaultValue = "" },
            navArgument("previewKind") { type = NavType.StringType; defaultValue = "image" },
        ),
    ) { backStackEntry ->
        DiscoveryPreviewPageEntry(
            request = DiscoveryPreviewRequest(
                eid = MobileSubRoutes.decodeRouteArg(backStackEntry.arguments?.getString("eid").orEmpty()),
                collectionId = backStackEntry.arguments?.getLong("collectionId") ?: 0L,
                fileId = backStackEntry.arguments?.getLong("fileId") ?: 0L,
                fileName = MobileSubRoutes.decodeRouteArg(backStackEntry.arguments?.getString("fileName").orEmpty()),
                previewKind = MobileSubRoutes.decodeRouteArg(backStackEntry.arguments?.getString("previewKind").orEmpty()).ifBlank { "image" },
            ),
            onBack = { navController.popBackStack() },
        )
    }

}

/**
 * A blank zone falls back to "temp". The file is located on the mobile Files tab.
 */
private fun openSearchResult(
    navigationState: MainNavigationState,
    item: FileItem,
) {
    // The result's parent directory is computed first and used as the path to open, and the item
    // id lets navigationState locate the file in that directory.
    val relativeDir = parentDirectoryForSearchResult(item)
    navigationState.navigateToFileFromSearch(
        zone = item.zone.ifBlank { "temp" },
        path = relativeDir,
        fileId = item.id,
        isDesktop = false,
    )
}
