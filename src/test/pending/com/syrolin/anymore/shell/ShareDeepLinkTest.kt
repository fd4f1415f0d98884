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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Share links reach the main screen through the collector App runs for the launch link and for
 * links that arrive later: both open the share page, and a malformed link changes nothing.
 */
@RunWith(AndroidJUnit4::class)
class ShareDeepLinkTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun shareLinksOpenTheSharePageAndMalformedOnesAreIgnored() {
        StubServers.loginAs("link-user")
        val state = MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home)
        val links = DeepLinkCollector(state)

        runBlocking { links.emit("https://www.appsite.example/view_share?short_url=first-share&pickup_code=ab12") }
        compose.show { MainNavigator(state) }
        compose.awaitText("first-share")

        runBlocking { links.emit("not a link at all") }
        compose.waitForIdle()
        assertNull(state.pendingMobileSubDestination)
        assertEquals(MobileMainTab.Home, state.mobileTab)

        runBlocking { links.emit("anymore://view_share?short_url=second-share&pickup_code=cd34") }
        compose.awaitText("second-share")
    }
}
