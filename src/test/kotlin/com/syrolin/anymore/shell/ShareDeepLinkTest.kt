package com.syrolin.anymore.shell

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syrolin.anymore.DeepLinkCollector
import com.syrolin.anymore.feature.main.MainNavigator
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.testing.StubServers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.syrolin.stubs.server.DeviceLinkArea
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Share links reach the main screen through the collector App runs for the launch link and for
 * links that arrive later: both open the share page, a link's device id is reported, and a malformed
 * link changes nothing.
 */
@RunWith(AndroidJUnit4::class)
class ShareDeepLinkTest {
    private companion object {
        const val WDI = "a1b2c3d4e5f60718293a4b5c6d7e8f90"
    }

    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun shareLinksOpenTheSharePageAndMalformedOnesAreIgnored() {
        StubServers.loginAs("link-user")
        val state = MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home)
        val links = DeepLinkCollector(state)

        runBlocking { links.emit("https://www.appsite.example/view_share?short_url=first-share&pickup_code=ab12&wdi=$WDI") }
        compose.show { MainNavigator(state) }
        compose.awaitText("first-share")
        compose.waitUntil(10_000) { StubServers.server.area<DeviceLinkArea>().links.values.any { WDI in it } }

        runBlocking { links.emit("not a link at all") }
        compose.waitForIdle()
        assertNull(state.pendingMobileSubDestination)
        assertEquals(MobileMainTab.Home, state.mobileTab)

        runBlocking { links.emit("anymore://view_share?short_url=second-share&pickup_code=cd34") }
        compose.awaitText("second-share")
    }
}
