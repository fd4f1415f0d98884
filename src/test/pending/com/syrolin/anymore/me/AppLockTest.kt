package com.syrolin.anymore.me

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import anymore.feature_settings.generated.resources.Res
import anymore.feature_settings.generated.resources.app_lock_master_toggle
import anymore.feature_settings.generated.resources.app_lock_pin_wrong_remaining
import anymore.feature_settings.generated.resources.app_lock_unlock_title
import com.syrolin.anymore.feature.settings.applock.AppLockHost
import com.syrolin.anymore.feature.settings.applock.AppLockSettingsSection
import com.syrolin.anymore.feature.settings.applock.AppLockStore
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    private val compose = meComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    private fun enterPin(pin: String) {
        pin.forEach { digit ->
            compose.onAllNodesWithText(digit.toString())[0].performClick()
            compose.waitForIdle()
        }
    }

    @Test
    fun aPinLocksTheAppInTheBackgroundAndOnlyTheRightPinOpensIt() {
        compose.setContent {
            AppTheme {
                Box {
                    AppLockSettingsSection(rememberAppSnackbarHostState())
                    AppLockHost(onForgotPasscode = {})
                }
            }
        }
        compose.click(Res.string.app_lock_master_toggle)
        enterPin("246810")
        enterPin("246810")
        compose.waitUntil(10_000) { AppLockStore.isEnabled && AppLockStore.activeFlow == null }
        assertFalse(AppLockStore.isLocked)

        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.awaitText(Res.string.app_lock_unlock_title)
        assertTrue(AppLockStore.isLocked)

        enterPin("135791")
        compose.awaitText(Res.string.app_lock_pin_wrong_remaining, 4)
        assertTrue(AppLockStore.isLocked)

        enterPin("246810")
        compose.waitUntil(10_000) { !AppLockStore.isLocked }
    }
}
