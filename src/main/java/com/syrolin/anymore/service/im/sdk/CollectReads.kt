/*
 * Turns each read receipt from the client into an ImSdkEvent.Read and emits it on the bridge's
 * event stream.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient

internal suspend fun JvmImSdkBridge.collectReads(imClient: IMClient) {
    for (event in imClient.reads) {
        // The conversation type becomes its numeric code, and both read positions become strings.
        _events.tryEmit(
            ImSdkEvent.Read(
                convTypeCode = event.convType.number,
                convId = event.convId,
                lastReadMsgId = event.lastReadMsgId.toString(),
                lastReadServerSeq = event.lastReadServerSeq.toString(),
                fromDeviceId = event.fromDeviceId,
            ),
        )
    }
}
