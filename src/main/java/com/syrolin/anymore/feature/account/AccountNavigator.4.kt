package com.syrolin.anymore.feature.account

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.syrolin.anymore.feature.account.ui.toRoute
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.ProfileOverlaySection

private const val PROFILE_ROOT_ROUTE = "account/root"
private const val FULL_MEMBERSHIP_ROUTE = "account/membership"
private const val TRAFFIC_MEMBERSHIP_ROUTE = "account/membership/traffic"

internal fun navigateMembershipGuide(
  controller: NavHostController,
  modes: MutableState<Map<String, MembershipPresentationMode>>,
  section: MutableState<ProfileOverlaySection>,
  presentationMode: MembershipPresentationMode,
) {
  // MembershipOnly and Full share one route, so only the mode map tells them apart. TrafficOnly
  // has its own route.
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
  // The section is updated before navigating, so the start route derived from it matches the
  // screen being shown.
  section.value = ProfileOverlaySection.Membership
  // launchSingleTop keeps a repeated request for the current route from stacking a duplicate
  // entry.
  controller.navigate(route) { launchSingleTop = true }
}

private fun ProfileOverlaySection.selectOverlaySection(
  controller: NavHostController,
  section: MutableState<ProfileOverlaySection>,
  modes: MutableState<Map<String, MembershipPresentationMode>>,
) {
  section.value = this
  // Dropping the recorded mode makes a membership route picked from the section list fall back to
  // Full instead of keeping an earlier restricted view.
  modes.value = modes.value - toRoute()
  controller.navigate(toRoute()) { launchSingleTop = true }
}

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
  // This is read from state on every recomposition, so it follows section changes made by
  // navigateMembershipGuide.
  val startRoute = start.value.toRoute()
  val routeModes = modes.value
  // Keyed only on controller. The lambda gets the MutableState holders, not their values, so it
  // stays current without being recreated.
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
  // With showRoot, startDestination is ignored.
  val effectiveStart = if (showRoot) "account/root" else startDestination
  NavHost(
    navController = controller,
    startDestination = effectiveStart,
    modifier = Modifier.Companion.fillMaxSize(),
  ) {
    // The root route exists in the graph only when showRoot is true. The overlay passes false, so
    // it cannot navigate to the root route.
    if (showRoot) {
      composable(route = rootRoute) {
        ProfileRootScreen(
          onNavigate = remember(controller) { { route -> controller.navigate(route) } },
          onLogout = onLogout,
          true,
          false,
        )
      }
    }
    accountDetailRoutes(
      controller = controller,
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
