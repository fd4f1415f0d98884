/*
 * Logs each error from the client's error stream under the bridge's tag, with no further handling.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.IMClient
import com.syrolin.lib.foundation.AppLog

internal suspend fun collectErrors(imClient: IMClient) {
    for (error in imClient.errors) {
        AppLog.e("service-im/JvmImSdkBridge", "IM sdk error: ${error.message}")
    }
}
