package com.syrolin.anymore.shell

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syrolin.anymore.feature.main.ui.AdSessionHost
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.navigation.main.MobileSubDestination
import com.syrolin.anymore.navigation.main.ProfileOverlaySection
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.Ad
import com.syrolin.stubs.server.MainShellArea
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Tapping an ad reports the click, and its internal link opens the page in the app: here the check-in page. */
@RunWith(AndroidJUnit4::class)
class AdLandingTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun clickIsReportedAndTheLinkOpensInTheApp() {
        val ads = StubServers.server.area<MainShellArea>()
        ads.ads += Ad(campaignId = 52, slotCode = "app_popup", slotType = "popup", title = "Daily bonus", linkUrl = "/usercenter/checkin")
        StubServers.loginAs("ad-click-user")
        val state = MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home)

        compose.show { AdSessionHost(state, false) }
        compose.awaitText("Daily bonus")
        // The card's button, with the creative's default text.
        compose.clickText("查看详情")

        compose.waitUntil(10_000) { ads.adCount("click", 52) == 1 }
        compose.waitUntil(10_000) { state.pendingMobileSubDestination == MobileSubDestination.ProfileSection(ProfileOverlaySection.CheckIn) }
    }
}
