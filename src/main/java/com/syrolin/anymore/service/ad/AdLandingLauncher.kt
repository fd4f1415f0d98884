package com.syrolin.anymore.service.ad

import com.syrolin.anymore.service.ad.domain.AdLanding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries "please open this landing" requests to whoever collects [requests].
 *
 * extraBufferCapacity lets [emit] be called without needing a suspending context.
 */
object AdLandingLauncher {

    /**
     * No replay, so requests emitted while nothing is collecting are lost rather than delivered
     * later.
     */
    private val _requests = MutableSharedFlow<AdLanding>(extraBufferCapacity = 8)
    val requests: SharedFlow<AdLanding> = _requests.asSharedFlow()

    fun emit(landing: AdLanding) {
        // The result is ignored: once eight requests are waiting on a slow collector, tryEmit
        // returns false and the request is dropped.
        _requests.tryEmit(landing)
    }
}
