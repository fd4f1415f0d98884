package com.syrolin.anymore.service.im.store

import com.syrolin.anymore.service.im.db.ImDatabase
import com.syrolin.anymore.service.im.domain.ImSession
import com.syrolin.anymore.service.im.domain.ImSessionKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Conversation rows of the active owner (im_conversation_meta). [sessions] holds the rows shown in
 * the list, keyed by session key, and is reloaded after every write.
 */
class ImSessionStore(
    private val database: ImDatabase,
    private val ownerState: MutableStateFlow<String>,
    @Suppress("unused") scope: CoroutineScope,
) {
    private val queries get() = database.imConversationMetaQueries
    private val _sessions = MutableStateFlow<Map<String, ImSession>>(emptyMap())
    val sessions: StateFlow<Map<String, ImSession>> = _sessions.asStateFlow()

    init {
        bumpRefresh()
    }

    /** Reloads [sessions] for the current owner. */
    fun bumpRefresh() {
        val owner = ownerState.value.trim()
        _sessions.value = if (owner.isEmpty()) emptyMap() else {
            queries.selectVisibleByOwner(owner).executeAsList().map { it.toDomain() }.associateBy { it.sessionKey }
        }
    }

    /** Adds the C2C conversation when missing and fills in what is given; returns its session key. */
    fun ensureC2c(
        peerUid: String,
        name: String = "",
        avatar: String = "",
        convId: Long? = null,
        muted: Boolean? = null,
    ): String {
        val peer = peerUid.trim()
        val key = ImSessionKeys.c2cSessionKey(peer)
        val owner = ownerState.value.trim()
        if (owner.isEmpty() || peer.isEmpty()) return key
        queries.insertIfAbsent(owner, peer)
        update(key) { old ->
            old.copy(
                name = name.ifBlank { old.name },
                avatar = avatar.ifBlank { old.avatar },
                convId = convId ?: old.convId,
                muted = muted ?: old.muted,
            )
        }
        return key
    }

    /** A conversation shown in the list. */
    fun get(sessionKey: String): ImSession? = _sessions.value[sessionKey]

    /** Any stored conversation, hidden ones included. */
    fun loadFromDb(sessionKey: String): ImSession? {
        val owner = ownerState.value.trim()
        val peer = ImSessionKeys.parseC2cPeerUid(sessionKey)
        if (owner.isEmpty() || peer.isEmpty()) return null
        return queries.selectByPeer(owner, peer).executeAsOneOrNull()?.toDomain()
    }

    /** Rewrites a stored conversation with [transform]; nothing happens when it is not stored. */
    fun update(sessionKey: String, transform: (ImSession) -> ImSession) {
        val owner = ownerState.value.trim()
        val old = loadFromDb(sessionKey) ?: return
        val s = transform(old)
        queries.updateSession(
            s.name, s.username, s.signature, s.avatar, s.convId, if (s.muted) 1L else 0L,
            s.lastBrief, s.lastAtMs, s.unread.toLong(), s.peerLastReadMsgId, s.peerLastReadServerSeq,
            s.lastSyncedReadMsgId, s.localReadMsgId, owner, old.peerUid,
        )
        bumpRefresh()
    }

    fun updatePreview(peerUid: String, brief: String, atMs: Long) =
        update(ImSessionKeys.c2cSessionKey(peerUid)) { it.copy(lastBrief = brief, lastAtMs = atMs) }

    fun updateUnread(peerUid: String, unread: Int) =
        update(ImSessionKeys.c2cSessionKey(peerUid)) { it.copy(unread = unread) }

    fun loadUnread(peerUid: String): Int = loadFromDb(ImSessionKeys.c2cSessionKey(peerUid))?.unread ?: 0

    fun updateReadState(
        peerUid: String,
        peerLastReadMsgId: String,
        peerLastReadServerSeq: String,
        lastSyncedReadMsgId: String,
    ) = update(ImSessionKeys.c2cSessionKey(peerUid)) {
        it.copy(
            peerLastReadMsgId = peerLastReadMsgId,
            peerLastReadServerSeq = peerLastReadServerSeq,
            lastSyncedReadMsgId = lastSyncedReadMsgId,
        )
    }

    fun loadLocalReadMsgId(peerUid: String): String =
        loadFromDb(ImSessionKeys.c2cSessionKey(peerUid))?.localReadMsgId.orEmpty()

    fun updateLocalReadMsgId(peerUid: String, msgId: String) =
        update(ImSessionKeys.c2cSessionKey(peerUid)) { it.copy(localReadMsgId = msgId) }

    /** Server seq at or below which the peer's history is hidden; 0 when none. */
    fun loadCutoff(peerUid: String): Long {
        val owner = ownerState.value.trim()
        if (owner.isEmpty()) return 0L
        return queries.loadCutoff(owner, peerUid.trim()).executeAsOneOrNull() ?: 0L
    }

    /** Hides a deleted conversation until a newer message arrives. */
    fun markHidden(peerUid: String, clearedBeforeServerSeq: Long) {
        val owner = ownerState.value.trim()
        if (owner.isEmpty()) return
        queries.markHidden(clearedBeforeServerSeq, owner, peerUid.trim())
        bumpRefresh()
    }

    fun markHistoryCleared(peerUid: String, clearedBeforeServerSeq: Long) {
        val owner = ownerState.value.trim()
        if (owner.isEmpty()) return
        queries.markHistoryCleared(clearedBeforeServerSeq, owner, peerUid.trim())
        bumpRefresh()
    }
}
