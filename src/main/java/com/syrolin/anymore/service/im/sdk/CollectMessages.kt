/*
 * Passes each incoming message to handleIncoming, one at a time, in arrival order.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient

internal suspend fun JvmImSdkBridge.collectMessages(imClient: IMClient) {
    for (message in imClient.messages) {
        handleIncoming(message)
    }
}
