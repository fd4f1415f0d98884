package com.syrolin.anymore.shell

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.download
import com.syrolin.anymore.BusinessActionHost
import com.syrolin.anymore.feature.file.store.FileStoreNavigator
import com.syrolin.anymore.files.TALL_SCREEN
import com.syrolin.anymore.files.openActionsOf
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MembershipInitialTab
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.navigation.main.MobileSubDestination
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.FilesArea
import com.syrolin.stubs.server.MembershipArea
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A user whose month of traffic is used up downloads a file; the server's insufficient-traffic
 * answer brings up the buy-traffic guidance, whose banner opens the traffic purchase page.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = TALL_SCREEN)
class TrafficPromptTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun downloadWithoutTrafficOpensTheTrafficPrompt() {
        val server = StubServers.server
        val me = StubServers.loginAs("thrifty-user")
        server.area<FilesArea>().put(me.uid, "temp", "/clip.mp4", byteArrayOf(1, 2, 3))
        // Earlier downloads have used the free plan's 10 GB of this month.
        server.area<MembershipArea>().spend(me.uid, 10 * MembershipArea.GB)
        val state = MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home)

        compose.show {
            BusinessActionHost(state, false)
            FileStoreNavigator()
        }
        compose.openActionsOf("clip.mp4")
        compose.clickText(text(Res.string.download))
        // The guidance is a banner image alone, the dialog's only clickable node.
        compose.waitUntil(15_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and hasAnyAncestor(isDialog())).performClick()

        compose.waitUntil(5_000) {
            state.pendingMobileSubDestination == MobileSubDestination.ProfileSection(
                ProfileOverlaySection.Membership,
                MembershipInitialTab.Traffic,
                MembershipPresentationMode.TrafficOnly,
            )
        }
    }
}
