package com.syrolin.anymore.me

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_save
import com.syrolin.anymore.feature.account.AccountSettingsNavigator
import com.syrolin.anymore.service.account.AccountWiring
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun anEditedNicknameIsSavedAndShownAgain() {
        val user = StubServers.loginAs("pat")
        compose.setContent { AppTheme { AccountSettingsNavigator() } }
        compose.awaitText("@pat")
        compose.fill("Pat Rivers")
        compose.click(Res.string.account_save)
        compose.awaitServer { user.nickname == "Pat Rivers" }
        // Read back through the app's own account service.
        val info = runBlocking { AccountWiring.getAccountInfoUseCase() } as AppResult.Success
        assertEquals("Pat Rivers", info.data?.nickname)
        compose.awaitText("Pat Rivers")
    }
}
