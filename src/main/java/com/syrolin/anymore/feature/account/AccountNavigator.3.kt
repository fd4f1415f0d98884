/*
 * Hosts the profile overlay's own navigation graph inside a shell that lists grouped sections, and
 * keeps the highlighted section and the back stack in step in both directions. Picking a section
 * in the shell goes through sectionSelected. An incoming initialSection or pendingDetailRoute
 * navigates the controller. Every change of the current route is mapped back to a section.
 * Presentation modes per route arrive from the caller and from membership content, and a task menu
 * view model decides whether the task-center entries appear.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_settings
import anymore.feature_account.generated.resources.account_task_center
import anymore.feature_account.generated.resources.about
import anymore.feature_account.generated.resources.app_preferences
import anymore.feature_account.generated.resources.clear_cache
import anymore.feature_account.generated.resources.daily_checkin
import anymore.feature_account.generated.resources.identity_verification
import anymore.feature_account.generated.resources.login_devices
import anymore.feature_account.generated.resources.membership_center
import anymore.feature_account.generated.resources.membership_tab_traffic
import anymore.feature_account.generated.resources.my_fish_snacks
import anymore.feature_account.generated.resources.passkey
import anymore.feature_account.generated.resources.profile_home_settings
import anymore.feature_account.generated.resources.section_account
import anymore.feature_account.generated.resources.section_more
import anymore.feature_account.generated.resources.section_service
import anymore.feature_account.generated.resources.share_preferences
import com.syrolin.anymore.feature.account.ui.rememberProfileSectionGroups
import com.syrolin.anymore.feature.account.ui.routeToProfileSection
import com.syrolin.anymore.feature.account.ui.toRoute
import com.syrolin.anymore.feature.account.ui.accounttask.ProfileAccountTaskMenuViewModel
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.ui.component.AppProfileShell

import org.jetbrains.compose.resources.stringResource

/*
 * Profile overlay: wires the back stack, the selected section, the
 * route-driven and pending-route effects, and the task menu view model
 * into the profile shell.
 */
@Composable
fun ProfileOverlayNavigator(
    initialSection: ProfileOverlaySection? = null,
    pendingDetailRoute: String? = null,
    onPendingDetailRouteConsumed: () -> Unit = {},
    membershipRoutePresentationModes: Map<String, MembershipPresentationMode> = emptyMap(),
    onLogout: () -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
    onSendMessage: (title: String, prefillText: String, prefillAttachmentPaths: String) -> Unit = { _, _, _ -> },
    onNavigateToFiles: () -> Unit = {},
    onNavigateToOpenedShare: (url: String, title: String, replaceCurrent: Boolean) -> Unit = { _, _, _ -> }
) {
    // One controller is remembered across recompositions and shared by every effect, the shell
    // callback and the NavHost below.
    val navigationController = rememberNavController()
    val currentBackStackEntry by navigationController.currentBackStackEntryAsState()
    // This stays null until the NavHost has placed its first entry on the back stack.
    val currentRoute = currentBackStackEntry?.destination?.route
    // Falls back to Membership when no section is given, which matches the NavHost start
    // destination.
    var selectedSection by remember {
        mutableStateOf(initialSection ?: ProfileOverlaySection.Membership)
    }
    // remember keeps only the first map it sees; later maps from the caller reach this state only
    // through the merge effect below.
    var routePresentationModes by remember {
        mutableStateOf(membershipRoutePresentationModes)
    }

    // Merges with +, so incoming keys overwrite existing ones. For example, {a: X} plus {a: Y, b:
    // Z} gives {a: Y, b: Z}. An empty map causes no state write.
    LaunchedEffect(membershipRoutePresentationModes) {
        if (membershipRoutePresentationModes.isNotEmpty()) {
            routePresentationModes = routePresentationModes + membershipRoutePresentationModes
        }
    }

    // Runs on the first composition and again whenever initialSection changes; a null section does
    // nothing. launchSingleTop stops a second copy of the route being stacked when it is already
    // on top.
    LaunchedEffect(initialSection) {
        initialSection?.let { section ->
            selectedSection = section
            navigationController.navigate(route = section.toRoute()) {
                launchSingleTop = true
            }
        }
    }

    // Navigation happens before the consumed callback. If the caller then clears the route to
    // null, the rerun of this effect does nothing.
    LaunchedEffect(pendingDetailRoute) {
        pendingDetailRoute?.let { route ->
            navigationController.navigate(route = route) {
                launchSingleTop = true
            }
            // Only routes that map to a section change the highlight; any other detail route
            // leaves the current selection as it is.
            routeToProfileSection(route)?.let { section -> selectedSection = section }
            onPendingDetailRouteConsumed()
        }
    }

    // Follows every back-stack change, back presses included, so the shell highlight matches the
    // visible destination whenever the route maps to a section.
    LaunchedEffect(currentRoute) {
        routeToProfileSection(currentRoute)?.let { section -> selectedSection = section }
    }

    // The factory lambda runs only when the current ViewModelStoreOwner holds no instance yet, so
    // the menu state survives recomposition.
    val accountTaskMenuViewModel: ProfileAccountTaskMenuViewModel = viewModel { ProfileAccountTaskMenuViewModel() }
    // showEntry and showPending are passed below to decide whether the task-center entry and its
    // pending marker are built.
    val accountTaskMenuState by accountTaskMenuViewModel.state.collectAsState()

    // The share_preferences and clear_cache strings each serve as both a tab label and a section
    // title.
    val sectionGroups = rememberProfileSectionGroups(
        membershipTabLabel = stringResource(Res.string.membership_center),
        checkInTabLabel = stringResource(Res.string.daily_checkin),
        trafficTabLabel = stringResource(Res.string.membership_tab_traffic),
        snacksTabLabel = stringResource(Res.string.my_fish_snacks),
        accountTabLabel = stringResource(Res.string.account_settings),
        identityTabLabel = stringResource(Res.string.identity_verification),
        passkeyTabLabel = stringResource(Res.string.passkey),
        logoutDevicesTabLabel = stringResource(Res.string.login_devices),
        profileTabLabel = stringResource(Res.string.profile_home_settings),
        shareTabLabel = stringResource(Res.string.share_preferences),
        cacheTabLabel = stringResource(Res.string.clear_cache),
        preferencesTabLabel = stringResource(Res.string.app_preferences),
        aboutTabLabel = stringResource(Res.string.about),
        serviceSectionTitle = stringResource(Res.string.section_service),
        accountSectionTitle = stringResource(Res.string.section_account),
        shareCacheSectionTitle = stringResource(Res.string.share_preferences),
        cacheSectionTitle = stringResource(Res.string.clear_cache),
        preferencesSectionTitle = stringResource(Res.string.app_preferences),
        moreSectionTitle = stringResource(Res.string.section_more),
        accountTaskCenterLabel = stringResource(Res.string.account_task_center),
        showAccountTaskCenter = accountTaskMenuState.showEntry,
        showPendingAccountTask = accountTaskMenuState.showPending
    )

    // The setters handed to sectionSelected write the same selectedSection and
    // routePresentationModes state that the effects above use.
    AppProfileShell(
        sections = sectionGroups,
        selectedSection = selectedSection,
        onSectionChanged = remember(navigationController) {
            { section -> sectionSelected(navigationController, { selectedSection = it }, { routePresentationModes = it }, section) }
        },
        header = { }
    ) {
        // Keying remember on the controller keeps one lambda instance for as long as the
        // controller is the same.
        NavHost(
            navController = navigationController,
            startDestination = ProfileOverlaySection.Membership.toRoute()
        ) {
            // The nested graph starts at the Membership route; sections requested by the effects
            // are pushed on top of it.
            profileOverlayContent(
                controller = navigationController,
                onLogout = onLogout,
                onNavigateToUserProfile = onNavigateToUserProfile,
                onSendMessage = onSendMessage,
                onNavigateToFiles = onNavigateToFiles,
                onNavigateToOpenedShare = onNavigateToOpenedShare,
                onSelectSection = { selectedSection = it },
                onMembershipSectionContentReady = { routePresentationModes = it }
            )
        }
    }
}

/**
 * Unlike the merge effect, onMembershipSectionContentReady replaces the whole presentation-mode
 * map rather than adding to it.
 */
private fun NavGraphBuilder.profileOverlayContent(
    controller: NavHostController,
    onLogout: () -> Unit,
    onNavigateToUserProfile: (String) -> Unit,
    onSendMessage: (String, String, String) -> Unit,
    onNavigateToFiles: () -> Unit,
    onNavigateToOpenedShare: (String, String, Boolean) -> Unit,
    onSelectSection: (ProfileOverlaySection) -> Unit,
    onMembershipSectionContentReady: (Map<String, MembershipPresentationMode>) -> Unit
) {
    // Registers the overlay destinations in two groups: ofoOtherRoutes receives only the
    // controller, while ofoBaseRoutes also receives every caller callback and the two state
    // setters.
    ofoOtherRoutes(controller = controller)
    ofoBaseRoutes(
        controller = controller,
        onLogout = onLogout,
        onNavigateToUserProfile = onNavigateToUserProfile,
        onSendMessage = onSendMessage,
        onNavigateToFiles = onNavigateToFiles,
        onNavigateToOpenedShare = onNavigateToOpenedShare,
        onSelectSection = onSelectSection,
        onMembershipSectionContentReady = onMembershipSectionContentReady
    )
}
