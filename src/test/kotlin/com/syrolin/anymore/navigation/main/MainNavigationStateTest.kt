package com.syrolin.anymore.navigation.main

import com.syrolin.lib.deeplink.DeepLinkParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a parsed deep link lands in the main navigation state on the mobile layout. */
class MainNavigationStateTest {
    private val state = MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home)

    private fun open(url: String, signedIn: Boolean = true) =
        state.applyDeepLink(DeepLinkParser.parse(url)!!, isDesktop = false, isAuthenticated = signedIn)

    @Test
    fun shareWithPickupCodeOpensTheSharePage() {
        open("https://www.appsite.example/view_share?short_url=s1&pickup_code=c1&action=download")
        assertEquals(MobileSubDestination.ViewShare("s1", "c1", true), state.pendingMobileSubDestination)
        assertNull(state.shareAccessDialog)
    }

    @Test
    fun shareWithoutPickupCodeAsksForIt() {
        open("https://www.appsite.example/view_share?short_url=s2")
        assertEquals(ShareAccessDialogRequest("s2", "", false), state.shareAccessDialog)
        assertNull(state.pendingMobileSubDestination)
    }

    @Test
    fun webPageLinkIsDroppedWhenSignedOut() {
        open("https://www.appsite.example/webview?url=%2Fhelp", signedIn = false)
        assertNull(state.inAppWebUrl)
        open("https://www.appsite.example/webview?url=%2Fhelp")
        assertEquals("https://www.appsite.example/help", state.inAppWebUrl)
    }
}
