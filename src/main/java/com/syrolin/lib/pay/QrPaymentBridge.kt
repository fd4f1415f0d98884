/*
 * Broadcasts QR payment requests to whoever collects requests. tryEmit never suspends, so with no
 * subscriber, or with the one-slot buffer full, the request is lost.
 */
package com.syrolin.lib.pay

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object QrPaymentBridge {
    private val _requests = MutableSharedFlow<QrPaymentRequest>(extraBufferCapacity = 1)
    val requests: SharedFlow<QrPaymentRequest> = _requests.asSharedFlow()

    internal fun emit(request: QrPaymentRequest) {
        _requests.tryEmit(request)
    }
}
