package com.syrolin.anymore.me

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.daily_checkin
import anymore.feature_account.generated.resources.me_title
import anymore.feature_account.generated.resources.membership_center
import anymore.feature_vip.generated.resources.Res as VipRes
import anymore.feature_vip.generated.resources.membership_tab_wallet
import com.syrolin.anymore.feature.account.AccountNavigator
import com.syrolin.anymore.feature.account.ProfileOverlayNavigatorContent
import com.syrolin.anymore.feature.account.ui.hero.ProfileHeroHeader
import com.syrolin.anymore.navigation.main.MembershipPresentationMode
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.component.AppRootTitleAreaHeight
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult
import com.syrolin.stubs.server.FilesArea
import com.syrolin.stubs.server.MembershipArea
import dev.chrisbanes.haze.rememberHazeState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MePageTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun mePageShowsTheLoggedInUsersName() {
        StubServers.loginAs("mia").nickname = "Mia Sun"
        compose.setContent { AppTheme { AccountNavigator() } }
        compose.awaitText("Mia Sun")
    }

    @Test
    fun theAccountInfoTheMeHeroReadsCountsTheStoredFilesAndTheMembership() {
        val user = StubServers.loginAs("noor")
        StubServers.server.area<FilesArea>().put(user.uid, "storage", "/docs/plan.txt", ByteArray(300))
        StubServers.server.area<FilesArea>().put(user.uid, "temp", "/clip.bin", ByteArray(200))
        StubServers.server.area<MembershipArea>().account(user.uid).apply { planCode = "silver"; expiresAt = MembershipArea.now() + 86400 }
        val info = (runBlocking { AccountWiring.getAccountInfoUseCase() } as AppResult.Success).data!!
        assertEquals(500L, info.storageUsedBytes)
        assertTrue(info.hasMembership)
        assertEquals("白银会员", info.membershipPlanName)
    }

    @Test
    fun theMeTitleSitsInTheMiddleOfItsAreaBelowTheStatusBar() {
        StubServers.loginAs("tia")
        compose.setContent { AppTheme { ProfileHeroHeader(0f, with(LocalDensity.current) { 24.dp.toPx() }, rememberHazeState()) } }
        val title = compose.onNodeWithText(text(Res.string.me_title)).getBoundsInRoot()
        assertEquals(24f + AppRootTitleAreaHeight / 2f, ((title.top + title.bottom) / 2).value, 1f)
    }

    @Test
    fun aTrafficMilestoneOnTheMeTabsCheckInOpensTheTrafficOnlyPage() {
        StubServers.loginAs("ivy")
        compose.setContent { AppTheme { AccountNavigator() } }
        compose.click(Res.string.daily_checkin)
        compose.click("100 MB流量奖励")
        compose.awaitText(Res.string.membership_center)
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText(text(VipRes.string.membership_tab_wallet))).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theTrafficGuideFromTheOverlaysCheckInKeepsCheckInBelowIt() {
        StubServers.loginAs("ash")
        lateinit var controller: NavHostController
        compose.setContent {
            AppTheme {
                controller = rememberNavController()
                val start = remember { mutableStateOf(ProfileOverlaySection.CheckIn) }
                val modes = remember { mutableStateOf(emptyMap<String, MembershipPresentationMode>()) }
                ProfileOverlayNavigatorContent(controller, start, modes, {}, { _, _, _ -> }, {}, { _, _, _ -> }, {})
            }
        }
        compose.click("100 MB流量奖励")
        compose.awaitServer { controller.currentBackStackEntry?.destination?.route == "account/membership/traffic" }
        compose.waitForIdle()
        assertEquals("account/membership/traffic", controller.currentBackStackEntry?.destination?.route)
        assertEquals("account/checkin", controller.previousBackStackEntry?.destination?.route)
        assertTrue(compose.onAllNodes(hasText(text(VipRes.string.membership_tab_wallet))).fetchSemanticsNodes().isEmpty())
    }
}
