/*
 * Builds a one-line preview string for a chat message, chosen by its message type.
 */
package com.syrolin.anymore.service.im.util

import com.syrolin.anymore.service.im.domain.ImChatMessage
import com.syrolin.anymore.service.im.domain.ImMessageType

/** 消息摘要文本。 */
object ImMessageBrief {

    fun forMessage(message: ImChatMessage): String {
        return when (message.msgType) {
            ImMessageType.Image -> message.text.takeIf { it.isNotBlank() } ?: "[图片]"
            // Stickers prefer non-blank alt text; otherwise the raw text is returned, even if it
            // is blank.
            ImMessageType.Sticker -> message.altText?.takeIf { it.isNotBlank() } ?: message.text
            else -> message.text
        }
    }
}
