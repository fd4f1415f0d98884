package com.syrolin.anymore.shell

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syrolin.anymore.feature.main.ui.AdPopupOverlay
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.Ad
import com.syrolin.stubs.server.MainShellArea
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The popup ad the ad service serves is shown, its impression counted, and closing it is reported. */
@RunWith(AndroidJUnit4::class)
class AdPopupTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun popupIsShownAndItsCloseReported() {
        val ads = StubServers.server.area<MainShellArea>()
        ads.ads += Ad(campaignId = 41, slotCode = "app_popup", slotType = "popup", title = "Spring storage sale")
        StubServers.loginAs("ad-user")

        compose.show { AdPopupOverlay() }
        compose.awaitText("Spring storage sale")
        compose.waitUntil(10_000) { ads.adCount("impression", 41) == 1 }
        compose.clickText("✕")

        compose.waitUntil(10_000) { ads.adCount("close", 41) == 1 }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Spring storage sale").fetchSemanticsNodes().isEmpty() }
    }
}
