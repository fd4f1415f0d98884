package com.syrolin.anymore

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.composeapp.generated.resources.Res as ComposeAppRes
import anymore.composeapp.generated.resources.privacy_consent_agree_continue
import anymore.feature_login.generated.resources.Res as LoginRes
import anymore.feature_login.generated.resources.navigate_register
import anymore.feature_main.generated.resources.Res as MainRes
import anymore.feature_main.generated.resources.tab_home
import anymore.feature_register.generated.resources.Res as RegisterRes
import anymore.feature_register.generated.resources.register_and_login
import com.syrolin.anymore.auth.agreeIfAsked
import com.syrolin.anymore.auth.awaitText
import com.syrolin.anymore.auth.click
import com.syrolin.anymore.auth.fill
import com.syrolin.anymore.testing.StubServers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A fresh install, from MainActivity: privacy consent, register (which logs in), the Home tab greeting the user. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AppJourneyTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun freshInstallToHome() {
        val server = StubServers.server
        compose.awaitText(ComposeAppRes.string.privacy_consent_agree_continue)
        compose.click(ComposeAppRes.string.privacy_consent_agree_continue)

        compose.awaitText(LoginRes.string.navigate_register)
        compose.click(LoginRes.string.navigate_register)
        compose.fill("journey1", "journey-pass", "journey-pass")
        compose.click(RegisterRes.string.register_and_login)
        compose.agreeIfAsked()

        compose.awaitText(MainRes.string.tab_home)
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("journey1", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("journey-pass", server.accounts.find("journey1")?.password)
    }
}
