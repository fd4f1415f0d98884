package com.syrolin.anymore.auth

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.feature_login.generated.resources.Res as LoginRes
import anymore.feature_login.generated.resources.btn_login
import anymore.feature_main.generated.resources.Res as MainRes
import anymore.feature_main.generated.resources.tab_me
import com.syrolin.anymore.feature.captcha.CaptchaNavigator
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the login screen that MainActivity reaches: wrong passwords until the server asks for the captcha, whose
 * route App pushes; once it is solved the login goes on to main.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class CaptchaLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServers.server

    @Test
    fun failedLoginsLeadThroughTheCaptchaToMain() {
        val user = server.accounts.register("captcha-user", "secret-1")!!
        compose.startAtLogin()

        compose.fill(user.username, "wrong")
        repeat(3) {
            compose.logIn()
            // The button is enabled again once the answer is in.
            compose.await { compose.onAllNodes(hasText(text(LoginRes.string.btn_login)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        }
        compose.fill(user.username, user.password)
        compose.logIn()
        compose.solveCaptcha(server)

        compose.awaitText(LoginRes.string.btn_login)
        compose.logIn()
        compose.awaitText(MainRes.string.tab_me)
        assertTrue(LightDatabase.hasValidLoginSession())
    }

    @Test
    fun eachClickOnTheCaptchaIsNumberedInTurn() {
        StubServers.businessApi()
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent { AppTheme { CaptchaNavigator(onVerificationSuccess = {}) } }
        }
        compose.await { compose.onAllNodesWithContentDescription("captcha").fetchSemanticsNodes().isNotEmpty() }
        listOf(0.25f, 0.75f).forEach { x ->
            compose.onNodeWithContentDescription("captcha").performTouchInput { click(Offset(x * width, height / 2f)) }
        }
        compose.waitForIdle()
        compose.onNodeWithText("1").assertExists()
        compose.onNodeWithText("2").assertExists()
    }
}
