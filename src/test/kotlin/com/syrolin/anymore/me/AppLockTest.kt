package com.syrolin.anymore.me

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import anymore.feature_settings.generated.resources.Res
import anymore.feature_settings.generated.resources.app_lock_biometry_alert_later
import anymore.feature_settings.generated.resources.app_lock_lockout_countdown
import anymore.feature_settings.generated.resources.app_lock_pin_wrong_remaining
import anymore.feature_settings.generated.resources.app_lock_setup_confirm_title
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
import org.robolectric.annotation.Config

// A tall screen, so the whole keypad is laid out.
@Config(qualifiers = "w411dp-h891dp")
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
        compose.onNode(isToggleable()).performClick()
        enterPin("246810")
        compose.awaitText(Res.string.app_lock_setup_confirm_title)
        enterPin("246810")
        // Where the device reports a biometric sensor the flow offers it once; the PIN is enough here.
        val later = text(Res.string.app_lock_biometry_alert_later)
        compose.waitForIdle()
        compose.onAllNodesWithText(later).fetchSemanticsNodes().firstOrNull()?.let { compose.click(later) }
        compose.awaitServer { AppLockStore.isEnabled && AppLockStore.activeFlow == null }
        assertFalse(AppLockStore.isLocked)

        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.awaitText(Res.string.app_lock_unlock_title)
        assertTrue(AppLockStore.isLocked)

        enterPin("135791")
        compose.awaitText(Res.string.app_lock_pin_wrong_remaining, 4)
        assertTrue(AppLockStore.isLocked)

        enterPin("246810")
        compose.awaitServer { !AppLockStore.isLocked }
        val unlockTitle = text(Res.string.app_lock_unlock_title)
        compose.awaitServer { compose.onAllNodesWithText(unlockTitle).fetchSemanticsNodes().isEmpty() }

        // A lockout counts down from its full minute, however long the lock screen was up before.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.awaitText(Res.string.app_lock_unlock_title)
        Thread.sleep(3_000)
        (4 downTo 1).forEach { left ->
            enterPin("135791")
            compose.awaitText(Res.string.app_lock_pin_wrong_remaining, left)
        }
        enterPin("135791")
        compose.awaitServer { AppLockStore.currentLockout() != null }
        compose.waitForIdle()
        // 60 s, or a few less on a slow run; a clock read when the lock screen opened shows 63.
        val fullMinute = (55..60).map { text(Res.string.app_lock_lockout_countdown, it) }
        assertTrue(fullMinute.any { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() })
    }
}
