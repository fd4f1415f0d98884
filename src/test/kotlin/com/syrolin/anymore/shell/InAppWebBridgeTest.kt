package com.syrolin.anymore.shell

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syrolin.anymore.feature.main.bridge.BridgeWebScreen
import com.syrolin.anymore.navigation.main.DesktopMainTab
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.navigation.main.MobileMainTab
import com.syrolin.anymore.testing.StubServers
import com.syrolin.lib.web.bridge.api.BridgeOrigins
import com.syrolin.stubs.server.MainShellArea
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The in-app web page loads its URL, and a bridge call the page posts (an embed ticket) reaches the
 * app's bridge host and is answered with the ticket the server issued. WebView renders nothing
 * under Robolectric, so the page's side is played by the test.
 */
@RunWith(AndroidJUnit4::class)
class InAppWebBridgeTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun pageLoadsAndItsBridgeCallIsAnswered() {
        StubServers.loginAs("web-user")
        val url = BridgeOrigins.PAN_BRIDGE_TEST_URL
        compose.show { BridgeWebScreen(url, MainNavigationState(MobileMainTab.Home, DesktopMainTab.Home), onBack = {}) }
        compose.waitUntil(10_000) { webView() != null }
        val web = shadowOf(webView()!!)
        assertEquals(url, web.lastLoadedUrl)

        val page = web.getJavascriptInterface("NativeBridgeHost")
        compose.runOnUiThread {
            page.javaClass.getMethod("postMessage", String::class.java)
                .invoke(page, """{"id":"call-1","name":"auth.getEmbedTicket","params":{}}""")
        }

        val tickets = StubServers.server.area<MainShellArea>().embedTickets
        // The answer is posted to the WebView's looper, which waitUntil alone does not run.
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            tickets.keys.any { ticket -> web.lastEvaluatedJavascript.orEmpty().let { "call-1" in it && ticket in it } }
        }
    }

    private fun webView(): WebView? = find(compose.activity.window.decorView)

    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
