/*
 * Builds and parses `c2c:` session keys and picks the peer uid of a one-to-one chat; every input
 * is trimmed before use.
 */
package com.syrolin.anymore.service.im.domain

/** 单聊会话键约定（C2C：`c2c:` + 去除首尾空白的对端 id）。 */
object ImSessionKeys {

    const val CONV_C2C = 1
    const val CONV_GROUP = 2

    fun c2cSessionKey(peerUid: String): String {
        return "c2c:${peerUid.trim()}"
    }

    fun parseC2cPeerUid(sessionKey: String): String {
        val key = sessionKey.trim()
        // A key without the prefix returns "", so " c2c:u1 " gives "u1" but "g:u1" gives "".
        if (!key.startsWith("c2c:")) return ""
        return key.removePrefix("c2c:")
    }

    /**
     * 单聊对端 = 「会话 ID 中非我的那一方」。
     * 若 [convId] 为空或等于我：用 [fromUid]。
     * 两者都不可用时：优先返回非空的 [convId]，否则返回 [fromUid]。
     */
    fun resolveC2cPeerUid(convId: String, fromUid: String, myUid: String): String {
        val me = myUid.trim()
        val conv = convId.trim()
        val from = fromUid.trim()
        // The uids are compared after trimming.
        if (conv.isNotEmpty() && conv != me) return conv
        if (from.isNotEmpty() && from != me) return from
        // If conv and from are both empty or equal to me, conv wins when non-empty: conv "me" with
        // from "me" gives "me".
        return conv.ifEmpty { from }
    }
}
