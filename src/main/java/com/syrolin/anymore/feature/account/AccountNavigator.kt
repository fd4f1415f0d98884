/*
 * Builds the account tab's navigation: a profile root page with grouped menu rows, plus one shared
 * set of detail routes that each open another feature's navigator. AccountNavigator hosts the root
 * and the detail routes in a single NavHost. It draws a top bar on every page except the root, and
 * a detail screen's override held by the parent top bar controller can replace that bar's parts.
 * ProfileOverlayNavigatorContent hosts the same detail routes without the root, starting from a
 * chosen overlay section. Both hosts keep a map from membership route to presentation mode in
 * shared state, which navigateMembershipGuide writes before navigating and which the detail routes
 * read through membershipPresentationForRoute, falling back to Full.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.syrolin.anymore.feature.account.ui.accounttask.ProfileAccountTaskMenuViewModel
import com.syrolin.anymore.feature.account.ui.toRoute
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.ui.component.AppNavTransitions
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.ProvideParentTopBarController
import com.syrolin.anymore.ui.component.rememberParentTopBarController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.syrolin.anymore.feature.account.ui.accounttask.AccountTaskMenuState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.about
import anymore.feature_account.generated.resources.account_settings
import anymore.feature_account.generated.resources.account_task_center
import anymore.feature_account.generated.resources.app_preferences
import anymore.feature_account.generated.resources.clear_cache
import anymore.feature_account.generated.resources.daily_checkin
import anymore.feature_account.generated.resources.identity_verification
import anymore.feature_account.generated.resources.login_devices
import anymore.feature_account.generated.resources.logout
import anymore.feature_account.generated.resources.membership_center
import anymore.feature_account.generated.resources.membership_tab_traffic
import anymore.feature_account.generated.resources.my_fish_snacks
import anymore.feature_account.generated.resources.my_shares
import anymore.feature_account.generated.resources.passkey
import anymore.feature_account.generated.resources.profile_home_settings
import anymore.feature_account.generated.resources.section_account
import anymore.feature_account.generated.resources.section_more
import anymore.feature_account.generated.resources.section_service
import anymore.feature_account.generated.resources.share_preferences
import com.syrolin.anymore.feature.account.ui.AccountRoute
import com.syrolin.anymore.feature.account.ui.AdProfileMenuRow
import com.syrolin.anymore.feature.account.ui.ProfileServiceRow
import com.syrolin.anymore.feature.account.ui.accountTaskSectionSpec
import com.syrolin.anymore.feature.account.ui.hero.ProfileHeroHeader
import com.syrolin.anymore.feature.account.ui.insertAccountTaskAfterCheckIn
import com.syrolin.anymore.feature.account.ui.rememberMobileProfileMenuGroups
import com.syrolin.anymore.feature.account.ui.rememberProfileServiceRows
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppSectionHeader
import com.syrolin.anymore.ui.component.AppSettingsSectionCard
import com.syrolin.anymore.ui.component.AppTabMeshGradientBackground
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.theme.AppSpacing
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import org.jetbrains.compose.resources.stringResource
import anymore.feature_account.generated.resources.account_bind_phone
import anymore.feature_account.generated.resources.relations_title
import com.syrolin.anymore.feature.account.ui.ProfileSectionSpec
import com.syrolin.anymore.feature.account.ui.accounttask.AccountTaskPendingCapsule
import com.syrolin.anymore.feature.account.ui.bindphone.BindPhoneNavigator
import com.syrolin.anymore.ui.component.AppMenuIconLeading
import com.syrolin.anymore.ui.component.AppSettingsRow
import com.syrolin.anymore.ui.component.LocalParentTopBarController
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.setValue
import anymore.feature_account.generated.resources.feature_about_enter
import anymore.feature_account.generated.resources.feature_coming_soon
import anymore.feature_account.generated.resources.feature_membership_coupons
import anymore.feature_account.generated.resources.feature_membership_vip
import anymore.feature_account.generated.resources.feature_membership_wallet
import anymore.feature_account.generated.resources.feature_orders
import anymore.feature_account.generated.resources.feature_preferences_enter
import anymore.feature_account.generated.resources.feature_share_prefs
import anymore.feature_account.generated.resources.feature_storage
import com.syrolin.anymore.feature.checkin.CheckInNavigator
import com.syrolin.anymore.feature.orders.PlatformOrdersNavigator
import com.syrolin.anymore.feature.passkey.PasskeyNavigator
import com.syrolin.anymore.feature.profile.ProfileHomeSettingsNavigator
import com.syrolin.anymore.feature.profile.SharePreferencesNavigator
import com.syrolin.anymore.feature.relations.RelationsNavigator
import com.syrolin.anymore.feature.settings.AboutNavigator
import com.syrolin.anymore.feature.settings.ClearCacheNavigator
import com.syrolin.anymore.feature.settings.PreferencesNavigator
import com.syrolin.anymore.feature.settings.rememberInitialThemeMode
import com.syrolin.anymore.feature.share.ShareNavigator
import com.syrolin.anymore.feature.vip.MembershipEntryTab
import com.syrolin.anymore.feature.vip.MembershipWalletSubTab
import com.syrolin.anymore.feature.wallet.history.WalletHistoryNavigator
import com.syrolin.anymore.feature.vip.MembershipNavigator
import com.syrolin.anymore.feature.vip.PlatformMembershipNavigator
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.LocalAppThemeController

/**
 * Entry point for the account tab. pendingRoute is a one-shot request: it is navigated to once,
 * and then onPendingRouteConsumed is called so the caller can clear it. onTabRootPageChanged
 * receives whether the root page is showing. The remaining callbacks pass through unchanged to the
 * detail routes.
 */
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
    // Observed as state, so each push or pop recomposes this function and updates currentRoute,
    // isRootPage and the top bar title.
    val backStack by navController.currentBackStackEntryAsState()
    val currentRoute = backStack?.destination?.route
    // Before the graph reports a destination, the route is null and counts as the root, so no top
    // bar appears on the first frame. The literal matches AccountRootRoute.
    val isRootPage = currentRoute == null || currentRoute == "account/root"

    // Keyed on isRootPage, so the callback fires once per change rather than on every
    // recomposition. For example, going from the root to account/checkin sends false, and popping
    // back sends true.
    LaunchedEffect(isRootPage) { onTabRootPageChanged(isRootPage) }

    // Keyed on the section value. A repeat request for the same section navigates again only if
    // pendingRoute changes in between, for instance back to null after onPendingRouteConsumed. The
    // route is pushed on top of whatever is already on the back stack.
    LaunchedEffect(pendingRoute) {
        if (pendingRoute != null) {
            navController.navigate(pendingRoute.toRoute())
            onPendingRouteConsumed()
        }
    }

    // -- Bind phone flow --
    val bindPhoneSuccessHolder = remember { BindPhoneSuccessHolder() }

    // -- Account task menu ViewModel --
    // Refresh the task menu whenever the root page is displayed so that
    // the current bound state is always consistent.
    val taskMenuViewModel: ProfileAccountTaskMenuViewModel =
        viewModel {
            // Obtained from the nearest ViewModelStoreOwner and kept across recompositions, so one
            // instance holds the task menu state while detail pages are pushed and popped.
            ProfileAccountTaskMenuViewModel()
        }
    // Passed down as State rather than as its value. The root destination reads it inside its own
    // content, so a state change recomposes the root page.
    val taskMenuState = taskMenuViewModel.state.collectAsState()
    // Route-to-presentation-mode map shared with navigateMembershipGuide. It starts empty, so
    // every membership route shows Full until a mode is recorded for it.
    val membershipModes = remember { mutableStateOf<Map<String, MembershipPresentationMode>>(emptyMap()) }
    // Runs again each time isRootPage becomes true, for example after popping back from the task
    // center.
    LaunchedEffect(isRootPage) {
        if (isRootPage) {
            taskMenuViewModel.refresh()
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Created inside this Column, so the AppTopBar here and the detail screens under the
        // provider use the same controller.
        val parentTopBarController = rememberParentTopBarController()

        ProvideParentTopBarController(parentTopBarController) {
            // The root page draws its own hero header, so this bar appears only on detail routes.
            if (!isRootPage) {
                // A non-null override replaces each part separately. A missing title falls back to
                // detailTitleForRoute, a missing onBack falls back to popping this NavHost, and
                // missing actions mean no actions.
                val override = parentTopBarController.override
                AppTopBar(
                    title = override?.title ?: detailTitleForRoute(currentRoute),
                    onBackClick = override?.onBack ?: remember(navController) { { navController.popBackStack() } },
                    actions = { override?.actions?.invoke(this) },
                )
            }
            // Read here, so the graph below is built again with the modes that
            // navigateMembershipGuide records.
            val routeModes = membershipModes.value
            // Starts at account/root. Both pendingRoute and menu taps push detail routes on top of
            // it.
            NavHost(
                navController = navController,
                startDestination = "account/root",
                modifier = Modifier.fillMaxSize(),
                enterTransition = { AppNavTransitions.enter },
                exitTransition = { AppNavTransitions.exit },
                popEnterTransition = { AppNavTransitions.popEnter },
                popExitTransition = { AppNavTransitions.popExit },
            ) {
                // Arguments map by position onto accountDetailRoutes: onRoute opens a user
                // profile, detailBuilder sends a message, onDetailBack opens files, detailOptions
                // opens a share, holder carries the bind-phone success callback, and onProfileBack
                // logs out.
                accountNavGraph(
                    controller = navController,
                    onRoute = onNavigateToUserProfile,
                    detailBuilder = onSendMessage,
                    onDetailBack = onNavigateToFiles,
                    detailOptions = onNavigateToOpenedShare,
                    holder = bindPhoneSuccessHolder,
                    onProfileBack = onLogout,
                    taskMenuState = taskMenuState,
                    membershipModes = membershipModes,
                    routeModes = routeModes,
                )
            }
        }
    }
}

/**
 * Start destination and root route of AccountNavigator's graph. isRootPage and AccountNavHost
 * compare against the same literal.
 */
const val AccountRootRoute = "account/root"

/**
 * Registers the root page and every detail route in AccountNavigator's NavHost. routeModes is the
 * snapshot the detail routes read. membershipModes is the state itself, handed to the guide
 * callback so it can add new entries.
 */
private fun NavGraphBuilder.accountNavGraph(
    controller: NavHostController,
    onRoute: (String) -> Unit,
    detailBuilder: (String, String, String) -> Unit,
    onDetailBack: () -> Unit,
    detailOptions: (String, String, Boolean) -> Unit,
    holder: BindPhoneSuccessHolder,
    onProfileBack: () -> Unit,
    taskMenuState: State<AccountTaskMenuState>,
    membershipModes: MutableState<Map<String, MembershipPresentationMode>>,
    routeModes: Map<String, MembershipPresentationMode>,
) {
    composable(AccountRootRoute) {
        // Remembered per controller, so ProfileRootScreen gets the same lambda across
        // recompositions and its row click handlers, which are keyed on it, are not recreated.
        val navigate = remember(controller) { { r: String -> controller.navigate(r) } }
        // The task entry and its pending label come from the view model state. Because the state
        // is read inside this destination, a task menu change recomposes this page.
        ProfileRootScreen(
            onNavigate = navigate,
            onLogout = onProfileBack,
            showAccountTask = readTaskMenuState(taskMenuState).showEntry,
            accountTaskShowPending = readTaskMenuState(taskMenuState).showPending,
        )
    }
    // The modes map is the one read when this graph is built; a write from navigateMembershipGuide
    // builds the graph again, so detail routes get the mode it recorded.
    accountDetailRoutes(
        controller,
        routeModes,
        { mode: MembershipPresentationMode -> navigateMembershipGuide(controller, membershipModes, mode) },
        onRoute,
        detailBuilder,
        onDetailBack,
        detailOptions,
        holder,
        onProfileBack,
    )
}

/**
 * Returns the current map. writeMembershipModes replaces it with a new map, and that assignment
 * recomposes AccountNavigator, which reads the value while building its graph.
 */
private fun readMembershipModes(state: MutableState<Map<String, MembershipPresentationMode>>): Map<String, MembershipPresentationMode> = state.value

private fun writeMembershipModes(state: MutableState<Map<String, MembershipPresentationMode>>, modes: Map<String, MembershipPresentationMode>) {
    state.value = modes
}

/**
 * Reads the current value at the call site, which is inside the root destination's content.
 */
private fun readTaskMenuState(state: State<AccountTaskMenuState>): AccountTaskMenuState = state.value

// Records the requested presentation mode for the target route before navigating;
// the full mode navigates without recording anything.
internal fun navigateMembershipGuide(controller: NavHostController, membershipModes: MutableState<Map<String, MembershipPresentationMode>>, mode: MembershipPresentationMode) {
    // Example: TrafficOnly turns an empty map into {account/membership/traffic → TrafficOnly} and
    // then opens the traffic route. MembershipOnly does the same for account/membership. In both
    // cases the map is written before navigate is called.
    when (mode) {
        MembershipPresentationMode.TrafficOnly -> {
            writeMembershipModes(membershipModes, readMembershipModes(membershipModes) + ("account/membership/traffic" to mode))
            controller.navigate("account/membership/traffic")
        }
        MembershipPresentationMode.MembershipOnly -> {
            writeMembershipModes(membershipModes, readMembershipModes(membershipModes) + ("account/membership" to mode))
            controller.navigate("account/membership")
        }
        MembershipPresentationMode.Full -> controller.navigate("account/membership")
    }
}

private const val PROFILE_ROOT_ROUTE = "account/root"
/**
 * Routes used by the overlay overload of navigateMembershipGuide. They equal the literals
 * registered in accountDetailRoutes.
 */
private const val FULL_MEMBERSHIP_ROUTE = "account/membership"
private const val TRAFFIC_MEMBERSHIP_ROUTE = "account/membership/traffic"

/**
 * Overlay counterpart. MembershipOnly and Full both open account/membership, while TrafficOnly
 * opens account/membership/traffic. Unlike the other overload, it also switches the caller's
 * section state to Membership.
 */
internal fun navigateMembershipGuide(
  controller: NavHostController,
  modes: MutableState<Map<String, MembershipPresentationMode>>,
  section: MutableState<ProfileOverlaySection>,
  presentationMode: MembershipPresentationMode,
) {
  val route = when (presentationMode) {
    MembershipPresentationMode.MembershipOnly,
    MembershipPresentationMode.Full, -> FULL_MEMBERSHIP_ROUTE
    MembershipPresentationMode.TrafficOnly -> TRAFFIC_MEMBERSHIP_ROUTE
  }
  // Only the restricted presentations are recorded per route; Full is the fallback.
  when (presentationMode) {
    MembershipPresentationMode.Full -> Unit
    MembershipPresentationMode.MembershipOnly,
    MembershipPresentationMode.TrafficOnly, ->
      modes.value = modes.value + (route to presentationMode)
  }
  // The section is updated before navigating; the overlay reads its start route only once, so
  // this keeps the back stack.
  section.value = ProfileOverlaySection.Membership
  // With launchSingleTop, a guide request for the route already on top reuses that entry instead
  // of stacking a second copy.
  controller.navigate(route) { launchSingleTop = true }
}

private fun ProfileOverlaySection.selectOverlaySection(
  controller: NavHostController,
  section: MutableState<ProfileOverlaySection>,
  modes: MutableState<Map<String, MembershipPresentationMode>>,
) {
  section.value = this
  modes.value = modes.value - toRoute()
  controller.navigate(toRoute()) { launchSingleTop = true }
}

/**
 * Hosts the detail routes without the profile root, starting at the section held in start. The
 * caller owns start and modes; this function reads start once and writes both only through
 * navigateMembershipGuide. No BindPhoneSuccessHolder is passed, so the account settings route gets
 * no bind-phone launcher here.
 */
@Composable
internal fun ProfileOverlayNavigatorContent(
  controller: NavHostController,
  start: MutableState<ProfileOverlaySection>,
  modes: MutableState<Map<String, MembershipPresentationMode>>,
  onNavigateToUserProfile: (String) -> Unit,
  onSendMessage: (String, channelId: String, displayName: String) -> Unit,
  onNavigateToFiles: () -> Unit,
  onNavigateToOpenedShare: (String, String, Boolean) -> Unit,
  onLogout: () -> Unit,
) {
  // Read once per controller: a section change made by navigateMembershipGuide would otherwise
  // change the start destination, replace the graph and reset the back stack.
  val startRoute = remember(controller) { start.value.toRoute() }
  // Read on every recomposition, so a mode recorded by the guide callback rebuilds the graph with
  // it.
  val routeModes = modes.value
  // Remembered per controller, like startRoute, so the NavHost keeps one callback instance that
  // always refers to the same start and modes state objects.
  val onNavigateToMembershipGuide = remember(controller) {
    { presentationMode: MembershipPresentationMode ->
      navigateMembershipGuide(controller, modes, start, presentationMode)
    }
  }
  AccountNavHost(
    controller = controller,
    startDestination = startRoute,
    onLogout = onLogout,
    showRoot = false,
    routePresentationModes = routeModes,
    onNavigateToMembershipGuide = onNavigateToMembershipGuide,
    onNavigateToUserProfile = onNavigateToUserProfile,
    onSendMessage = onSendMessage,
    onNavigateToFiles = onNavigateToFiles,
    onNavigateToOpenedShare = onNavigateToOpenedShare,
  )
}

/**
 * NavHost shared by the overlay. When showRoot is true, the root page is registered and is always
 * the start, and startDestination is ignored. When it is false, only detail routes exist, so
 * startDestination must name one of them, such as account/checkin.
 */
@Composable
private fun AccountNavHost(
  controller: NavHostController,
  startDestination: String,
  onLogout: () -> Unit = {},
  showRoot: Boolean,
  routePresentationModes: Map<String, MembershipPresentationMode> = emptyMap(),
  onNavigateToMembershipGuide: (MembershipPresentationMode) -> Unit = {},
  onNavigateToUserProfile: (String) -> Unit = {},
  onSendMessage: (String, channelId: String, displayName: String) -> Unit = { _, _, _ -> },
  onNavigateToFiles: () -> Unit = {},
  onNavigateToOpenedShare: (String, String, Boolean) -> Unit = { _, _, _ -> },
) {
  val rootRoute = "account/root"
  val effectiveStart = if (showRoot) "account/root" else startDestination
  NavHost(
    navController = controller,
    startDestination = effectiveStart,
    modifier = Modifier.Companion.fillMaxSize(),
  ) {
    if (showRoot) {
      composable(route = rootRoute) {
        // Positional arguments: showAccountTask is always true and accountTaskShowPending is
        // always false in this host.
        ProfileRootScreen(
          onNavigate = remember(controller) { { route -> controller.navigate(route) } },
          onLogout = onLogout,
          true,
          false,
        )
      }
    }
    // bindPhoneOnSuccess keeps its null default. As a result, the bind-phone route registers no
    // dispose effect and the settings screen receives a null launcher.
    accountDetailRoutes(
      navController = controller,
      routePresentationModes = routePresentationModes,
      onNavigateToMembershipGuide = onNavigateToMembershipGuide,
      onNavigateToUserProfile = onNavigateToUserProfile,
      onSendMessage = onSendMessage,
      onNavigateToFiles = onNavigateToFiles,
      onNavigateToOpenedShare = onNavigateToOpenedShare,
      onLogout = onLogout,
    )
  }
}

// Routes without a recorded presentation show the full membership screen.
private fun membershipPresentationForRoute(
  route: String,
  routePresentationModes: Map<String, MembershipPresentationMode>,
): MembershipPresentationMode = routePresentationModes[route] ?: MembershipPresentationMode.Full

/**
 * Root profile page: a mesh gradient background behind a vertically scrolling column that holds
 * the hero header, the menu groups and a logout button. Every menu row and hero tap goes through
 * onNavigate with a route string, so the caller decides which NavHost handles it.
 */
@Composable
private fun ProfileRootScreen(
  onNavigate: (String) -> Unit,
  onLogout: () -> Unit,
  showAccountTask: Boolean,
  accountTaskShowPending: Boolean,
) {
  val menuGroups =
    rememberMobileProfileMenuGroups(
      membershipTitle = stringResource(Res.string.membership_center),
      checkInTitle = stringResource(Res.string.daily_checkin),
      mySharesTitle = stringResource(Res.string.my_shares),
      trafficTitle = stringResource(Res.string.membership_tab_traffic),
      fishSnacksTitle = stringResource(Res.string.my_fish_snacks),
      accountTitle = stringResource(Res.string.account_settings),
      identityTitle = stringResource(Res.string.identity_verification),
      passkeyTitle = stringResource(Res.string.passkey),
      devicesTitle = stringResource(Res.string.login_devices),
      profileHomeTitle = stringResource(Res.string.profile_home_settings),
      sharePrefsTitle = stringResource(Res.string.share_preferences),
      storageTitle = stringResource(Res.string.clear_cache),
      aboutTitle = stringResource(Res.string.about),
      appPreferencesTitle = stringResource(Res.string.app_preferences),
      sectionService = stringResource(Res.string.section_service),
      sectionAccount = stringResource(Res.string.section_account),
      sectionMore = stringResource(Res.string.section_more),
    )
  // Null when the task entry is hidden. insertAccountTaskAfterCheckIn receives this value in
  // either case.
  val accountTaskSpec =
    if (showAccountTask) {
      accountTaskSectionSpec(
        title = stringResource(Res.string.account_task_center),
        showPendingLabel = accountTaskShowPending,
      )
    } else {
      null
    }
  val heroDensity = LocalDensity.current
  val profileRootScrollState = rememberScrollState()
  val heroHazeState = rememberHazeState()
  // Status bar height in pixels. The hero header gets it alongside the scroll offset, which is
  // also in pixels.
  val statusBarTopPx = with(heroDensity) { WindowInsets.statusBars.asPaddingValues().calculateTopPadding().toPx() }
  Box(modifier = Modifier.fillMaxSize()) {
    // The background and the content column register with the same haze state at zIndex 0 and 1,
    // and the hero header is handed that state as well.
    AppTabMeshGradientBackground(modifier = Modifier.hazeSource(heroHazeState, zIndex = 0f))
    Column(
      modifier = Modifier.fillMaxSize().verticalScroll(profileRootScrollState),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // Reading the scroll value during composition recomposes this column on every scroll step,
      // which keeps the hero header's offset current.
      val scrollY = profileRootScrollState.value.toFloat()
      ProfileHeroHeader(
        scrollOffsetPx = scrollY,
        topInsetPx = statusBarTopPx,
        hazeState = heroHazeState,
        onMembershipClick = { onNavigate("account/membership") },
        onFollowingClick = { onNavigate(AccountRoute.relationsRoute(0)) },
        onFollowersClick = { onNavigate(AccountRoute.relationsRoute(1)) },
      )
      // The bottom padding adds the app's bottom overlay height to AppSpacing.xl, so the logout
      // button can be scrolled above whatever covers the bottom of the screen.
      val overlay = LocalAppBottomOverlayPadding.current
      Column(
        modifier =
          Modifier
            .fillMaxWidth()
            .hazeSource(heroHazeState, zIndex = 1f)
            .padding(horizontal = 20.dp)
            .padding(bottom = AppSpacing.xl + overlay),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        menuGroups.forEach { (sectionTitle, menuItems) ->
          AppSectionHeader(
            title = sectionTitle,
            modifier = Modifier.padding(vertical = AppSpacing.sm),
          )
          // The service group is identified by comparing its title with the localized
          // section_service string. This works only because rememberMobileProfileMenuGroups
          // received that same string as sectionService above.
          val isServiceBlock = sectionTitle == stringResource(Res.string.section_service)
          AppSettingsSectionCard {
            if (isServiceBlock) {
              // Only the service group goes through the row list that can contain ad rows and the
              // account task entry. Every other group renders its specs directly.
              val adRows = rememberProfileServiceRows(menuItems)
              val profileServiceRows = adRows.insertAccountTaskAfterCheckIn(accountTaskSpec)
              profileServiceRows.forEachIndexed { index, row ->
                when (row) {
                  is ProfileServiceRow.Menu -> {
                    val spec = row.spec
                    ProfileMenuItem(
                      spec = spec,
                      onClick = remember(onNavigate, row) { { onNavigate(spec.route) } },
                    )
                  }
                  is ProfileServiceRow.Ad -> AdProfileMenuRow(item = row.item)
                }
                // Dividers go only between rows: three rows get two dividers, and a single row
                // gets none.
                if (index < profileServiceRows.lastIndex) {
                  AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.base))
                }
              }
            } else {
              menuItems.forEachIndexed { itemIndex, spec ->
                ProfileMenuItem(
                  spec = spec,
                  onClick = remember(onNavigate, spec) { { onNavigate(spec.route) } },
                )
                if (itemIndex < menuItems.lastIndex) {
                  AppDivider(modifier = Modifier.padding(horizontal = AppSpacing.base))
                }
              }
            }
          }
        }

        // A tap calls onLogout directly, with no further step on this screen.
        AppButton(
          text = stringResource(Res.string.logout),
          onClick = onLogout,
          modifier = Modifier.fillMaxWidth().padding(vertical = AppSpacing.base),
          style = AppButtonStyle.Destructive,
          size = AppButtonSize.Large,
        )
        Spacer(modifier = Modifier.padding(bottom = AppSpacing.base))
      }
    }
  }
}

private fun profileRootScreenMenuRoute(onNavigate: (String) -> Unit, row: ProfileServiceRow) {
  val spec = (row as ProfileServiceRow.Menu).spec
  onNavigate(spec.route)
}

private fun profileRootScreenSectionRoute(onNavigate: (String) -> Unit, spec: ProfileSectionSpec) {
  onNavigate(spec.route)
}

/**
 * One settings row per menu spec. The spec supplies the icon and its style, and the trailing
 * pending capsule appears only when showPendingLabel is set.
 */
@Composable
private fun ProfileMenuItem(
  spec: ProfileSectionSpec,
  onClick: () -> Unit,
) {
  AppSettingsRow(
    title = spec.title,
    onClick = onClick,
    leading = {
      AppMenuIconLeading(iconRes = spec.iconRes, style = spec.menuIconStyle)
    },
    trailing = {
      if (spec.showPendingLabel) {
        AccountTaskPendingCapsule()
      }
    },
  )
}

/**
 * Maps the current detail route to the default top bar title. Several routes share a title; for
 * example, account/orders and account/wallet/recharge both show my_fish_snacks. An unlisted route,
 * or null, yields an empty string. In AccountNavigator, an override title takes precedence over
 * this result.
 */
@Composable
private fun detailTitleForRoute(route: String?): String = when (route) {
  "account/relations/0", "account/relations/1" -> stringResource(Res.string.relations_title)
  "account/wallet/recharge", "account/membership/wallet", "account/orders", "account/wallet/consumption" -> stringResource(Res.string.my_fish_snacks)
  "account/checkin" -> stringResource(Res.string.daily_checkin)
  "account/task-center" -> stringResource(Res.string.account_task_center)
  "account/task-center/bind-phone" -> stringResource(Res.string.account_bind_phone)
  "account/membership", "account/membership/vip", "account/membership/traffic", "account/membership/coupons" -> stringResource(Res.string.membership_center)
  "account/wallet/traffic" -> stringResource(Res.string.membership_tab_traffic)
  "account/myshares" -> stringResource(Res.string.my_shares)
  "account/identity" -> stringResource(Res.string.identity_verification)
  "account/preferences" -> stringResource(Res.string.app_preferences)
  "account/share-prefs" -> stringResource(Res.string.share_preferences)
  "account/passkey" -> stringResource(Res.string.passkey)
  "account/profile-home" -> stringResource(Res.string.profile_home_settings)
  "account/devices" -> stringResource(Res.string.login_devices)
  "account/settings" -> stringResource(Res.string.account_settings)
  "account/storage" -> stringResource(Res.string.clear_cache)
  "account/about" -> stringResource(Res.string.about)
  else -> ""
}

/**
 * When a parent top bar controller is provided, the parent draws the bar and only the bind-phone
 * flow is shown here. Otherwise this page adds its own bar, whose back button calls onBack. Inside
 * AccountNavigator, the provider wraps the NavHost, so the first branch applies.
 */
@Composable
private fun TaskBindPhonePage(
  onBack: () -> Unit,
  onBindSuccess: () -> Unit,
) {
  val parentTopBar = LocalParentTopBarController.current
  if (parentTopBar != null) {
    BindPhoneNavigator(onBindSuccess = onBindSuccess)
  } else {
    // No parent top bar available: show an own top bar above the content.
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      AppTopBar(title = stringResource(Res.string.account_bind_phone), onBackClick = onBack)
      BindPhoneNavigator(onBindSuccess = onBindSuccess)
    }
  }
}

/**
 * Placeholder page: the given title above the shared coming-soon text, in the secondary text
 * colour.
 */
@Composable
internal fun FeaturePlaceholderScreen(title: String) {
    Column(
        modifier = Modifier.fillMaxSize().padding(AppSpacing.lg),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(text = title, style = AppTheme.typography.headlineSmall)
        Spacer(Modifier.padding(top = AppSpacing.sm))
        AppText(
            text = stringResource(Res.string.feature_coming_soon),
            color = AppTheme.colors.text.secondary,
        )
    }
}

// ── 2 级详情路由注册（轻量透传 callback） ──

private fun NavGraphBuilder.accountDetailRoutes(
    navController: NavHostController,
    routePresentationModes: Map<String, MembershipPresentationMode> = emptyMap(),
    onNavigateToMembershipGuide: (MembershipPresentationMode) -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
    onSendMessage: (String, String, String) -> Unit = { _, _, _ -> },
    onNavigateToFiles: () -> Unit = {},
    onNavigateToOpenedShare: (String, String, Boolean) -> Unit = { _, _, _ -> },
    bindPhoneOnSuccess: BindPhoneSuccessHolder? = null,
    onLogout: () -> Unit = {},
) {
    // Full uses the platform membership navigator, while MembershipOnly uses MembershipNavigator
    // on the Membership tab. With an empty map, this route always resolves to Full.
    composable("account/membership") {
        val presentationMode = membershipPresentationForRoute("account/membership", routePresentationModes)
        if (presentationMode == MembershipPresentationMode.Full) {
            PlatformMembershipNavigator(presentationMode)
        } else {
            MembershipNavigator(presentationMode, MembershipEntryTab.Membership)
        }
    }
    // Unlike account/membership, these fixed routes ignore recorded modes. vip forces the
    // Membership tab, and coupons and wallet open the Wallet tab, with coupons also selecting its
    // coupons sub-tab.
    composable("account/membership/vip") {
        MembershipNavigator(MembershipPresentationMode.Full, MembershipEntryTab.Membership, forceInitialTab = true)
    }
    // The mode is looked up for this route alone. For example, after a TrafficOnly guide the map
    // holds account/membership/traffic → TrafficOnly, while account/membership still resolves to
    // Full.
    composable("account/membership/traffic") {
        MembershipNavigator(
            presentationMode = membershipPresentationForRoute("account/membership/traffic", routePresentationModes),
            initialTab = MembershipEntryTab.Traffic,
        )
    }
    composable("account/membership/coupons") {
        MembershipNavigator(MembershipPresentationMode.Full, MembershipEntryTab.Wallet, walletInitialSubTab = MembershipWalletSubTab.Coupons)
    }
    composable("account/membership/wallet") {
        MembershipNavigator(MembershipPresentationMode.Full, MembershipEntryTab.Wallet)
    }
    // The check-in screen's two callbacks request the MembershipOnly and TrafficOnly guides. Which
    // navigateMembershipGuide overload records the mode depends on the host that built this graph.
    composable("account/checkin") {
        CheckInNavigator(
            { onNavigateToMembershipGuide(MembershipPresentationMode.MembershipOnly) },
            { onNavigateToMembershipGuide(MembershipPresentationMode.TrafficOnly) },
        )
    }
    // The first callback opens the bind-phone route without storing a success callback; the second
    // opens identity verification.
    composable("account/task-center") {
        AccountTaskNavigator(
            { navController.navigate("account/task-center/bind-phone") },
            { navController.navigate("account/identity") },
        )
    }
    // 我的账号 · 任务中心"绑定手机"绑定流。
    composable("account/task-center/bind-phone") {
        // Only AccountNavigator passes a holder, so the overlay host skips this block.
        if (bindPhoneOnSuccess != null) {
            // A pending success callback must not outlive this screen.
            DisposableEffect(bindPhoneOnSuccess) {
                onDispose { bindPhoneOnSuccess.callback = null }
            }
        }
        TaskBindPhonePage(
            { navController.popBackStack() },
            {
                // Take the callback before leaving so it runs once, after the page is popped.
                val callback = bindPhoneOnSuccess?.callback
                bindPhoneOnSuccess?.callback = null
                // The pop disposes this destination, and its onDispose clears the holder.
                // Capturing the callback before the pop keeps it from being lost.
                navController.popBackStack()
                callback?.invoke()
            },
        )
    }
    composable("account/myshares") {
        ShareNavigator(
            onNavigateToFiles = onNavigateToFiles,
            onNavigateToOpenedShare = onNavigateToOpenedShare,
        )
    }
    composable("account/orders") {
        PlatformOrdersNavigator()
    }
    composable("account/settings") {
        // When a holder exists, the settings screen gets a launcher that stores its onSuccess in
        // the holder and opens the bind-phone route, and the bind page runs that callback once
        // after a successful bind. Without a holder, the launcher is null.
        AccountSettingsNavigator(
            if (bindPhoneOnSuccess != null) {
                { onSuccess ->
                    bindPhoneOnSuccess.callback = onSuccess
                    navController.navigate("account/task-center/bind-phone")
                }
            } else {
                null
            },
            onLogout,
        )
    }
    // The argument from identity verification is ignored and no success callback is stored, so a
    // successful bind started here only pops back to this page.
    composable("account/identity") {
        IdentityVerificationNavigator { _ ->
            navController.navigate("account/task-center/bind-phone")
        }
    }
    composable("account/passkey") {
        PasskeyNavigator()
    }
    composable("account/devices") {
        DevicesNavigator()
    }
    composable("account/profile-home") {
        ProfileHomeSettingsNavigator(onNavigateToUserProfile)
    }
    composable("account/share-prefs") {
        SharePreferencesNavigator()
    }
    composable("account/storage") {
        ClearCacheNavigator()
    }
    composable("account/about") {
        AboutNavigator()
    }
    composable("account/preferences") {
        // May be null. In that case only the local selection changes and no app-wide theme
        // controller is updated.
        val themeController = LocalAppThemeController.current
        val initialMode = rememberInitialThemeMode()
        // Seeded once from the stored mode; only onThemeModeChange changes the selection afterwards.
        var themeMode by remember { mutableStateOf(initialMode) }
        PreferencesNavigator(
            themeMode = themeMode,
            onThemeModeChange = { mode ->
                themeMode = mode
                themeController?.mode = mode
            },
        )
    }
    // 关系列表：每种各一条独立详情路由。
    composable("account/relations/0") {
        // The first argument selects the list. Lists 0 and 1 are registered as two fixed routes
        // rather than as one route with an argument.
        RelationsNavigator(0, onNavigateToUserProfile, onSendMessage)
    }
    composable("account/relations/1") {
        RelationsNavigator(1, onNavigateToUserProfile, onSendMessage)
    }
    composable("account/wallet/recharge") {
        // The history type is a fixed string per route. In detailTitleForRoute,
        // account/wallet/traffic has its own traffic title, while recharge and consumption share
        // my_fish_snacks.
        WalletHistoryNavigator("recharge")
    }
    composable("account/wallet/consumption") {
        WalletHistoryNavigator("consumption")
    }
    composable("account/wallet/traffic") {
        WalletHistoryNavigator("traffic")
    }
}
