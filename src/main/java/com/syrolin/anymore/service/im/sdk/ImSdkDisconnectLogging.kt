/*
 * Writes an error log line with code, message and endpoint hint for each disconnect the client
 * reports.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient
import com.syrolin.lib.foundation.AppLog

internal suspend fun logDisconnects(imClient: IMClient) {
    for (d in imClient.disconnects) {
        AppLog.e(
            "service-im/JvmImSdkBridge",
            "IM disconnect code=${d.reasonCode} msg=${d.reasonMsg} hint=${d.endpointHint}",
        )
    }
}
