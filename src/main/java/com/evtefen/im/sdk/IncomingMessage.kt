/*
 * Holds one decoded received message, with equality and hashing that compare the content bytes by
 * value. The overrides are needed because the generated data-class versions would compare the
 * ByteArray by reference, so two decodes of the same message would differ.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.ConvType
import com.evtefen.im.v2.MsgType

/** A received message, decoded from the wire. */
public data class IncomingMessage(
    val serverMsgSeq: ULong,
    val serverMsgId: ULong,
    val fromUid: String,
    val convType: ConvType,
    val convId: String,
    val msgType: MsgType,
    val msgTypeValue: Int,
    val contentBytes: ByteArray,
    val serverTimestamp: ULong,
) {
    // Compares the content bytes by value rather than by array identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IncomingMessage) return false
        // Any field added to the constructor must also be added here and in hashCode, or equal
        // messages could hash differently.
        return serverMsgSeq == other.serverMsgSeq && serverMsgId == other.serverMsgId &&
            fromUid == other.fromUid && convType == other.convType &&
            convId == other.convId && msgType == other.msgType &&
            msgTypeValue == other.msgTypeValue && contentBytes.contentEquals(other.contentBytes) &&
            serverTimestamp == other.serverTimestamp
    }

    override fun hashCode(): Int {
        // Folds the fields in with the usual multiply-by-31 step; contentHashCode keeps arrays
        // that are equal by content hashing alike.
        var result = serverMsgSeq.hashCode()
        result = 31 * result + serverMsgId.hashCode()
        result = 31 * result + fromUid.hashCode()
        result = 31 * result + convType.hashCode()
        result = 31 * result + convId.hashCode()
        result = 31 * result + msgType.hashCode()
        // msgTypeValue is already an Int, so it is added directly without a hashCode call.
        result = 31 * result + msgTypeValue
        result = 31 * result + contentBytes.contentHashCode()
        result = 31 * result + serverTimestamp.hashCode()
        return result
    }
}
