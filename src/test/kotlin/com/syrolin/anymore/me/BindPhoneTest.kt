package com.syrolin.anymore.me

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_confirm_bind
import anymore.feature_account.generated.resources.account_send_code
import com.syrolin.anymore.feature.account.ui.bindphone.BindPhoneNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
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
}
