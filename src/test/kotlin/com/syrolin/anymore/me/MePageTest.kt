package com.syrolin.anymore.me

import com.syrolin.anymore.feature.account.AccountNavigator
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MePageTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun mePageShowsTheLoggedInUsersName() {
        StubServers.loginAs("mia").nickname = "Mia Sun"
        compose.setContent { AppTheme { AccountNavigator() } }
        compose.awaitText("Mia Sun")
    }
}
