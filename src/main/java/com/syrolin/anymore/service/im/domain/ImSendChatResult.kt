/*
 * Carries the server-assigned id and sequence of a sent chat message.
 */
package com.syrolin.anymore.service.im.domain

data class ImSendChatResult(
    val serverMsgId: String,
    val serverMsgSeq: String,
)
