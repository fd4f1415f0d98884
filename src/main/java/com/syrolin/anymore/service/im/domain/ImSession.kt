/*
 * Describes one conversation with a peer: profile fields, unread count, read positions, and
 * derived key and display values.
 */
package com.syrolin.anymore.service.im.domain

data class ImSession(
    val peerUid: String,
    val name: String = "",
    val username: String = "",
    val signature: String = "",
    val avatar: String = "",
    val convId: Long? = null,
    val muted: Boolean = false,
    val unread: Int = 0,
    val lastBrief: String = "",
    val lastAtMs: Long = 0,
    val peerLastReadMsgId: String = "",
    val peerLastReadServerSeq: String = "",
    val lastSyncedReadMsgId: String = "",
    val localReadMsgId: String = "",
) {
    val sessionKey: String
        get() = ImSessionKeys.c2cSessionKey(peerUid)

    /**
     * Falls back from trimmed name to trimmed username to peerUid; for example, name "  " with
     * username "amy" gives "amy".
     */
    val displayName: String
        get() = name.trim().ifEmpty { username.trim().ifEmpty { peerUid } }

    /**
     * Requires name, avatar and username all to be non-blank after trimming.
     */
    val isProfileComplete: Boolean
        get() =
            name.trim().isNotEmpty() &&
                avatar.trim().isNotEmpty() &&
                username.trim().isNotEmpty()
}
