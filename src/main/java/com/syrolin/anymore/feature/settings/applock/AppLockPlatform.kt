package com.syrolin.anymore.feature.settings.applock

import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import com.syrolin.platform.android.AppProcessForeground
import com.syrolin.platform.android.ContextProvider

/**
 * App lock runs on every Android device: the PIN needs no hardware, biometry is offered only where
 * AppLockBiometry.canUse says so.
 */
fun isAppLockSupported(): Boolean = true

/**
 * Reports the process moving to the background and back. A biometric prompt or a file picker holds
 * a handoff, so they don't count as leaving the app.
 */
@Composable
internal fun ObserveAppLockLifecycle(
    onInactive: () -> Unit,
    onBackground: () -> Unit,
    onActive: () -> Unit,
) {
    val inactive = rememberUpdatedState(onInactive)
    val background = rememberUpdatedState(onBackground)
    val active = rememberUpdatedState(onActive)
    DisposableEffect(Unit) {
        val stop = AppProcessForeground.observe { foreground ->
            if (foreground) {
                active.value()
            } else {
                inactive.value()
                background.value()
            }
        }
        onDispose { stop() }
    }
}

/**
 * While the lock screen shows, the window is kept out of screenshots and the recent-apps preview.
 */
@Composable
internal fun AppLockSecureWindowEffect(active: Boolean) {
    DisposableEffect(active) {
        val window = ContextProvider.currentActivity?.window
        if (active) window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        onDispose { if (active) window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
    }
}
