/*
 * Helpers for read-receipt syncing. Message ids are compared as unsigned integers, the newest peer
 * message becomes the read anchor, and the peer's read watermark marks own messages as read.
 */
package com.syrolin.anymore.service.im.util

import com.syrolin.anymore.service.im.domain.ImChatMessage

/** 已读同步辅助。 */
object ImReadSyncHelper {

    fun parseMsgId(id: String?): ULong {
        val t = id?.trim().orEmpty()
        // Null, blank, non-numeric, negative or over-range ids all become 0, which callers treat
        // as no id.
        if (t.isEmpty()) return 0u
        return t.toULongOrNull() ?: 0u
    }

    /** a <= b（可读水位整数比较） */
    fun isMsgIdLe(a: String, b: String): Boolean {
        val ua = parseMsgId(a)
        val ub = parseMsgId(b)
        // A 0 on either side returns false, so an unparsable id is never counted as read.
        if (ua == 0uL || ub == 0uL) return false
        return ua <= ub
    }

    data class ReadableAnchor(
        val serverMsgId: String,
        val serverMsgSeq: String
    )

    fun findLatestReadableAnchor(messages: List<ImChatMessage>): ReadableAnchor? {
        var best: ReadableAnchor? = null
        var bestNum: ULong = 0u
        for (m in messages) {
            if (m.isMine) continue
            val msgId = m.serverMsgId.ifEmpty { if (m.id.startsWith("local-")) "" else m.id }
            if (msgId.isEmpty() || msgId == "0") continue
            val n = parseMsgId(m.serverMsgSeq)
            // Ties use >=, so the later message wins; if every seq is unparsable (0), the last
            // eligible message is chosen.
            if (best == null || n >= bestNum) {
                best = ReadableAnchor(serverMsgId = msgId, serverMsgSeq = m.serverMsgSeq)
                bestNum = n
            }
        }
        return best
    }

    fun withPeerReadStatus(messages: List<ImChatMessage>, peerLastReadMsgId: String): List<ImChatMessage> {
        val readId = peerLastReadMsgId.trim()
        if (readId.isEmpty() || readId == "0") return messages
        return messages.map { m ->
            if (!m.isMine || m.serverMsgId.isEmpty()) return@map m
            // This only marks and never clears: with watermark "120", an own message with id 118
            // gets readByPeer, while 121 stays as is.
            if (!isMsgIdLe(m.serverMsgId, readId)) return@map m
            m.copy(readByPeer = true)
        }
    }
}
