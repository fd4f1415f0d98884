/*
 * Holds the single snackbar message currently on screen as Compose state. showSnackbar sets it,
 * suspends for the duration in milliseconds, then clears it, and dismiss clears it at once.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

@Stable
class AppSnackbarHostState {
    /**
     * Backed by mutable state, so composables reading it recompose when it changes; null means no
     * snackbar is shown.
     */
    internal var currentMessage: String? by mutableStateOf(null)

    suspend fun showSnackbar(
        message: String,
        duration: AppToastDuration = AppToastDuration.Short
    ) {
        currentMessage = message
        delay(duration.millis.toLong())
        // Only clear if no newer message replaced this one meanwhile
        if (currentMessage == message) {
            currentMessage = null
        }
    }

    fun dismiss() {
        currentMessage = null
    }
}
