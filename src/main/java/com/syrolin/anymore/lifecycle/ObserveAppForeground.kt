package com.syrolin.anymore.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.syrolin.platform.android.AppProcessForeground

/**
 * Runs [onForeground] each time the app process comes back to the foreground while this is in
 * the composition; the state at the moment it enters counts as no change.
 */
@Composable
fun ObserveAppForeground(onForeground: () -> Unit) {
    val latest by rememberUpdatedState(onForeground)
    DisposableEffect(Unit) {
        var initial = true
        val unsubscribe = AppProcessForeground.observe { inForeground ->
            if (inForeground && !initial) latest()
            initial = false
        }
        onDispose { unsubscribe() }
    }
}
