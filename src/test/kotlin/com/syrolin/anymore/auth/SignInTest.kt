package com.syrolin.anymore.auth

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.feature_login.generated.resources.Res as LoginRes
import anymore.feature_login.generated.resources.error_invalid_password
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.testing.StubServers
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Logging in and out from the login screen that MainActivity reaches, against the replacement server. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class SignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServers.server

    @Before
    fun startAtLogin() = compose.startAtLogin()

    @Test
    fun wrongPasswordShowsTheLoginError() {
        val user = server.accounts.register("wrong-pass-user", "secret-1")!!
        compose.fill(user.username, "not-${user.password}")
        compose.logIn()

        compose.awaitText(LoginRes.string.error_invalid_password)
        assertFalse(LightDatabase.hasValidLoginSession())
    }
}
