/*
 * Writes an error log line with the code and reason for each close event the client reports.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient
import com.syrolin.lib.foundation.AppLog

internal suspend fun logClosed(imClient: IMClient) {
    for (e in imClient.closed) {
        AppLog.e("service-im/JvmImSdkBridge", "IM transport closed code=${e.code} reason=${e.reason}")
    }
}
