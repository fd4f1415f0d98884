package com.syrolin.anymore.auth

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.feature_login.generated.resources.Res as LoginRes
import anymore.feature_login.generated.resources.btn_login
import com.syrolin.anymore.MainActivity
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.testing.StubServers
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A login record whose session the server no longer knows: the launcher goes to main, main's first call is answered
 * with status 403, and App's token-expiry logout takes the app back to the login screen.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SessionExpiryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun expiredSessionReturnsToLogin() {
        StubServers.server
        AppPreferences.privacyAccepted = true
        LightDatabase.sessionToken = "ended-on-the-server"
        LightDatabase.loginRecordValid = true
        ActivityScenario.launch(MainActivity::class.java)

        compose.awaitText(LoginRes.string.btn_login)
        assertFalse(LightDatabase.hasValidLoginSession())
    }
}
