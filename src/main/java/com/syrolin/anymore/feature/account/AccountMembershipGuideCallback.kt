/*
 * Wraps membership-guide navigation as a plain function value, so it can be passed wherever a
 * (MembershipPresentationMode) -> Unit is expected.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.syrolin.anymore.navigation.main.MembershipPresentationMode

private class AccountMembershipGuideCallback(
    private val navController: NavHostController,
    private val routePresentationModes: MutableState<Map<String, MembershipPresentationMode>>,
) : (MembershipPresentationMode) -> Unit {
    /**
     * Each call hands navigateMembershipGuide the controller, the shared route-to-mode
     * MutableState itself (not a copy of its map), and the chosen mode.
     */
    override fun invoke(mode: MembershipPresentationMode) {
        navigateMembershipGuide(
            controller = navController,
            membershipModes = routePresentationModes,
            mode = mode,
        )
    }
}
