package com.syrolin.anymore.me

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.devices_confirm_kick_action
import com.syrolin.anymore.feature.account.DevicesNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun aDeviceSignedOutLosesItsSession() {
        val accounts = StubServers.server.accounts
        val user = StubServers.loginAs("tia")
        val tablet = accounts.login(user, "Tablet X")
        compose.setContent { AppTheme { DevicesNavigator() } }
        compose.awaitText("Tablet X", substring = true)
        compose.onAllNodes(hasText("Tablet X", substring = true))[0].performTouchInput { longClick() }
        compose.click(Res.string.devices_confirm_kick_action)
        compose.awaitServer { accounts.userOf(tablet.token) == null }
    }
}
