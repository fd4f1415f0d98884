package com.syrolin.anymore.shell

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syrolin.anymore.MainActivity
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.testing.StubServers
import com.syrolin.stubs.server.DeviceLinkArea
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A signed-in user's MainActivity opens the share page for the launch link and for a link its onNewIntent receives. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class ShareLinkIntentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun launchAndNewIntentLinksOpenTheSharePage() {
        val user = StubServers.loginAs("intent-link-user")
        LightDatabase.sessionToken = BusinessSession.sessionToken!!
        LightDatabase.loginRecordValid = true
        AppPreferences.privacyAccepted = true
        val view = { link: String -> Intent(Intent.ACTION_VIEW, Uri.parse(link)) }
        val wdi = "0f1e2d3c4b5a69788796a5b4c3d2e1f0"
        val launchLink = view("anymore://view_share?short_url=start-share&pickup_code=ab12")
        val webLink = view("https://www.appsite.example/view_share?short_url=later-share&pickup_code=cd34&wdi=$wdi")
        // Another app hands both links on: the package manager resolves each to MainActivity.
        val pm = ApplicationProvider.getApplicationContext<Context>().packageManager
        for (link in listOf(launchLink, webLink)) {
            assertEquals(listOf(MainActivity::class.java.name), pm.queryIntentActivities(link, 0).map { it.activityInfo.name })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, launchLink).setup()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("start-share", substring = true).fetchSemanticsNodes().isNotEmpty() }

        val running = activity.get()
        activity.newIntent(webLink)
        compose.waitUntil(15_000) { compose.onAllNodesWithText("later-share", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The running activity takes the link: the app is not started over.
        assertFalse(running.isDestroyed)
        compose.waitUntil(10_000) { wdi in StubServers.server.area<DeviceLinkArea>().links[user.uid].orEmpty() }
    }
}
