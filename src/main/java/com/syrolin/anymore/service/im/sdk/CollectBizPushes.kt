/*
 * Forwards each business push from the client to handleBizPush, in order.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient

internal suspend fun JvmImSdkBridge.collectBizPushes(imClient: IMClient) {
    for (event in imClient.bizPushes) {
        handleBizPush(event)
    }
}
