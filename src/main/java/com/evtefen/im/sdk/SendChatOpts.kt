/*
 * Bundles the conversation, message type, raw content bytes, optional client message id and
 * extension map for a send. Equality and hashing are overridden so that content is compared by its
 * bytes rather than by array identity.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.ConvType
import com.evtefen.im.v2.MsgType

/** Inputs for sending a chat message. */
data class SendChatOpts(
    val convType: ConvType,
    val convId: String,
    val msgType: MsgType,
    val content: ByteArray,
    val clientMsgId: String? = null,
    val ext: Map<String, String> = emptyMap(),
) {
    // Custom equals/hashCode because of ByteArray.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendChatOpts) return false
        // Every field must be compared here and mixed into hashCode, or two equal options could
        // hash differently.
        return convType == other.convType &&
            convId == other.convId &&
            msgType == other.msgType &&
            content.contentEquals(other.content) &&
            clientMsgId == other.clientMsgId &&
            ext == other.ext
    }

    override fun hashCode(): Int {
        var h = convType.hashCode()
        h = 31 * h + convId.hashCode()
        h = 31 * h + msgType.hashCode()
        // contentHashCode gives arrays with the same bytes the same hash, which matches
        // contentEquals in equals.
        h = 31 * h + content.contentHashCode()
        // A null clientMsgId adds 0 to the hash.
        h = 31 * h + (clientMsgId?.hashCode() ?: 0)
        h = 31 * h + ext.hashCode()
        return h
    }
}
