package com.syrolin.anymore.shell

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.syrolin.anymore.feature.home.HomeNavigator
import com.syrolin.anymore.feature.main.ui.AdPopupOverlay
import com.syrolin.anymore.service.ad.AdStore
import com.syrolin.anymore.service.ad.domain.AdSlotCode
import com.syrolin.anymore.testing.StubServers
import com.syrolin.lib.environment.Environment
import com.syrolin.lib.i18n.generated.resources.Res
import com.syrolin.lib.i18n.generated.resources.client_release_later
import com.syrolin.lib.i18n.generated.resources.client_release_title
import com.syrolin.stubs.server.Ad
import com.syrolin.stubs.server.ClientUpdateArea
import com.syrolin.stubs.server.MainShellArea
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Home offers a newer release the server publishes; the ad popup waits until that prompt is closed. */
@RunWith(AndroidJUnit4::class)
// A phone-sized window: on the default one the dialog's buttons fall below the card's height cap.
@Config(qualifiers = "w411dp-h891dp")
class UpdatePromptTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules = withTestActivity(compose)

    @Test
    fun homeOffersTheNewReleaseBeforeThePopup() {
        val server = StubServers.server
        val app = Environment.app
        server.area<ClientUpdateArea>().releases += ClientUpdateArea.Release(
            app.releaseKey, app.track, "9.9.9", app.buildNumber + 1, downloadUrl = "${server.baseUrl}/downloads/anymore-9.9.9.apk",
        )
        server.area<MainShellArea>().ads += Ad(campaignId = 63, slotCode = "app_popup", slotType = "popup", title = "Autumn storage sale")
        StubServers.loginAs("update-user")

        compose.show {
            HomeNavigator()
            AdPopupOverlay()
        }
        val title = text(Res.string.client_release_title, "9.9.9")
        compose.awaitText(title)
        compose.waitUntil(10_000) { AdStore.items(AdSlotCode.AppPopup).isNotEmpty() }
        compose.mainClock.advanceTimeBy(2_000)
        assertTrue(compose.onAllNodesWithText("Autumn storage sale").fetchSemanticsNodes().isEmpty())

        // The dialog's button: its window is the last root.
        compose.onAllNodesWithText(text(Res.string.client_release_later)).onLast().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isEmpty() }
        compose.awaitText("Autumn storage sale")
    }
}
