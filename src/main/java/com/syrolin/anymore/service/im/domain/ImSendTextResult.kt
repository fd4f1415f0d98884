/*
 * Carries the server-assigned id and sequence of a sent text message.
 */
package com.syrolin.anymore.service.im.domain

data class ImSendTextResult(
    val serverMsgId: String,
    val serverMsgSeq: String,
)
