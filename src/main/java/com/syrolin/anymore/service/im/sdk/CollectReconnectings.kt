/*
 * For each reconnect attempt, logs the attempt number, delay and reason, then marks the state
 * Reconnecting and emits Reconnecting.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient
import com.syrolin.anymore.service.im.domain.ImConnectionDisplayState
import com.syrolin.lib.foundation.AppLog

internal suspend fun JvmImSdkBridge.collectReconnectings(imClient: IMClient) {
    for (event in imClient.reconnectings) {
        AppLog.e(
            "service-im/JvmImSdkBridge",
            "IM reconnecting attempt=${event.attempt} delayMs=${event.delayMs} reason=${event.reason}",
        )
        // The state is set before the emit, so listeners that read displayState on the event
        // already find Reconnecting.
        displayState = ImConnectionDisplayState.Reconnecting
        _events.tryEmit(ImSdkEvent.Reconnecting)
    }
}
