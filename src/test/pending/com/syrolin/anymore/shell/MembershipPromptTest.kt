package com.syrolin.anymore.shell

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.composeapp.generated.resources.Res as AppRes
import anymore.composeapp.generated.resources.business_action_membership_go
import anymore.composeapp.generated.resources.business_action_membership_title
import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.preview_member_only
import com.syrolin.anymore.BusinessActionHost
import com.syrolin.anymore.feature.discovery.DiscoveryPageEntry
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.navigation.main.MobileSubDestination
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.MainShellArea
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * A user without membership asks to preview a discovery image; the server's membership answer
 * brings up the membership prompt, whose button opens the membership purchase page.
 */
@RunWith(AndroidJUnit4::class)
class MembershipPromptTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun previewWithoutMembershipOpensThePrompt() {
        val server = StubServers.server
        val curator = server.accounts.register("painter", "secret-1")!!
        server.area<MainShellArea>().publish("Posters", "", curator, mapOf("poster.png" to byteArrayOf(1, 2, 3)))
        StubServers.loginAs("free-user")
        val state = MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home)

        compose.show {
            BusinessActionHost(state, false)
            DiscoveryPageEntry(onBack = {})
        }
        compose.clickText("Posters")
        compose.clickText("poster.png")
        compose.clickText(text(Res.string.preview_member_only))
        compose.awaitText(text(AppRes.string.business_action_membership_title))
        compose.clickText(text(AppRes.string.business_action_membership_go))

        compose.waitUntil(5_000) {
            state.pendingMobileSubDestination == MobileSubDestination.ProfileSection(
                ProfileOverlaySection.Membership,
                membershipPresentationMode = MembershipPresentationMode.MembershipOnly,
            )
        }
    }
}
