/*
 * Pairs the server message id with the server sequence returned for a send.
 */
package com.evtefen.im.sdk

data class SendAck(
    val serverMsgId: ULong,
    val serverMsgSeq: ULong,
)
