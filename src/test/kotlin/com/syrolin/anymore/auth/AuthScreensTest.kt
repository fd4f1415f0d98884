package com.syrolin.anymore.auth

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import anymore.composeapp.generated.resources.Res as ComposeAppRes
import anymore.composeapp.generated.resources.privacy_consent_agree_continue
import anymore.composeapp.generated.resources.privacy_consent_disagree
import anymore.composeapp.generated.resources.privacy_consent_disagree_exit
import anymore.feature_register.generated.resources.Res as RegisterRes
import anymore.feature_register.generated.resources.register_and_login
import anymore.feature_reset.generated.resources.Res as ResetRes
import anymore.feature_reset.generated.resources.btn_back_to_login
import anymore.feature_reset.generated.resources.btn_send_code
import anymore.feature_reset.generated.resources.btn_submit_reset
import anymore.feature_reset.generated.resources.reset_success_title
import com.syrolin.anymore.feature.captcha.CaptchaNavigator
import com.syrolin.anymore.feature.launcher.LauncherEntry
import com.syrolin.anymore.feature.login.platform.PasskeyActivityHolder
import com.syrolin.anymore.feature.passkey.platform.performPasskeyAssertion
import com.syrolin.anymore.feature.passkey.platform.performPasskeyRegistration
import com.syrolin.anymore.feature.register.RegisterEntry
import com.syrolin.anymore.feature.reset.ResetEntry
import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.lib.database.LightDatabase
import com.syrolin.anymore.privacy.PrivacyConsentGate
import com.syrolin.anymore.service.api.provider.BusinessApiProvider
import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.auth.AuthWiring
import com.syrolin.anymore.service.auth.domain.LoginCredentials
import com.syrolin.anymore.service.auth.domain.PasskeyLoginInput
import com.syrolin.anymore.service.passkey.PasskeyWiring
import com.syrolin.anymore.service.passkey.domain.RegisterPasskeyInput
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.file.store.StorageScope
import com.syrolin.lib.file.store.resolve
import com.syrolin.lib.foundation.AppResult
import com.syrolin.stubs.server.SignInArea
import com.syrolin.stubs.server.User
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager

/** The sign-in screens, each driven on its own against the replacement server, on a phone-sized screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AuthScreensTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(hostActivity()).around(rule)

    private val server = StubServers.server

    @Test
    fun decliningThePrivacyGateTwiceExits() {
        AppPreferences.privacyAccepted = false
        var exited = false
        rule.setContent { PrivacyConsentGate(onAccepted = {}, onExit = { exited = true }) }
        rule.click(ComposeAppRes.string.privacy_consent_disagree)
        rule.click(ComposeAppRes.string.privacy_consent_disagree_exit)

        assertTrue(exited)
        assertFalse(AppPreferences.privacyAccepted)
    }

    @Test
    fun acceptingThePrivacyGateRecordsConsent() {
        var accepted = false
        rule.setContent { PrivacyConsentGate(onAccepted = { accepted = true }, onExit = {}) }
        rule.click(ComposeAppRes.string.privacy_consent_agree_continue)

        assertTrue(accepted)
        assertTrue(AppPreferences.privacyAccepted)
    }

    @Test
    fun launcherFetchesTheLeafCertificateThenGoesToAuth() {
        LightDatabase.clearAuthSession()
        var auth = false
        rule.setContent { AppTheme { LauncherEntry(onNavigateToAuth = { auth = true }, onNavigateToMain = {}) } }

        rule.await { auth }
        assertTrue(File(StorageScope.SECURITY.resolve("leaf.p12").toString()).length() > 0)
        assertTrue(BusinessApiProvider.isRegistered())
    }

    @Test
    fun launcherGoesToMainWithAValidLoginRecord() {
        LightDatabase.sessionToken = "kept-token"
        LightDatabase.loginRecordValid = true
        var main = false
        rule.setContent { AppTheme { LauncherEntry(onNavigateToAuth = {}, onNavigateToMain = { main = true }) } }

        rule.await { main }
        assertEquals("kept-token", BusinessSession.sessionToken)
    }

    @Test
    fun registerLogsTheNewUserIn() {
        StubServers.businessApi()
        val name = "reg${ids.incrementAndGet()}user"
        var registered = false
        rule.setContent { AppTheme { RegisterEntry(onNavigateBack = {}, onRegisterSuccess = { registered = true }) } }
        rule.fill(name, "secret-7", "secret-7")
        rule.click(RegisterRes.string.register_and_login)
        rule.agreeIfAsked()

        rule.await { registered }
        assertEquals("secret-7", server.accounts.find(name)?.password)
        assertTrue(LightDatabase.hasValidLoginSession())
    }

    @Test
    fun resetPasswordWithTheTextedCode() {
        StubServers.businessApi()
        val user = newUser().apply { phone = "1380000${1000 + ids.incrementAndGet()}" }
        var back = false
        rule.setContent { AppTheme { ResetEntry(onNavigateBack = { back = true }) } }
        rule.fill(user.username, user.phone)
        rule.click(ResetRes.string.btn_send_code)
        rule.awaitText(ResetRes.string.btn_submit_reset)

        rule.fill(server.accounts.lastCode(user.phone)!!, "fresh-pass", "fresh-pass")
        rule.click(ResetRes.string.btn_submit_reset)
        rule.awaitText(ResetRes.string.reset_success_title)
        rule.click(ResetRes.string.btn_back_to_login)

        assertTrue(back)
        assertTrue(runBlocking { AuthWiring.loginUseCase.login(LoginCredentials(user.username, "fresh-pass")) } is AppResult.Success)
    }

    @Test
    fun forcedCaptchaIsSolvedAndTheLoginGoesOn() {
        StubServers.businessApi()
        val user = newUser()
        // After three wrong passwords the server asks for the captcha before it checks any more.
        runBlocking { repeat(3) { AuthWiring.loginUseCase.login(LoginCredentials(user.username, "wrong")) } }
        val asked = runBlocking { AuthWiring.loginUseCase.login(LoginCredentials(user.username, user.password)) }
        assertTrue(asked is AppResult.Failure)

        var solved = false
        rule.setContent { AppTheme { CaptchaNavigator(onVerificationSuccess = { solved = true }) } }
        rule.solveCaptcha(server)

        rule.await { solved }
        assertTrue(runBlocking { AuthWiring.loginUseCase.login(LoginCredentials(user.username, user.password)) } is AppResult.Success)
    }

    @Test
    fun passkeyAddedInTheAccountLogsIn() {
        // Robolectric serves a credential system service that never answers; without it androidx.credentials
        // falls back to the manifest's provider, the passkey stand-in.
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        val user = StubServers.loginAs("pk${ids.incrementAndGet()}user")
        PasskeyActivityHolder.activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val challenge = (runBlocking { PasskeyWiring.beginRegistrationUseCase() } as AppResult.Success).data!!
        val created = rule.awaitResult { performPasskeyRegistration(challenge, user.uid.toString(), user.username, user.username) }!!
        assertTrue(runBlocking { PasskeyWiring.registerPasskeyUseCase(RegisterPasskeyInput(created, "robolectric")) } is AppResult.Success)
        runBlocking { AuthWiring.logoutUseCase() }

        val loginChallenge = (runBlocking { AuthWiring.getPasskeyLoginChallengeUseCase() } as AppResult.Success).data!!.challenge
        val assertion = rule.awaitResult { performPasskeyAssertion(loginChallenge) }!!
        val login = runBlocking { AuthWiring.passkeyLoginUseCase.login(PasskeyLoginInput(assertion, "robolectric")) }

        assertEquals(user.uid, (login as AppResult.Success).data!!.userId)
        assertTrue(LightDatabase.hasValidLoginSession())
        assertTrue(server.area<SignInArea>().passkeys.values.single { it.uid == user.uid }.lastUsedAt != null)
    }

    private fun newUser(): User = server.accounts.register("user${ids.incrementAndGet()}x", "secret-1")!!

    private companion object {
        val ids = AtomicInteger()
    }
}
