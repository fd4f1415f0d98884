/*
 * Function-valued callback that opens the membership guide from the profile overlay, using the nav
 * controller, route-to-mode map state and selected overlay section it was built with, so callers
 * only supply the presentation mode.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.ProfileOverlaySection

private class ProfileOverlayMembershipGuideCallback(
    private val navController: NavHostController,
    private val routePresentationModes: MutableState<Map<String, MembershipPresentationMode>>,
    private val selectedSection: MutableState<ProfileOverlaySection>,
) : (MembershipPresentationMode) -> Unit {
    /**
     * The incoming mode goes in as presentationMode, and the selected-section state is passed
     * along with the mode map.
     */
    override fun invoke(mode: MembershipPresentationMode) {
        navigateMembershipGuide(
            controller = navController,
            modes = routePresentationModes,
            section = selectedSection,
            presentationMode = mode,
        )
    }
}
