/*
 * For each reconnected event, sets displayState to Online before emitting Connected, so a listener
 * that reads displayState on Connected finds Online.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient
import com.syrolin.anymore.service.im.domain.ImConnectionDisplayState

internal suspend fun JvmImSdkBridge.collectReconnecteds(imClient: IMClient) {
    for (event in imClient.reconnecteds) {
        displayState = ImConnectionDisplayState.Online
        _events.tryEmit(ImSdkEvent.Connected)
    }
}
