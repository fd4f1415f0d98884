/*
 * Runs a callback whenever the app process comes to the foreground. Each foreground change
 * launches a coroutine in the composition's scope that waits briefly and then calls the newest
 * callback. The listener is registered once and removed on disposal.
 */
package com.syrolin.anymore.feature.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState

import com.syrolin.platform.android.AppProcessForeground

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val CLIPBOARD_CHECK_DELAY_MS = 150L

/**
 * 应用进程进入前台时，延迟 [CLIPBOARD_CHECK_DELAY_MS] 后触发 [onActivate]。
 */
@Composable
actual fun ObserveClipboardShareActivation(onActivate: () -> Unit) {
    // Holds the latest lambda, so a new onActivate needs no effect restart.
    val currentOnActivate by rememberUpdatedState(onActivate)
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so it subscribes once per composition entry.
    DisposableEffect(Unit) {
        val dispose = AppProcessForeground.observe { isForeground ->
            if (isForeground) {
                // Background changes trigger nothing.
                scope.launch {
                    delay(CLIPBOARD_CHECK_DELAY_MS)
                    currentOnActivate()
                }
            }
        }
        onDispose(dispose)
    }
}
