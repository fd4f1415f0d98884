package com.syrolin.anymore.auth

import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.ext.junit.runners.AndroidJUnit4
import anymore.feature_account.generated.resources.Res as AccountRes
import anymore.feature_account.generated.resources.logout
import anymore.feature_login.generated.resources.Res as LoginRes
import anymore.feature_login.generated.resources.btn_login
import anymore.feature_main.generated.resources.Res as MainRes
import anymore.feature_main.generated.resources.tab_me
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.testing.StubServers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Logging in from the login screen that MainActivity reaches, and out from the Me tab, against the replacement server.
 * The v2 rule runs composition coroutines (App's rememberCoroutineScope) on a standard test dispatcher, which the
 * rule's clock drives on the main thread, as the app's own dispatcher would: the v1 rule's unconfined one resumes
 * the logout routine on the thread that answered the server call.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class LogoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = StubServers.server

    @Before
    fun startAtLogin() = compose.startAtLogin()

    @Test
    fun logoutReturnsToLoginAndEndsTheServerSession() {
        val user = server.accounts.register("logout-user", "secret-1")!!
        compose.fill(user.username, user.password)
        compose.logIn()
        compose.awaitText(MainRes.string.tab_me)
        val token = LightDatabase.sessionToken
        assertTrue(server.accounts.sessions.containsKey(token))

        // The bar's item: the label's clickable node ("Me" is also a part of "Messages")
        compose.onAllNodesWithText(text(MainRes.string.tab_me)).filter(hasClickAction()).onLast().performClick()
        compose.awaitText(AccountRes.string.logout)
        // Scrolled into view the button sits under the floating tab bar, where a tap lands on the bar: its click action runs
        compose.onAllNodesWithText(text(AccountRes.string.logout))[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        compose.agreeIfAsked()

        compose.awaitText(LoginRes.string.btn_login)
        assertFalse(LightDatabase.hasValidLoginSession())
        compose.await { !server.accounts.sessions.containsKey(token) }
    }
}
