/*
 * After a 120 ms pause, reports the PIN only if the entry still equals it, so an edit during the
 * pause cancels completion.
 */
package com.syrolin.anymore.feature.settings.applock

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

internal suspend fun completePinEntry(pinState: State<String>, next: String, onComplete: (String) -> Unit) {
    delay(120L)
    if (pinState.value == next) onComplete(next)
}
