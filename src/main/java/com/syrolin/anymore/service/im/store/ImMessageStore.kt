package com.syrolin.anymore.service.im.store

import com.syrolin.anymore.service.im.db.ImDatabase
import com.syrolin.anymore.service.im.domain.ImChatMessage
import com.syrolin.anymore.service.im.domain.ImStickerCatalogItem
import com.syrolin.anymore.service.im.util.ImReadSyncHelper
import com.syrolin.lib.foundation.AppLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Reactive store for message rows and the active thread projection. */
class ImMessageStore(
    private val database: ImDatabase,
    private val ownerState: MutableStateFlow<String>,
    scope: CoroutineScope,
) {
    private val activePeerUid = MutableStateFlow("")
    private val refreshTick = MutableStateFlow(0)
    private var threadLoadLimit = 50
    /**
     * Until a lookup is registered, rows are hydrated without catalog stickers.
     */
    private var stickerLookup: (String, String) -> ImStickerCatalogItem? = { _, _ -> null }

    /** Registers the sticker catalog lookup used to hydrate message rows. */
    fun setStickerLookup(lookup: (String, String) -> ImStickerCatalogItem?) {
        // The active thread keeps its old rows until the next refresh.
        stickerLookup = lookup
    }

    /** Messages currently shown in the open chat thread. */
    val activeThread: StateFlow<List<ImChatMessage>> = combine(
        activePeerUid,
        refreshTick,
    ) { peerUid, _ -> peerUid }
        .map(::loadThread)
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /** Opens a conversation thread and reloads the latest window of messages. */
    fun setActivePeer(peerUid: String) {
        activePeerUid.value = peerUid.trim()
        // Every newly opened thread starts from the default window of 50.
        threadLoadLimit = 50
        // StateFlow ignores assigning an equal value, so reopening the same peer would not reload
        // without this tick.
        bump()
    }

    /** Re-queries the active thread. */
    fun refreshActiveThread() {
        bump()
    }

    /** Expands the active thread window. */
    fun expandThreadLimit(extra: Int) {
        // The window never drops below 50. Example: 50 + 25 gives 75, and 50 + (-30) gives 50.
        threadLoadLimit = (threadLoadLimit + extra).coerceAtLeast(50)
        bump()
    }

    /** Current active thread window size. */
    fun threadLoadLimit(): Int = threadLoadLimit

    /** Clears the open chat thread without deleting message rows. */
    fun clearActivePeer() {
        activePeerUid.value = ""
        bump()
    }

    fun bumpRefresh() {
        refreshTick.value = refreshTick.value + 1
    }

    /** Inserts or updates a message and skips history already cleared locally. */
    internal fun upsert(peerUid: String, message: ImChatMessage): ImUpsertOutcome {
        // Without an owner no row can be keyed, so the write is refused rather than stored under a
        // blank owner.
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) {
            AppLog.e("service-im/ImStores", "upsert skipped: owner empty peer=$peerUid msgId=${message.serverMsgId}")
            return ImUpsertOutcome.Rejected
        }
        val normalizedPeer = peerUid.trim()
        // A blank server id falls back to the local message id. Only incoming messages are
        // rejected when both ids are empty.
        val normalizedMsgId = message.serverMsgId.trim().ifEmpty { message.id }
        if (normalizedMsgId.isEmpty() && !message.isMine) {
            AppLog.e("service-im/ImStores", "upsert skipped: empty serverMsgId peer=$peerUid")
            return ImUpsertOutcome.Rejected
        }
        // A missing or non-numeric sequence becomes 0, which skips the cutoff filter below.
        val seqValue = message.serverMsgSeq.toLongOrNull() ?: 0L
        val cutoff = database.imConversationMetaQueries.loadCutoff(ownerUid, normalizedPeer).executeAsOneOrNull() ?: 0L
        // A sequence at or below the cutoff belongs to history cleared locally, so it is dropped.
        // Example: with cutoff 120, seq 120 is rejected and seq 121 is stored. A seq of 0 always
        // passes this check.
        if (seqValue > 0L && seqValue <= cutoff) {
            return ImUpsertOutcome.Rejected
        }

        val existing = database.imMessageQueries.selectByServerMsgId(ownerUid, normalizedMsgId).executeAsOneOrNull()
        // A row marked locally deleted is never overwritten, so a later history page cannot bring
        // it back.
        if (existing?.is_locally_deleted == 1L) {
            return ImUpsertOutcome.Rejected
        }

        val isNew = existing == null
        database.imMessageQueries.upsertMessage(
            owner_uid = ownerUid,
            server_msg_id = normalizedMsgId,
            server_msg_seq = seqValue,
            conv_id = normalizedPeer,
            peer_uid = normalizedPeer,
            from_uid = if (message.isMine) ownerUid else normalizedPeer,
            msg_type = message.msgType.toDbCode(),
            text = message.text,
            content_data = message.contentData,
            sticker_pack_id = message.stickerPackId,
            sticker_id = message.stickerId,
            static_url = message.staticUrl,
            animated_url = message.animatedUrl,
            alt_text = message.altText,
            image_url = message.imageUrl,
            image_thumb_url = message.imageThumbUrl,
            image_width = message.imageWidth.toLong(),
            image_height = message.imageHeight.toLong(),
            image_mime = message.imageMime,
            image_size = message.imageSize,
            at_ms = message.timestampMs,
            is_mine = if (message.isMine) 1L else 0L,
            read_by_peer = if (message.readByPeer) 1L else 0L,
            is_locally_deleted = existing?.is_locally_deleted ?: 0L,
        )
        bump()
        return if (isNew) ImUpsertOutcome.Inserted else ImUpsertOutcome.Updated
    }

    /** Loads a recent message page before an optional sequence cursor. */
    fun fetchRecent(peerUid: String, beforeSeq: Long? = null, limit: Int): List<ImChatMessage> {
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) return emptyList()
        val cutoff = database.imConversationMetaQueries.loadCutoff(ownerUid, peerUid.trim()).executeAsOneOrNull() ?: 0L
        // The result is re-sorted by timestamp, oldest first.
        return database.imMessageQueries.selectOlderByPeer(
            owner_uid = ownerUid,
            peer_uid = peerUid.trim(),
            server_msg_seq = cutoff,
            server_msg_seq_ = beforeSeq ?: Long.MAX_VALUE,
            value_ = limit.toLong(),
        ).executeAsList()
            .map { it.toDomain(stickerLookup) }
            .sortedBy { it.timestampMs }
    }

    /** Loads the newest messages of a thread after the cutoff, ordered by time. */
    fun fetchRecentForThread(peerUid: String, limit: Int): List<ImChatMessage> {
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) return emptyList()
        val cutoff = database.imConversationMetaQueries.loadCutoff(ownerUid, peerUid.trim()).executeAsOneOrNull() ?: 0L
        return database.imMessageQueries.selectRecentByPeer(ownerUid, peerUid.trim(), cutoff, limit.toLong())
            .executeAsList()
            .map { it.toDomain(stickerLookup) }
            .sortedBy { it.timestampMs }
    }

    /** Returns the lowest locally stored sequence for a peer after cutoff. */
    fun minSeq(peerUid: String): Long? {
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) return null
        val cutoff = loadCutoff(peerUid)
        return database.imMessageQueries.selectMinSeqByPeer(ownerUid, peerUid.trim(), cutoff)
            .executeAsOneOrNull()
            ?.MIN
            ?.takeIf { it > cutoff }
    }

    /** Returns the largest locally stored sequence for a peer. */
    fun maxSeq(peerUid: String): Long? {
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) return null
        // Unlike minSeq, this ignores the cutoff.
        return database.imMessageQueries.selectMaxSeqByPeer(ownerUid, peerUid.trim())
            .executeAsOneOrNull()
            ?.MAX
    }

    /** Finds the latest message a read pointer may safely acknowledge. */
    fun latestReadableAnchor(peerUid: String): ImReadSyncHelper.ReadableAnchor? {
        // Only the newest 200 visible rows are considered for the anchor.
        val rows = fetchRecentForThread(peerUid, limit = 200)
        return ImReadSyncHelper.findLatestReadableAnchor(rows)
    }

    /** Marks locally sent messages as read through the supplied server message id. */
    fun updateReadByPeer(peerUid: String, throughMsgId: String) {
        if (ownerState.value.trim().isEmpty()) return
        val normalizedTarget = throughMsgId.trim()
        // "0" is treated as no read pointer.
        if (normalizedTarget.isEmpty() || normalizedTarget == "0") return
        // Only the newest 500 rows are scanned. Each changed row goes through upsert, so each one
        // triggers its own refresh.
        fetchRecentForThread(peerUid, limit = 500)
            .filter { it.isMine && it.serverMsgId.isNotEmpty() && ImReadSyncHelper.isMsgIdLe(it.serverMsgId, normalizedTarget) && !it.readByPeer }
            .forEach { message ->
                upsert(peerUid, message.copy(readByPeer = true))
            }
    }

    /** Deletes all messages in one conversation for the owner. */
    fun clearPeer(peerUid: String) {
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) return
        // The cutoff and the active peer are left as they are.
        database.imMessageQueries.deletePeerMessages(ownerUid, peerUid.trim())
        bump()
    }

    /** Locally marks one message deleted so future history pages do not restore it. */
    fun markDeleted(msgId: String) {
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) return
        if (msgId.isEmpty()) return
        database.imMessageQueries.markDeleted(ownerUid, msgId)
        bump()
    }

    /** Checks whether a conversation has any local message rows. */
    fun hasAnyRows(peerUid: String): Boolean {
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) return false
        return database.imMessageQueries.selectHasAnyRows(ownerUid, peerUid.trim()).executeAsOne() > 0L
    }

    /** Loads the cutoff sequence below which local history is hidden. */
    fun loadCutoff(peerUid: String): Long {
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) return 0L
        return database.imConversationMetaQueries.loadCutoff(ownerUid, peerUid.trim()).executeAsOneOrNull() ?: 0L
    }

    /** Deletes all messages and refresh state for the active owner. */
    fun clear() {
        val ownerUid = ownerState.value.trim()
        if (ownerUid.isEmpty()) return
        database.imMessageQueries.deleteAllForOwner(ownerUid)
        // This empties the active thread, because its old peer belongs to the cleared owner.
        activePeerUid.value = ""
        bump()
    }

    private fun loadThread(peerUid: String): List<ImChatMessage> {
        // A blank peer yields an empty thread without querying.
        if (peerUid.isBlank()) return emptyList()
        return fetchRecentForThread(peerUid, limit = threadLoadLimit)
    }

    private fun bump() {
        // Only the change of value matters, so Int wrap-around has no effect.
        refreshTick.value = refreshTick.value + 1
    }
}
