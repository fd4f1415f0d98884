package com.syrolin.anymore.me

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_confirm_bind
import anymore.feature_account.generated.resources.account_send_code
import com.syrolin.anymore.feature.account.ui.bindphone.BindPhoneDialog
import com.syrolin.anymore.feature.account.ui.bindphone.BindPhoneNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aPhoneIsBoundWithTheCodeTheServerPrinted() {
        val user = StubServers.loginAs("quinn")
        val mobile = "13800138000"
        var bound = false
        compose.setContent { AppTheme { BindPhoneNavigator(onBindSuccess = { bound = true }) } }
        compose.fill(mobile)
        compose.click(Res.string.account_send_code)
        compose.awaitServer { StubServers.server.accounts.lastCode(mobile) != null }
        compose.fill(mobile, StubServers.server.accounts.lastCode(mobile)!!)
        compose.click(Res.string.account_confirm_bind)
        compose.awaitServer { user.phone == mobile }
        compose.awaitServer { bound }
        assertTrue(bound)
    }

    @Test
    fun aSecondTapOnTheDialogsConfirmWhileBindingSendsNoSecondBind() {
        val user = StubServers.loginAs("reed")
        val mobile = "13800138001"
        var bound = false
        compose.setContent { AppTheme { BindPhoneDialog(visible = true, onDismissRequest = {}, onBindSuccess = { bound = true }) } }
        compose.fill(mobile)
        compose.click(Res.string.account_send_code)
        compose.awaitServer { StubServers.server.accounts.lastCode(mobile) != null }
        compose.fill(mobile, StubServers.server.accounts.lastCode(mobile)!!)
        val confirm = compose.onAllNodesWithText(text(Res.string.account_confirm_bind))[0]
        // Two taps 300 ms apart: the frames between them run, the first bind's answer is not taken in yet.
        confirm.performTouchInput { click(); advanceEventTime(300); click() }
        compose.awaitServer { user.phone == mobile && bound }
        // A second bind finds the code used up and is refused; its message would show over the form.
        assertFalse(runCatching { compose.awaitText("验证码错误", timeoutMillis = 3_000) }.isSuccess)
    }
}
