/*
 * Broadcasts change signals; with no replay, only collectors already subscribed receive them.
 */
package com.syrolin.anymore.feature.account.ui.hero

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Signals that persisted profile hero data changed. */
object ProfileHeroRefresh {
    private val _requests = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
    )
    val requests: SharedFlow<Unit> = _requests.asSharedFlow()

    fun notifyChanged() {
        // Does not suspend; if the one buffer slot is still full, this signal is dropped.
        _requests.tryEmit(Unit)
    }
}
