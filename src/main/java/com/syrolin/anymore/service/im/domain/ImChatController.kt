/*
 * Coordinates the app-wide one-to-one chat domain. It turns connection-manager SDK events into
 * persisted messages and session rows, and exposes session lists, the open thread, unread totals
 * and sticker packs as flows. Each non-null login runs bootstrap in order: connect, sticker
 * catalog, conversation list, then an offline inbox pull while online. Mutable view state (active
 * session key, thread visibility, history browsing) decides whether a new message raises unread or
 * marks the session read. Store writes happen inside persistence.withOwner only after
 * liveBoundOwner confirms the SDK account equals the bound owner. Read receipts are debounced per
 * session on a single-thread dispatcher before syncRead is sent.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.anymore.service.im.ImConnectionManager
import com.syrolin.anymore.service.im.sdk.ImImageCodec
import com.syrolin.anymore.service.im.sdk.ImSdkEvent
import com.syrolin.anymore.service.im.sdk.ImSdkIncomingRaw
import com.syrolin.anymore.service.im.sdk.ImStickerCodec
import com.syrolin.anymore.service.im.sdk.decodeIncomingMessage
import com.syrolin.anymore.service.im.sdk.putImImageBytes
import com.syrolin.anymore.service.im.store.ImInboxSyncStore
import com.syrolin.anymore.service.im.store.ImMessageStore
import com.syrolin.anymore.service.im.store.ImPersistence
import com.syrolin.anymore.service.im.store.ImSessionStore
import com.syrolin.anymore.service.im.store.ImStickerCatalogStore
import com.syrolin.anymore.service.im.store.ImUpsertOutcome
import com.syrolin.anymore.service.im.util.ImMessageBrief
import com.syrolin.anymore.service.im.util.ImReadSyncHelper
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** App 级 IM 聊天域编排器。 */
class ImChatController(
    private val repository: Repository,
    private val connectionManager: ImConnectionManager,
    private val persistence: ImPersistence,
    private val chatToastManager: ImChatToastManager,
) {

    /**
     * SupervisorJob keeps one failing child, such as an image download or a read sync, from
     * cancelling its siblings or the collectors started in init.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * These getters read through persistence on every access instead of capturing a store once.
     */
    private val sessionStore: ImSessionStore get() = persistence.sessions
    private val messageStore: ImMessageStore get() = persistence.messages
    private val inboxStore: ImInboxSyncStore get() = persistence.inbox
    private val stickerStore: ImStickerCatalogStore get() = persistence.stickers
    /**
     * Serializes loadConvList so two concurrent refreshes cannot interleave their session upserts.
     */
    private val convListMutex = Mutex()

    /**
     * Set only after a finished offline pull for the current owner. It is cleared on owner change
     * and on logout, so a non-forced syncInbox pulls once per login.
     */
    private var inboxSynced = false
    /**
     * An empty string means no session is selected. Callers parse the peer uid and return early
     * when it is empty.
     */
    private var activeSessionKey: String = ""
    /**
     * While true, syncInboxLocked leaves the open thread alone and does not mark it read.
     * Selecting, opening or re-showing a thread sets it back to false.
     */
    private var isBrowsingHistory = false
    /**
     * A session counts as viewed only while this is true. Otherwise incoming messages raise unread
     * and emit tips instead of auto-marking read.
     */
    private var isChatThreadVisible = false
    /**
     * Reentrancy guard for loadOlderMessages. Its value is mirrored to _loadingOlder for the UI.
     */
    private var loadingOlderInternal = false
    /**
     * Holds at most one pending debounce job per session key. It is touched only on
     * readSyncDispatcher.
     */
    private val readSyncDebounceJobs = mutableMapOf<String, Job>()

    /** 已读同步相关的 map / set 仅在此串行调度器上读写。 */
    private val readSyncDispatcher = Dispatchers.Default.limitedParallelism(1)

    /** 正在同步已读的会话；同步期间再次标记已读时记入 [readSyncNeedsReflush]，结束后重新同步。 */
    private val readSyncInFlight = mutableSetOf<String>()
    /**
     * A key is added when markSessionRead arrives while that session's flush is running. The
     * flush's finally block consumes it and schedules one more sync.
     */
    private val readSyncNeedsReflush = mutableSetOf<String>()

    /** 串行化 syncInbox 的 offline 拉取。 */
    private val historyLoadingMutex = Mutex()

    /** 全局轻提示。 */
    private val _globalAlert = MutableSharedFlow<String>(extraBufferCapacity = 4)
    /**
     * With no replay, alerts emitted while nobody collects are lost. The buffer lets tryEmit
     * return at once while up to four alerts wait for a slow collector; beyond that tryEmit drops
     * the alert.
     */
    val globalAlert: SharedFlow<String> = _globalAlert.asSharedFlow()

    /** 消息通知需刷新。 */
    private val _notificationRefreshNeeded = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    /**
     * Emitted by tryEmit from the SDK event collector, so it never suspends event handling; a full
     * buffer drops the signal.
     */
    val notificationRefreshNeeded: SharedFlow<Unit> = _notificationRefreshNeeded.asSharedFlow()

    /** 收到不在当前查看会话中的新消息时发出。 */
    private val _messageTipHint = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    /**
     * Emitted only for inserted messages that are not the owner's own and not in the thread
     * currently viewed.
     */
    val messageTipHint: SharedFlow<Unit> = _messageTipHint.asSharedFlow()

    private val _stickerPacks = MutableStateFlow<List<ImStickerPack>>(emptyList())
    /**
     * Filled by syncStickerCatalog from the local store and emptied by resetOnLogout.
     */
    val stickerPacks: StateFlow<List<ImStickerPack>> = _stickerPacks.asStateFlow()

    private val _canLoadOlder = MutableStateFlow(false)
    /**
     * Written by updateCanLoadOlder and awaitFillOlderFromServer. It is forced false on cutoff,
     * clearing history, clearing the active session and logout.
     */
    val canLoadOlder: StateFlow<Boolean> = _canLoadOlder.asStateFlow()

    private val _loadingOlder = MutableStateFlow(false)
    val loadingOlder: StateFlow<Boolean> = _loadingOlder.asStateFlow()

    /**
     * Both flows are passed straight through from the connection manager.
     */
    val connectionState: StateFlow<ImConnectionDisplayState> = connectionManager.displayState
    val loginInfo: StateFlow<ImLoginInfo?> = connectionManager.loginInfo

    /**
     * Flattens the store's map into a list. displayState is combined in only so the list is
     * recomputed when the connection display changes; its value is ignored.
     */
    val sessions: StateFlow<List<ImSession>> = combine(
        sessionStore.sessions,
        connectionManager.displayState,
    ) { map, _ -> map.values.toList() }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Newest first by lastAtMs. For example, sessions at 100, 300 and 200 come out as 300, 200,
     * 100, and equal times keep their input order because the sort is stable.
     */
    val sortedSessions: StateFlow<List<ImSession>> = combine(
        sessions,
        connectionManager.displayState,
    ) { list, _ ->
        list.sortedByDescending { it.lastAtMs }
    }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Each thread emission goes through hydratePeerReadStatus, which reads the active session's
     * peer read id at that moment. A read-state change alone does not re-emit, so ingestRead calls
     * reloadActiveThread.
     */
    val activeThread: StateFlow<List<ImChatMessage>> = messageStore.activeThread
        .map { messages -> hydratePeerReadStatus(messages) }
        .stateIn(scope, SharingStarted.Eagerly, emptyList())

    /**
     * Sums unread over sessions.value, read at the time each emission is computed. For example,
     * unread counts 2, 0 and 5 give 7.
     */
    val totalUnread: StateFlow<Int> = combine(
        sessions,
        connectionManager.displayState,
    ) { _, _ ->
        sessions.value.sumOf { it.unread }
    }.stateIn(scope, SharingStarted.Eagerly, 0)

    init {
        // Lets the message store resolve a pack and sticker id pair through the local sticker
        // catalog.
        messageStore.setStickerLookup { pack, sticker -> stickerStore.lookup(pack, sticker) }
        // Runs on every login info change and compares the trimmed new uid with the trimmed
        // persisted owner. The new uid is always written back, and a null login becomes an empty
        // owner.
        connectionManager.onLoginInfoChanged = { info ->
            val uid = info?.uid?.trim().orEmpty()
            val prev = persistence.ownerUid().trim()
            if (uid != prev) {
                // Any change, including to or from empty, makes the next syncInbox pull again.
                inboxSynced = false
                // View state is reset only when an account was bound before. Going from empty to
                // u1 keeps the current selection; going from u1 to u2 clears it.
                if (prev.isNotEmpty()) {
                    activeSessionKey = ""
                    isChatThreadVisible = false
                    isBrowsingHistory = false
                    loadingOlderInternal = false
                    _canLoadOlder.value = false
                    _loadingOlder.value = false
                }
            }
            persistence.setOwnerUid(uid)
        }

        // Bootstraps for each non-null login info. A null value (logged out) is skipped.
        scope.launch {
            connectionManager.loginInfo.collect { info ->
                info ?: return@collect
                // Called inside collect, so a later login value waits until this bootstrap
                // returns. StateFlow conflation then delivers only the newest value.
                bootstrap()
            }
        }
        scope.launch {
            // Events are handled one at a time. ingestIncoming and ingestRead do not suspend, so
            // this collector is never blocked by store work.
            connectionManager.sdkEvents.collect { event ->
                when (event) {
                    is ImSdkEvent.Incoming -> ingestIncoming(event)
                    is ImSdkEvent.Read -> ingestRead(event)
                    is ImSdkEvent.GlobalAlert -> _globalAlert.tryEmit(event.text)
                    // tryEmit drops the signal if eight are already buffered.
                    ImSdkEvent.NotificationRefreshNeeded -> _notificationRefreshNeeded.tryEmit(Unit)
                    // The pull runs in its own coroutine so the event collector keeps going. force
                    // bypasses the inboxSynced shortcut.
                    ImSdkEvent.PullOfflineRequired -> scope.launch { syncInbox(force = true) }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The live SDK uid, or empty when logged out, is handed to persistence. Callers treat an empty
     * result as having no owner.
     */
    fun myUid(): String = persistence.resolveOwnerUid(connectionManager.loginInfo.value?.uid.orEmpty())

    /** SDK 当前账号与已绑定存储一致时才允许写入。 */
    private fun liveBoundOwner(): String? {
        // Trimmed uid of the account the SDK is currently logged in as. If there is none, no store
        // writes may happen.
        val live = connectionManager.loginInfo.value?.uid?.trim().orEmpty()
        if (live.isEmpty()) return null
        val bound = persistence.ownerUid().trim()
        // Returns the uid only when it matches the bound owner. For example, live u1 with bound u1
        // gives u1, and live u2 with bound u1 gives null. Callers re-check it after each
        // suspension point so a batch fetched for one account is not written after a switch.
        return live.takeIf { it == bound }
    }

    suspend fun bootstrap() {
        // Binds the owner before any store access, so the later owner checks compare against this
        // login.
        persistence.resolveOwnerUid(connectionManager.loginInfo.value?.uid.orEmpty())
        connectionManager.connectIfNeeded()
        syncStickerCatalog()
        loadConvList()
        // Display state is read right after connectIfNeeded. If the connection is still coming up,
        // the inbox pull is skipped here and left to a PullOfflineRequired event or a later
        // syncInbox call.
        if (connectionManager.displayState.value != ImConnectionDisplayState.Online) return
        syncInbox()
    }

    suspend fun syncStickerCatalog() {
        // The local catalog version is sent so the server can reply that nothing changed.
        val version = stickerStore.catalogVersion()
        when (val result = repository.fetchStickerCatalog(version)) {
            is AppResult.Success -> {
                val catalog = result.data ?: return
                // The catalog is replaced only on a change, but packs are always reloaded from the
                // store. The flow is therefore filled even when the server reports the catalog
                // unchanged.
                if (!catalog.unchanged) {
                    stickerStore.replaceCatalog(catalog.version, catalog.packs)
                }
                _stickerPacks.value = stickerStore.loadPacks()
            }
            else -> Unit
        }
    }

    suspend fun loadConvList() {
        // The owner is captured before waiting on the mutex and compared again after acquiring it,
        // because the bound account may change while waiting.
        val owner = liveBoundOwner() ?: return
        convListMutex.withLock {
            if (liveBoundOwner() != owner) return
            // One request of at most 50 conversations; there is no further paging.
            when (val result = repository.listConversations(limit = 50)) {
                is AppResult.Success ->
                    persistence.withOwner(owner) {
                        // Only entries with convType 1 and a non-blank peer uid become sessions.
                        result.data?.list.orEmpty()
                            .filter { it.convType == 1 }
                            .forEach { dto ->
                                val peerUid = dto.peerUid?.trim().orEmpty()
                                if (peerUid.isEmpty()) return@forEach
                                val convId = dto.convId
                                // A non-positive convId is passed as null.
                                sessionStore.ensureC2c(
                                    peerUid = peerUid,
                                    name = dto.name,
                                    avatar = dto.avatar,
                                    convId = convId.takeIf { it > 0 },
                                    muted = dto.muted,
                                )
                                // The server preview is applied only with a positive timestamp and
                                // when local data is not preferred. updateSessionPreview checks
                                // shouldPreferLocalPreview again as well.
                                val atMs = dto.lastMessageAt?.takeIf { it > 0 }
                                if (atMs != null && !shouldPreferLocalPreview(peerUid)) {
                                    updateSessionPreview(
                                        peerUid = peerUid,
                                        brief = dto.lastMessageBrief.orEmpty(),
                                        atMs = atMs,
                                    )
                                }
                            }
                    }
                is AppResult.Failure -> AppLog.e(TAG, "loadConvList: ${result.error}")
                is AppResult.Exception -> AppLog.e(TAG, "loadConvList failed")
            }
        }
    }

    suspend fun syncInbox(force: Boolean = false) {
        // A cheap check before locking. It is repeated under the mutex because a concurrent caller
        // may have finished the sync while this one waited.
        if (!force && inboxSynced) return
        // When not online this returns without marking the inbox synced, so a later call will try
        // again.
        if (connectionManager.displayState.value != ImConnectionDisplayState.Online) return
        val owner = liveBoundOwner() ?: return
        historyLoadingMutex.withLock {
            if (!force && inboxSynced) return
            if (liveBoundOwner() != owner) return
            syncInboxLocked(owner)
        }
    }

    /** 调用方须已持有 [historyLoadingMutex]。 */
    private suspend fun syncInboxLocked(owner: String) {
        if (liveBoundOwner() != owner) return
        // Pulling resumes from the persisted max seq, with an empty cursor for the first page.
        var netSeq: ULong = inboxStore.loadInboxMaxSeq()
        var lastCursor: ByteArray = ByteArray(0)
        var count = 0
        while (true) {
            // At most 100 messages per batch. A null batch ends the loop, and the sync is still
            // marked done below.
            val batch = connectionManager.pullOfflineBatch(netSeq, lastCursor, 100)
                ?: break
            // A null result from withOwner aborts the whole sync without setting inboxSynced.
            val persisted = persistence.withOwner(owner) {
                val result = upsertPullOfflineBatch(batch.messages, owner)
                result.insertedPeerUids.forEach { sessionStore.ensureC2c(it) }
                // netSeq advances to the server's max seq when higher, otherwise to the highest
                // inserted seq, and is saved each time. For example, netSeq 10 with maxServerSeq 0
                // and inserted seqs up to 15 becomes 15.
                if (batch.maxServerSeq > netSeq) {
                    netSeq = batch.maxServerSeq
                    inboxStore.saveInboxMaxSeq(netSeq)
                } else if (result.maxPersistedSeq > netSeq) {
                    netSeq = result.maxPersistedSeq
                    inboxStore.saveInboxMaxSeq(netSeq)
                }
                true
            }
            if (persisted == null) return
            // The loop stops on an empty batch, no more pages, an empty cursor, or 2000 messages
            // in total. For example, twenty full batches of 100 stop even if hasMore is true.
            count += batch.messages.size
            if (batch.messages.isEmpty() || !batch.hasMore) break
            if (batch.nextCursor.isEmpty()) break
            if (count >= 2000) break
            // The owner is checked between batches; a switch returns without marking the inbox
            // synced.
            if (liveBoundOwner() != owner) return
            lastCursor = batch.nextCursor
        }
        if (liveBoundOwner() != owner) return
        // Reached after any loop exit other than an owner mismatch, including a null batch.
        inboxSynced = true
        enrichIncompleteProfiles()
        // The open thread is refreshed and marked read unless the user is paging history.
        if (activeSessionKey.isNotEmpty() && !isBrowsingHistory) {
            reloadActiveThread()
            markSessionRead(activeSessionKey)
        }
    }

    suspend fun loadOlderMessages() {
        // Returns at once while a load is running or when no session is selected.
        if (loadingOlderInternal || activeSessionKey.isEmpty()) return
        val peerUid = ImSessionKeys.parseC2cPeerUid(activeSessionKey)
        val owner = myUid()
        if (peerUid.isEmpty() || owner.isEmpty()) return
        val localLimit = messageStore.threadLoadLimit()
        val localOld = messageStore.fetchRecentForThread(peerUid, localLimit)
        // Smallest positive server seq among loaded messages; unparseable or zero seqs are
        // ignored. If none is left, paging is turned off.
        val minLoadedSeq = localOld.mapNotNull { it.serverMsgSeq.toULongOrNull()?.takeIf { s -> s > 0UL } }.minOrNull()
        if (minLoadedSeq == null) {
            _canLoadOlder.value = false
            return
        }
        loadingOlderInternal = true
        _loadingOlder.value = true
        // Stays true after this call, so a later inbox sync will not reload or mark the thread
        // read until the session is re-selected or shown again.
        isBrowsingHistory = true
        try {
            val olderLimit = 30
            // Up to 30 rows are fetched locally, with the smallest loaded seq as the bound.
            val fromDb = messageStore.fetchRecent(peerUid, minLoadedSeq.toLong(), olderLimit)
            if (fromDb.isNotEmpty()) {
                // Only ids not already in the window count as new. The window grows by at least
                // 30; for example, 12 new rows still expand it by 30.
                val existingIds = localOld.map { it.id }.toSet()
                val added = fromDb.filter { it.id !in existingIds }
                messageStore.expandThreadLimit(added.size.coerceAtLeast(olderLimit))
                reloadActiveThread()
                schedulePersistImages(fromDb)
                // A full page of 30 new local rows means more may exist locally, so paging is
                // recomputed. A short page falls back to pulling from the server.
                if (added.size >= olderLimit) {
                    updateCanLoadOlder(peerUid)
                } else {
                    awaitFillOlderFromServer(peerUid, owner, minLoadedSeq.toLong())
                }
            } else {
                awaitFillOlderFromServer(peerUid, owner, minLoadedSeq.toLong())
            }
        } finally {
            // Runs even on failure or cancellation so the load guard and the UI flag are never
            // left set.
            loadingOlderInternal = false
            _loadingOlder.value = false
        }
    }

    fun setChatThreadVisible(visible: Boolean) {
        // Hiding only clears the flag. Showing a selected thread also ends history browsing and
        // marks it read.
        isChatThreadVisible = visible
        if (visible && activeSessionKey.isNotEmpty()) {
            isBrowsingHistory = false
            markSessionRead(activeSessionKey)
        }
    }

    fun selectSession(sessionKey: String) {
        // The key and active peer are set before reloading so the thread query targets the new
        // peer. Connecting and image caching are launched without waiting.
        activeSessionKey = sessionKey
        val peerUid = ImSessionKeys.parseC2cPeerUid(sessionKey)
        messageStore.setActivePeer(peerUid)
        isBrowsingHistory = false
        reloadActiveThread()
        updateCanLoadOlder(peerUid)
        markSessionRead(sessionKey)
        scope.launch { connectionManager.connectIfNeeded() }
        scope.launch { persistOpenThreadImages() }
    }

    fun clearActiveSession() {
        activeSessionKey = ""
        isBrowsingHistory = false
        messageStore.clearActivePeer()
        _canLoadOlder.value = false
    }

    suspend fun openC2C(peerUid: String, name: String = "", avatar: String = "") {
        // ensureC2c returns the session key. The calls below are awaited in order, unlike
        // selectSession, which launches them.
        val sessionKey = sessionStore.ensureC2c(peerUid, name = name, avatar = avatar)
        activeSessionKey = sessionKey
        messageStore.setActivePeer(peerUid)
        isBrowsingHistory = false
        connectionManager.connectIfNeeded()
        syncStickerCatalog()
        loadConvList()
        syncInbox()
        reloadActiveThread()
        updateCanLoadOlder(peerUid)
        markSessionRead(sessionKey)
        persistOpenThreadImages()
        // Runs last, and fetches only when this peer's session profile is incomplete.
        enrichProfiles(listOf(peerUid))
    }

    suspend fun fetchUserProfiles(uids: List<String>): List<ImUserProfile> {
        // Trims, drops blanks and dedupes; an empty result makes no request. Any failed result
        // also yields an empty list rather than an error.
        val normalized = uids.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
        if (normalized.isEmpty()) return emptyList()
        return when (val result = repository.profileBatch(normalized)) {
            is AppResult.Success -> result.data.orEmpty()
            else -> emptyList()
        }
    }

    suspend fun enrichProfiles(uids: List<String>): List<ImUserProfile> {
        // Uids whose session is already complete are skipped, and uids with no session are kept.
        // For example, a, " a" and b with b complete leaves only a.
        val missing = uids
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
            .filterNot { sessionStore.get(ImSessionKeys.c2cSessionKey(it))?.isProfileComplete == true }
        if (missing.isEmpty()) return emptyList()
        val profiles = fetchUserProfiles(missing)
        // Blank profile fields never overwrite stored ones. The name prefers the nickname, then
        // the username, then the old name.
        profiles.forEach { profile ->
            sessionStore.update(ImSessionKeys.c2cSessionKey(profile.uid)) { old ->
                old.copy(
                    name = profile.nickname?.takeIf { it.isNotBlank() } ?: profile.username?.takeIf { it.isNotBlank() } ?: old.name,
                    username = profile.username?.takeIf { it.isNotBlank() } ?: old.username,
                    signature = profile.signature?.takeIf { it.isNotBlank() } ?: old.signature,
                    avatar = profile.avatar?.takeIf { it.isNotBlank() } ?: old.avatar,
                )
            }
        }
        return profiles
    }

    suspend fun sendText(text: String): ImSendError? {
        val peerUid = ImSessionKeys.parseC2cPeerUid(activeSessionKey)
        val content = text.trim()
        // A blank text or no active peer returns SdkError before any connection attempt.
        if (peerUid.isEmpty() || content.isEmpty()) return ImSendError.SdkError
        ensureOnlineForSend()?.let { return it }
        return when (val result = connectionManager.sendText(peerUid, content)) {
            is ImSdkSendResult.Ok -> {
                // The id falls back to local- plus epoch milliseconds when the server returns
                // none. The timestamp is the local clock at append time.
                appendSentMessage(
                    peerUid,
                    ImChatMessage(
                        id = result.result.serverMsgId.ifEmpty { "local-${Clock.System.now().toEpochMilliseconds()}" },
                        serverMsgId = result.result.serverMsgId,
                        serverMsgSeq = result.result.serverMsgSeq,
                        msgType = ImMessageType.Text,
                        text = content,
                        isMine = true,
                        readByPeer = false,
                        timestampMs = Clock.System.now().toEpochMilliseconds(),
                    ),
                )
                null
            }
            is ImSdkSendResult.Rejected -> ImSendError.Rejected(result.info, result.displayMessage)
            ImSdkSendResult.Failed -> ImSendError.SdkError
        }
    }

    suspend fun sendSticker(payload: ImStickerSendPayload): ImSendError? {
        val peerUid = ImSessionKeys.parseC2cPeerUid(activeSessionKey)
        if (peerUid.isEmpty()) return ImSendError.SdkError
        ensureOnlineForSend()?.let { return it }
        // The encoded body is sent with type code 7 and also kept as contentData. The display text
        // falls back to a fixed placeholder when altText is blank.
        val body = ImStickerCodec.encode(payload)
        return when (val result = connectionManager.sendChat(peerUid, 7, body)) {
            is ImSdkSendResult.Ok -> {
                val display = payload.altText?.takeIf { it.isNotBlank() } ?: "[\u8868\u60c5]"
                appendSentMessage(
                    peerUid,
                    ImChatMessage(
                        id = result.result.serverMsgId.ifEmpty { "local-${Clock.System.now().toEpochMilliseconds()}" },
                        serverMsgId = result.result.serverMsgId,
                        serverMsgSeq = result.result.serverMsgSeq,
                        msgType = ImMessageType.Sticker,
                        text = display,
                        isMine = true,
                        readByPeer = false,
                        timestampMs = Clock.System.now().toEpochMilliseconds(),
                        stickerPackId = payload.packId,
                        stickerId = payload.stickerId,
                        staticUrl = payload.staticUrl,
                        animatedUrl = payload.animatedUrl,
                        altText = display,
                        contentData = body,
                    ),
                )
                null
            }
            is ImSdkSendResult.Rejected -> ImSendError.Rejected(result.info, result.displayMessage)
            ImSdkSendResult.Failed -> ImSendError.SdkError
        }
    }

    suspend fun sendImage(image: ImOutgoingChatImage): ImSendError? {
        val peerUid = ImSessionKeys.parseC2cPeerUid(activeSessionKey)
        if (peerUid.isEmpty()) return ImSendError.SdkError
        // Empty bytes return ImageUnsupported before any network call.
        if (image.bytes.isEmpty()) return ImSendError.ImageUnsupported
        ensureOnlineForSend()?.let { return it }

        // Steps: get an upload ticket, check it, upload to the presigned URL, cache the bytes,
        // then send a message that references the access URL. Any failure before the send returns
        // ImageUploadFailed.
        val ticket = when (val prep = repository.prepareImImage(image.fileName, image.bytes.size)) {
            is AppResult.Success -> prep.data ?: return ImSendError.ImageUploadFailed
            else -> return ImSendError.ImageUploadFailed
        }
        // All three ticket fields must be non-blank.
        if (ticket.presignedUrl.isBlank() || ticket.accessUrl.isBlank() || ticket.contentType.isBlank()) {
            return ImSendError.ImageUploadFailed
        }
        if (!ImImageUrls.isSafe(ticket.accessUrl)) return ImSendError.ImageUploadFailed
        if (!putImImageBytes(ticket.presignedUrl, image.bytes, ticket.contentType)) {
            return ImSendError.ImageUploadFailed
        }
        // The bytes are cached locally under the access URL before the chat message is sent. The
        // upload is not undone if the send then fails.
        ImImageFiles.save(ticket.accessUrl, image.bytes)

        // Negative dimensions are clamped to zero; for example, width -1 becomes 0.
        val payload = ImImageSendPayload(
            url = ticket.accessUrl,
            width = image.width.coerceAtLeast(0),
            height = image.height.coerceAtLeast(0),
            size = image.bytes.size.toLong(),
            mime = ticket.contentType,
        )
        val body = ImImageCodec.encode(payload)
        // The image body is sent with type code 2.
        return when (val result = connectionManager.sendChat(peerUid, 2, body)) {
            is ImSdkSendResult.Ok -> {
                appendSentMessage(
                    peerUid,
                    ImChatMessage(
                        id = result.result.serverMsgId.ifEmpty { "local-${Clock.System.now().toEpochMilliseconds()}" },
                        serverMsgId = result.result.serverMsgId,
                        serverMsgSeq = result.result.serverMsgSeq,
                        msgType = ImMessageType.Image,
                        text = "[\u56fe\u7247]",
                        isMine = true,
                        readByPeer = false,
                        timestampMs = Clock.System.now().toEpochMilliseconds(),
                        imageUrl = ticket.accessUrl,
                        imageWidth = payload.width,
                        imageHeight = payload.height,
                        imageMime = ticket.contentType,
                        imageSize = payload.size,
                        contentData = body,
                    ),
                )
                null
            }
            is ImSdkSendResult.Rejected -> ImSendError.Rejected(result.info, result.displayMessage)
            ImSdkSendResult.Failed -> ImSendError.SdkError
        }
    }

    private suspend fun ensureOnlineForSend(): ImSendError? {
        // Returns null when sending may proceed. While reconnecting, it only waits. Otherwise it
        // connects, checks again, waits, and then reports Reconnecting or NotConnected depending
        // on the final state.
        if (connectionManager.isOnline()) return null
        if (connectionManager.isReconnecting()) {
            return if (connectionManager.waitUntilOnline()) null else ImSendError.Reconnecting
        }
        connectionManager.connectIfNeeded()
        if (connectionManager.isOnline()) return null
        if (connectionManager.waitUntilOnline()) return null
        if (connectionManager.isReconnecting()) return ImSendError.Reconnecting
        return ImSendError.NotConnected
    }

    suspend fun setMuted(sessionKey: String, muted: Boolean): Boolean {
        val peerUid = ImSessionKeys.parseC2cPeerUid(sessionKey)
        if (peerUid.isEmpty()) return false
        // The local muted flag changes only after the server accepts the request.
        return when (repository.muteConversation(1, peerUid, muted)) {
            is AppResult.Success -> {
                sessionStore.update(sessionKey) { it.copy(muted = muted) }
                true
            }
            else -> false
        }
    }

    suspend fun deleteSession(sessionKey: String): Boolean {
        val peerUid = ImSessionKeys.parseC2cPeerUid(sessionKey)
        if (peerUid.isEmpty()) return false
        // After the server deletes the conversation, the session is hidden with the larger of the
        // local peer max seq and the inbox max seq, and local messages are cleared. For example,
        // local 40 and inbox 55 give 55. With no owner, the local step is skipped but true is
        // still returned.
        return when (repository.deleteConversation(1, peerUid)) {
            is AppResult.Success -> {
                val owner = myUid()
                if (owner.isNotEmpty()) {
                    val localMax = messageStore.maxSeq(peerUid) ?: 0L
                    sessionStore.markHidden(peerUid, maxOf(localMax, inboxStore.loadInboxMaxSeq().toLong()))
                    messageStore.clearPeer(peerUid)
                }
                if (activeSessionKey == sessionKey) clearActiveSession()
                true
            }
            else -> false
        }
    }

    /** 仅删除本地消息，并刷新当前会话的列表预览。 */
    fun deleteMessageLocally(msgId: String) {
        // An empty id is ignored. The preview refresh uses the active session, not the message's
        // own peer.
        if (msgId.isEmpty()) return
        messageStore.markDeleted(msgId)
        refreshSessionPreviewAfterDelete()
    }

    /** 清空当前会话本地消息（不删除服务端会话）。 */
    fun clearActiveSessionHistory() {
        // Uses the same watermark rule as deleteSession, then clears only local rows and turns
        // paging off.
        val peerUid = ImSessionKeys.parseC2cPeerUid(activeSessionKey)
        val owner = myUid()
        if (peerUid.isEmpty() || owner.isEmpty()) return
        val localMax = messageStore.maxSeq(peerUid) ?: 0L
        val allow = maxOf(localMax, inboxStore.loadInboxMaxSeq().toLong())
        // The session row is ensured first so that markHistoryCleared has a row to update.
        sessionStore.ensureC2c(peerUid)
        sessionStore.markHistoryCleared(peerUid, allow)
        messageStore.clearPeer(peerUid)
        messageStore.refreshActiveThread()
        _canLoadOlder.value = false
    }

    /**
     * Re-derives the active session's preview from its newest remaining message. With none left,
     * the brief is emptied but lastAtMs is kept, so the list order is unchanged.
     */
    private fun refreshSessionPreviewAfterDelete() {
        val peerUid = ImSessionKeys.parseC2cPeerUid(activeSessionKey)
        if (peerUid.isEmpty()) return
        val last = messageStore.fetchRecentForThread(peerUid, 1).lastOrNull()
        val sessionKey = ImSessionKeys.c2cSessionKey(peerUid)
        if (last == null) {
            sessionStore.update(sessionKey) { old -> old.copy(lastBrief = "") }
            return
        }
        sessionStore.update(sessionKey) { old ->
            old.copy(
                lastBrief = ImMessageBrief.forMessage(last),
                lastAtMs = last.timestampMs,
            )
        }
    }

    suspend fun blockSession(sessionKey: String): Boolean {
        val peerUid = ImSessionKeys.parseC2cPeerUid(sessionKey)
        if (peerUid.isEmpty()) return false
        // Only Success counts; no local state is changed.
        return repository.blockUser(peerUid) is AppResult.Success
    }

    suspend fun reportSession(
        sessionKey: String,
        reason: ImReportReason,
        description: String = "",
    ): AppResult<String, String> {
        val peerUid = ImSessionKeys.parseC2cPeerUid(sessionKey)
        // A session key without a peer uid fails without a request. A blank description is sent as
        // null.
        if (peerUid.isEmpty()) return AppResult.Failure()
        return repository.reportMessage(
            convType = 1,
            convId = peerUid,
            reason = reason.apiValue,
            targetUid = peerUid,
            description = description.takeIf { it.isNotBlank() },
        )
    }

    /** 退出登录时清空运行时状态并断开连接。 */
    suspend fun resetOnLogout() {
        // Clears view state, sticker packs and the owner binding before disconnecting.
        inboxSynced = false
        activeSessionKey = ""
        isChatThreadVisible = false
        isBrowsingHistory = false
        loadingOlderInternal = false
        _canLoadOlder.value = false
        _loadingOlder.value = false
        _stickerPacks.value = emptyList()
        persistence.detachActiveOwner()
        connectionManager.disconnect()
    }

    private fun persistOpenThreadImages() {
        val peerUid = ImSessionKeys.parseC2cPeerUid(activeSessionKey)
        if (peerUid.isEmpty()) return
        // Caches images for every message in the current thread window.
        schedulePersistImages(messageStore.fetchRecentForThread(peerUid, messageStore.threadLoadLimit()))
    }

    private fun schedulePersistImages(messages: List<ImChatMessage>) {
        // For each image message, every distinct, safe main or thumbnail URL gets its own ensure
        // launch. None are awaited, and non-image messages are skipped.
        messages.forEach { message ->
            if (message.msgType != ImMessageType.Image) return@forEach
            listOfNotNull(message.imageUrl, message.imageThumbUrl)
                .map { it.trim() }
                .filter { ImImageUrls.isSafe(it) }
                .distinct()
                .forEach { url ->
                    scope.launch { ImImageFiles.ensure(url) }
                }
        }
    }

    private fun appendSentMessage(peerUid: String, message: ImChatMessage) {
        // The sent message goes through the same upsert path as pushes, so a later push or pull of
        // it counts as Updated.
        messageStore.upsert(peerUid, message)
        schedulePersistImages(listOf(message))
        sessionStore.ensureC2c(peerUid)
        applySessionPreview(activeSessionKey, message, incrementUnread = false)
        // Sending counts as reading, so the session is marked read and its unread stays at zero.
        markSessionRead(activeSessionKey)
        // An unparseable seq becomes 0 and never moves the inbox max. A higher one moves it so the
        // next offline pull starts past this message.
        val seq = message.serverMsgSeq.toULongOrNull() ?: 0UL
        if (seq > inboxStore.loadInboxMaxSeq()) {
            inboxStore.saveInboxMaxSeq(seq)
        }
    }

    private fun ingestIncoming(event: ImSdkEvent.Incoming) {
        val owner = liveBoundOwner() ?: return
        // Incoming pushes are dropped when the SDK account does not match the bound owner or when
        // the payload does not decode.
        val message = decodeIncomingMessage(event.raw, owner) ?: return
        val peerUid = ImSessionKeys.resolveC2cPeerUid(event.raw.convId, event.raw.fromUid, owner)
        if (peerUid.isEmpty()) return
        // Pushes can carry the owner's own messages; those are stored as mine and never raise
        // unread or show toasts.
        val isSelf = event.raw.fromUid == owner
        val saved = message.copy(isMine = isSelf)
        persistence.withOwner(owner) {
            val sessionKey = sessionStore.ensureC2c(peerUid)
            // Images are cached unless the store rejects the message; the outcome then selects the
            // path below.
            val outcome = messageStore.upsert(peerUid, saved)
            if (outcome != ImUpsertOutcome.Rejected) {
                schedulePersistImages(listOf(saved))
            }
            when (outcome) {
                ImUpsertOutcome.Rejected -> Unit
                // A repeat of a stored message refreshes the preview but never adds unread.
                ImUpsertOutcome.Updated -> {
                    AppLog.d(TAG, "duplicate ingest push peer=$peerUid msgId=${saved.serverMsgId}")
                    applySessionPreview(sessionKey, saved, incrementUnread = false)
                }
                ImUpsertOutcome.Inserted -> {
                    // Only newly inserted pushes move the inbox max seq forward.
                    if (event.raw.serverMsgSeq > inboxStore.loadInboxMaxSeq()) {
                        inboxStore.saveInboxMaxSeq(event.raw.serverMsgSeq)
                    }
                    // A peer message in the thread being viewed is marked read. Otherwise it
                    // raises unread, emits a tip and shows a toast with the stored name and
                    // avatar.
                    val viewing = isViewingSession(peerUid)
                    applySessionPreview(
                        sessionKey,
                        saved,
                        incrementUnread = !isSelf && !viewing,
                    )
                    if (viewing && !isSelf) {
                        markSessionRead(sessionKey)
                    }
                    if (!isSelf && !viewing) {
                        _messageTipHint.tryEmit(Unit)
                        val session = sessionStore.loadFromDb(sessionKey)
                        chatToastManager.show(
                            peerUid = peerUid,
                            name = session?.displayName.orEmpty(),
                            preview = ImMessageBrief.forMessage(message),
                            avatar = session?.avatar.orEmpty(),
                        )
                    }
                }
            }
        }
    }

    private fun ingestRead(event: ImSdkEvent.Read) {
        // Only conversation type code 1 is handled, and an empty or zero read id is ignored.
        if (event.convTypeCode != 1) return
        val peerUid = event.convId.trim()
        if (peerUid.isEmpty()) return
        val remoteReadMsgId = event.lastReadMsgId.trim()
        if (remoteReadMsgId.isEmpty() || remoteReadMsgId == "0") return
        val owner = liveBoundOwner() ?: return

        persistence.withOwner(owner) {
            // A blank fromDeviceId updates the peer read fields and message read marks. A
            // non-blank one only moves lastSyncedReadMsgId. Both ignore ids at or below the stored
            // value.
            if (event.fromDeviceId.isBlank()) {
                // Message rows are updated before the staleness check, so this runs even for an
                // older receipt.
                messageStore.updateReadByPeer(peerUid, remoteReadMsgId)
                val sessionKey = ImSessionKeys.c2cSessionKey(peerUid)
                val session = sessionStore.get(sessionKey) ?: return@withOwner
                if (session.peerLastReadMsgId.isNotEmpty() &&
                    ImReadSyncHelper.isMsgIdLe(remoteReadMsgId, session.peerLastReadMsgId)
                ) {
                    return@withOwner
                }
                sessionStore.updateReadState(
                    peerUid,
                    remoteReadMsgId,
                    event.lastReadServerSeq,
                    session.lastSyncedReadMsgId,
                )
                // The thread is reloaded because read status is hydrated only when the thread
                // emits.
                if (isViewingSession(peerUid)) {
                    reloadActiveThread()
                }
            } else {
                // The session is ensured here, but not in the other branch, which returns when no
                // session exists.
                sessionStore.ensureC2c(peerUid)
                val sessionKey = ImSessionKeys.c2cSessionKey(peerUid)
                val session = sessionStore.get(sessionKey) ?: return@withOwner
                if (session.lastSyncedReadMsgId.isNotEmpty() &&
                    ImReadSyncHelper.isMsgIdLe(remoteReadMsgId, session.lastSyncedReadMsgId)
                ) {
                    return@withOwner
                }
                sessionStore.updateReadState(
                    peerUid,
                    session.peerLastReadMsgId,
                    session.peerLastReadServerSeq,
                    remoteReadMsgId,
                )
            }
        }
    }

    private fun reloadActiveThread() {
        messageStore.refreshActiveThread()
    }

    private fun hydratePeerReadStatus(messages: List<ImChatMessage>): List<ImChatMessage> {
        // Uses the active session's peer read id, so messages in any other thread would get an
        // empty id.
        val peerReadMsgId = sessionStore.get(activeSessionKey)?.peerLastReadMsgId.orEmpty()
        return ImReadSyncHelper.withPeerReadStatus(messages, peerReadMsgId)
    }

    private fun markSessionRead(sessionKey: String) {
        val peerUid = ImSessionKeys.parseC2cPeerUid(sessionKey)
        if (peerUid.isEmpty()) return
        // The local read anchor only moves forward: it is written when empty or when the new
        // anchor is greater.
        messageStore.latestReadableAnchor(peerUid)?.let { anchor ->
            val anchorId = anchor.serverMsgId.trim()
            if (anchorId.isNotEmpty() && anchorId != "0") {
                val localReadMsgId = sessionStore.loadLocalReadMsgId(peerUid)
                if (localReadMsgId.isEmpty() || !ImReadSyncHelper.isMsgIdLe(anchorId, localReadMsgId)) {
                    sessionStore.updateLocalReadMsgId(peerUid, anchorId)
                }
            }
        }
        // Unread is zeroed at once; the network sync is deferred below.
        sessionStore.updateUnread(peerUid, 0)
        // All read-sync bookkeeping runs on the single-thread dispatcher, so the map and sets need
        // no locks.
        scope.launch(readSyncDispatcher) {
            // If a flush for this session is running, only a flag is set. That flush then starts
            // one more round when it ends.
            if (sessionKey in readSyncInFlight) {
                readSyncNeedsReflush.add(sessionKey)
                return@launch
            }
            // Restarting the debounce means several calls within 600 ms leave one surviving job,
            // which sends one syncRead.
            readSyncDebounceJobs[sessionKey]?.cancel()
            readSyncDebounceJobs[sessionKey] = scope.launch(readSyncDispatcher) {
                try {
                    delay(READ_SYNC_DEBOUNCE_MS)
                    readSyncInFlight.add(sessionKey)
                    try {
                        // NonCancellable keeps a newer debounce cancel from stopping a request
                        // that has already started.
                        withContext(NonCancellable) {
                            flushReadSync(sessionKey)
                        }
                    } finally {
                        readSyncInFlight.remove(sessionKey)
                        if (readSyncNeedsReflush.remove(sessionKey)) {
                            markSessionRead(sessionKey)
                        }
                    }
                } finally {
                    // The entry is removed only if it still belongs to this job; a newer job may
                    // already have replaced it.
                    if (readSyncDebounceJobs[sessionKey] == coroutineContext[Job]) {
                        readSyncDebounceJobs.remove(sessionKey)
                    }
                }
            }
        }
    }

    /** 立即同步已读锚点到 IM SDK。 */
    private suspend fun flushReadSync(sessionKey: String) {
        val peerUid = ImSessionKeys.parseC2cPeerUid(sessionKey)
        // Sessions whose key has no peer uid are skipped.
        if (peerUid.isEmpty()) return
        sendReadSyncIfNeeded(sessionKey, peerUid)
    }

    private suspend fun sendReadSyncIfNeeded(sessionKey: String, peerUid: String): Boolean {
        val anchor = messageStore.latestReadableAnchor(peerUid) ?: return false
        val session = sessionStore.get(sessionKey) ?: return false
        // Skips when the anchor is at or below the last synced id, or when the id parses to 0.
        if (session.lastSyncedReadMsgId.isNotEmpty() &&
            ImReadSyncHelper.isMsgIdLe(anchor.serverMsgId, session.lastSyncedReadMsgId)
        ) {
            return false
        }
        val msgId = ImReadSyncHelper.parseMsgId(anchor.serverMsgId)
        // The server seq is parsed with the same helper as the id.
        val msgSeq = ImReadSyncHelper.parseMsgId(anchor.serverMsgSeq)
        if (msgId == 0UL) return false
        val ok = connectionManager.syncRead(peerUid, msgId, msgSeq)
        // On failure the synced id is left unchanged, so the next markSessionRead retries. true is
        // returned, and flushReadSync ignores the value anyway.
        if (!ok) {
            AppLog.e(TAG, "syncRead failed peer=$peerUid msgId=$msgId")
            return true
        }
        // The session is re-read after the network call so peer read fields updated meanwhile by
        // ingestRead are kept.
        val latest = sessionStore.get(sessionKey) ?: session
        sessionStore.updateReadState(
            peerUid,
            latest.peerLastReadMsgId,
            latest.peerLastReadServerSeq,
            anchor.serverMsgId,
        )
        return true
    }

    private fun applySessionPreview(sessionKey: String, message: ImChatMessage, incrementUnread: Boolean) {
        val peerUid = ImSessionKeys.parseC2cPeerUid(sessionKey)
        if (peerUid.isEmpty()) return
        sessionStore.ensureC2c(peerUid)
        val brief = ImMessageBrief.forMessage(message)
        // Negative timestamps are clamped to 0 before the preview is stored.
        val at = message.timestampMs.coerceAtLeast(0)
        sessionStore.updatePreview(peerUid, brief, at)
        // Unread goes up by one only when requested and the message is newer than the local read
        // anchor. Otherwise it is 0 while the session is being viewed, or it stays the same. For
        // example, 3 becomes 4 for a new message in a session not being viewed.
        val unread = when {
            incrementUnread && !isMessageAtOrBelowLocalRead(peerUid, message) ->
                sessionStore.loadUnread(peerUid) + 1
            isTrulyViewingSession(sessionKey) -> 0
            else -> sessionStore.loadUnread(peerUid)
        }
        sessionStore.updateUnread(peerUid, unread)
    }

    private fun isMessageAtOrBelowLocalRead(peerUid: String, message: ImChatMessage): Boolean {
        val localReadMsgId = sessionStore.loadLocalReadMsgId(peerUid)
        if (localReadMsgId.isEmpty() || localReadMsgId == "0") return false
        // Falls back to the local id when the server id is blank. An empty or zero id on either
        // side counts as not read.
        val messageMsgId = message.serverMsgId.trim().ifEmpty { message.id }
        if (messageMsgId.isEmpty() || messageMsgId == "0") return false
        return ImReadSyncHelper.isMsgIdLe(messageMsgId, localReadMsgId)
    }

    private fun updateSessionPreview(peerUid: String, brief: String, atMs: Long) {
        // A blank brief keeps the existing one, and the time is the later of the two. For example,
        // an empty brief at 500 over "hi" at 800 keeps "hi" at 800.
        if (brief.isBlank() && atMs <= 0L) return
        if (shouldPreferLocalPreview(peerUid)) return
        sessionStore.ensureC2c(peerUid)
        val existing = sessionStore.loadFromDb(ImSessionKeys.c2cSessionKey(peerUid))
        val mergedBrief = brief.ifBlank { existing?.lastBrief.orEmpty() }
        val mergedAt = maxOf(atMs, existing?.lastAtMs ?: 0L)
        sessionStore.updatePreview(peerUid, mergedBrief, mergedAt)
    }

    private fun shouldPreferLocalPreview(peerUid: String): Boolean =
        sessionStore.loadCutoff(peerUid) > 0 ||
            messageStore.hasAnyRows(peerUid)

    private fun isViewingSession(peerUid: String): Boolean =
        isChatThreadVisible && ImSessionKeys.parseC2cPeerUid(activeSessionKey) == peerUid

    private fun isTrulyViewingSession(sessionKey: String): Boolean =
        isChatThreadVisible && activeSessionKey == sessionKey

    private fun updateCanLoadOlder(peerUid: String) {
        // Paging is off after a cutoff. Otherwise it is on when the smallest local seq is above 1
        // or the thread window is full. For example, min seq 1 with 20 rows and a limit of 30
        // gives false.
        if (sessionStore.loadCutoff(peerUid) > 0) {
            _canLoadOlder.value = false
            return
        }
        val minLoaded = messageStore.minSeq(peerUid) ?: 0L
        _canLoadOlder.value = minLoaded > 1L ||
            messageStore.fetchRecentForThread(peerUid, messageStore.threadLoadLimit()).size >=
            messageStore.threadLoadLimit()
    }

    /**
     * 本地没有足够的更旧消息时，用 offline 拉取补历史。
     */
    private suspend fun awaitFillOlderFromServer(peerUid: String, ownerUid: String, beforeMinSeq: Long) {
        // Pulls from seq 0 with cursors, at most 30 batches of 100, and stops once this peer's
        // smallest seq drops below the baseline. Messages for every peer in each batch are stored,
        // but the inbox max seq is not saved.
        if (sessionStore.loadCutoff(peerUid) > 0) {
            _canLoadOlder.value = false
            return
        }
        // The baseline falls back to the caller's seq when the store has no minimum.
        val baseline = messageStore.minSeq(peerUid) ?: beforeMinSeq
        var maxPulls = 30
        var netSeq = 0UL
        var lastCursor = ByteArray(0)
        while (maxPulls-- > 0) {
            if (liveBoundOwner() != ownerUid) return
            val batch = connectionManager.pullOfflineBatch(netSeq, lastCursor, 100)
                ?: break
            val upsert = persistence.withOwner(ownerUid) { upsertPullOfflineBatch(batch.messages, ownerUid) }
                ?: return
            // netSeq moves to the highest seq inserted so far; a batch of only duplicates leaves
            // it unchanged.
            if (upsert.maxPersistedSeq > netSeq) {
                netSeq = upsert.maxPersistedSeq
            }
            val minLoaded = messageStore.minSeq(peerUid) ?: baseline
            // Older rows have arrived, so the thread reloads and paging stays on only while seqs
            // above 1 remain.
            if (minLoaded < baseline) {
                reloadActiveThread()
                _canLoadOlder.value = minLoaded > 1L
                return
            }
            if (batch.messages.isEmpty() || !batch.hasMore) break
            if (batch.nextCursor.isEmpty()) break
            lastCursor = batch.nextCursor
        }
        // Once pulls run out, paging stays on only if the smallest seq is still above 1.
        val minAfter = messageStore.minSeq(peerUid) ?: 0L
        _canLoadOlder.value = minAfter > 1L
    }

    /**
     * maxPersistedSeq covers inserted messages only and is 0 when nothing was inserted.
     */
    private data class PullOfflineUpsertResult(
        val maxPersistedSeq: ULong,
        val insertedPeerUids: Set<String>,
    )

    private fun upsertPullOfflineBatch(
        messages: List<ImSdkIncomingRaw>,
        ownerUid: String,
    ): PullOfflineUpsertResult {
        /**
         * Both callers run this inside persistence.withOwner. Each raw message is decoded, mapped
         * to a peer and upserted, and undecodable or peerless messages are skipped.
         */
        val inserted = mutableSetOf<String>()
        var max = 0UL
        messages.forEach { raw ->
            val decoded = decodeIncomingMessage(raw, ownerUid) ?: return@forEach
            val peerUid = ImSessionKeys.resolveC2cPeerUid(raw.convId, raw.fromUid, ownerUid)
            if (peerUid.isEmpty()) return@forEach
            sessionStore.ensureC2c(peerUid)
            // Mine is decided by fromUid, the same way as for pushes.
            val offlineMsg = decoded.copy(isMine = raw.fromUid == ownerUid)
            val outcome = messageStore.upsert(peerUid, offlineMsg)
            if (outcome != ImUpsertOutcome.Rejected) {
                schedulePersistImages(listOf(offlineMsg))
            }
            when (outcome) {
                ImUpsertOutcome.Rejected -> return@forEach
                ImUpsertOutcome.Updated -> {
                    AppLog.d(TAG, "duplicate ingest pullOffline peer=$peerUid msgId=${offlineMsg.serverMsgId}")
                    // Duplicates refresh the preview without raising unread and do not count
                    // toward the max seq.
                    applySessionPreview(ImSessionKeys.c2cSessionKey(peerUid), offlineMsg, incrementUnread = false)
                }
                ImUpsertOutcome.Inserted -> {
                    inserted.add(peerUid)
                    applySessionPreview(
                        ImSessionKeys.c2cSessionKey(peerUid),
                        offlineMsg,
                        incrementUnread = raw.fromUid != ownerUid && !isViewingSession(peerUid),
                    )
                    if (raw.serverMsgSeq > max) max = raw.serverMsgSeq
                }
            }
        }
        return PullOfflineUpsertResult(maxPersistedSeq = max, insertedPeerUids = inserted)
    }

    private suspend fun enrichIncompleteProfiles() {
        // After an inbox sync, at most 20 sessions with incomplete profiles are enriched.
        val toFetch = sessionStore.sessions.value.values
            .filter { !it.isProfileComplete }
            .map { it.peerUid }
            .distinct()
            .take(20)
        if (toFetch.isEmpty()) return
        enrichProfiles(toFetch)
    }

    private companion object {
        const val TAG = "service-im/ImChatController"
        /**
         * The delay after the last markSessionRead before syncRead is sent for that session.
         */
        const val READ_SYNC_DEBOUNCE_MS = 600L
    }
}
