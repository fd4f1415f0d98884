package com.syrolin.anymore.me

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_change_password
import anymore.feature_account.generated.resources.account_save_failed
import anymore.feature_account.generated.resources.change_password_submit
import com.syrolin.anymore.feature.account.AccountSettingsNavigator
import com.syrolin.anymore.feature.account.ui.changepassword.ChangePasswordScreen
import com.syrolin.anymore.feature.account.ui.changepassword.ChangePasswordViewModel
import com.syrolin.anymore.feature.account.ui.changepassword.Contract
import com.syrolin.anymore.service.auth.AuthWiring
import com.syrolin.anymore.service.auth.domain.LoginCredentials
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aChangedPasswordIsTheOneThatLogsIn() {
        val user = StubServers.loginAs("rae", password = "secret-1")
        compose.setContent { AppTheme { AccountSettingsNavigator() } }
        compose.click(Res.string.account_change_password)
        compose.awaitText(Res.string.change_password_submit)
        compose.fill("secret-1", "secret-22", "secret-22")
        compose.click(Res.string.change_password_submit)
        compose.awaitServer { user.password == "secret-22" }
        val login = { password: String -> runBlocking { AuthWiring.loginUseCase.login(LoginCredentials("rae", password)) } }
        assertTrue(login("secret-22") is AppResult.Success)
        assertFalse(login("secret-1") is AppResult.Success)
    }

    @Test
    fun aFailureWithoutAMessageShowsTheSaveFailedText() {
        val state = Contract.State(errorMessage = ChangePasswordViewModel.ERROR_SUBMIT_FAILED)
        compose.setContent { AppTheme { ChangePasswordScreen(state) {} } }
        compose.awaitText(Res.string.account_save_failed)
    }
}
