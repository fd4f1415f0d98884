/*
 * Shared signal that tells collectors of requests to refresh the account task menu whenever
 * notifyChanged is called.
 */
package com.syrolin.anymore.feature.account.ui.accounttask

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object AccountTaskMenuRefresh {
    private val _requests = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1
    )

    val requests: SharedFlow<Unit> = _requests.asSharedFlow()

    fun notifyChanged() {
        // Never suspends: one buffered slot holds a pending signal, and further signals are not
        // emitted while that slot is full.
        _requests.tryEmit(Unit)
    }
}
