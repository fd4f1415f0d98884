/*
 * Carries one undecoded incoming message, its server sequence, id and timestamp, and its raw
 * content bytes.
 */
package com.syrolin.anymore.service.im.sdk

internal data class ImSdkIncomingRaw(
    val serverMsgSeq: ULong,
    val serverMsgId: ULong,
    val fromUid: String,
    val convTypeCode: Int,
    val convId: String,
    val msgTypeCode: Int,
    val contentBytes: ByteArray,
    val serverTimestamp: ULong,
)
