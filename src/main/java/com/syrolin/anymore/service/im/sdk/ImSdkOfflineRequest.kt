/*
 * Re-emits each offline-pull-required signal from the client as a PullOfflineRequired event on the
 * bridge.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient

internal suspend fun forwardPullOfflineRequired(
    imClient: IMClient,
    bridge: JvmImSdkBridge,
) {
    for (e in imClient.pullOfflineRequired) {
        bridge._events.tryEmit(ImSdkEvent.PullOfflineRequired)
    }
}
