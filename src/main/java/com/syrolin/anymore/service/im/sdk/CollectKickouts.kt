/*
 * On each kickout, marks the connection Closed and emits an error event to the bridge's listeners.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient
import com.syrolin.anymore.service.im.domain.ImConnectionDisplayState

internal suspend fun JvmImSdkBridge.collectKickouts(imClient: IMClient) {
    for (kickout in imClient.kickouts) {
        displayState = ImConnectionDisplayState.Closed
        // A blank reason falls back to a fixed kicked-offline message.
        _events.tryEmit(ImSdkEvent.Error(kickout.reasonMsg.ifBlank { "IM 连接已被踢下线" }))
    }
}
