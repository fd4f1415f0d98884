/*
 * Sends bridge creation and incoming-message decoding to JVM-specific functions through one
 * object; decoding can return null.
 */
package com.syrolin.anymore.service.im.sdk

import com.syrolin.anymore.service.im.domain.ImChatMessage

internal object ImSdkPlatform {
    /** 创建平台绑定的 IM SDK Bridge。 */
    fun createBridge(): ImSdkBridge = createJvmImSdkBridge()

    /** 将原始 Incoming 解码为领域模型。 */
    fun decodeIncoming(
        raw: ImSdkIncomingRaw,
        myUid: String,
    ): ImChatMessage? = decodeJvmIncomingMessage(raw, myUid)
}
