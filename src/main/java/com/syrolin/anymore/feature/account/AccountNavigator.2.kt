package com.syrolin.anymore.feature.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.syrolin.anymore.navigation.main.MembershipPresentationMode

const val AccountRootRoute = "account/root"

private fun NavGraphBuilder.accountNavGraph(
    controller: NavHostController,
    onRoute: (String) -> Unit,
    detailBuilder: (String, Map<String, Any?>, (MembershipPresentationMode) -> Unit) -> Unit,
    onDetailBack: () -> Unit,
    detailOptions: (String, Map<String, Any?>, Boolean) -> Unit,
    holder: BindPhoneSuccessHolder,
    onProfileBack: () -> Unit,
    taskMenuState: State<AccountTaskMenuState>,
    membershipModes: MutableState<Map<String, MembershipPresentationMode>>,
) {
    composable(AccountRootRoute) {
        // Keyed on controller, so the same navigate lambda is kept across recompositions until the
        // controller changes.
        val navigate = remember(controller) { { r: String -> controller.navigate(r) } }
        ProfileRootScreen(
            onNavigate = navigate,
            onBack = onProfileBack,
            showEntry = readTaskMenuState(taskMenuState).showEntry,
            showPending = readTaskMenuState(taskMenuState).showPending,
        )
    }
    // The modes map is read once, when this graph is built, so detail routes get that snapshot;
    // later writes from navigateMembershipGuide reach them only if the graph is built again.
    accountDetailRoutes(
        this,
        controller,
        readMembershipModes(membershipModes),
        { mode: MembershipPresentationMode -> navigateMembershipGuide(controller, membershipModes, mode) },
        onRoute,
        detailBuilder,
        onDetailBack,
        detailOptions,
        holder,
        onProfileBack,
    )
}

private fun readMembershipModes(state: MutableState<Map<String, MembershipPresentationMode>>): Map<String, MembershipPresentationMode> = state.value

// Records the requested presentation mode for the target route before navigating;
// the full mode navigates without recording anything.
internal fun navigateMembershipGuide(controller: NavHostController, membershipModes: MutableState<Map<String, MembershipPresentationMode>>, mode: MembershipPresentationMode) {
    when (mode) {
        MembershipPresentationMode.TrafficOnly -> {
            // The mode is written before navigating, so the state already holds it when the route
            // is entered; adding to the map yields a new map and replaces any earlier mode for
            // this route.
            writeMembershipModes(membershipModes, readMembershipModes(membershipModes) + ("account/membership/traffic" to mode))
            controller.navigate("account/membership/traffic")
        }
        MembershipPresentationMode.MembershipOnly -> {
            writeMembershipModes(membershipModes, readMembershipModes(membershipModes) + ("account/membership" to mode))
            controller.navigate("account/membership")
        }
        // A mode recorded earlier for this route by MembershipOnly is left in place.
        MembershipPresentationMode.Full -> controller.navigate("account/membership")
    }
}
