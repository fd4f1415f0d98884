/*
 * Runs one IM session over an injected Transport: connect() opens it, starts a receive loop and a
 * close watcher, and does a LOGIN round trip; once ONLINE it runs heartbeat and token-refresh
 * timers and resends any queued business requests. Outgoing frames take their frame seq and are
 * written while outboundMutex is held, so seqs reach the wire in order. handleFrame routes each
 * incoming frame to a pending plain request (login, heartbeat, token refresh), to a business
 * envelope keyed by frame seq, or to a push dispatcher that emits a typed event on the bus. When
 * the server kicks or disconnects, or the transport drops, terminate either closes for good or
 * loops through ReconnectPlanner delays, builds a new transport from the factory and logs in
 * again. Business envelopes survive that loop and are resent. close() runs its teardown once.
 */
package com.evtefen.im.sdk

import com.evtefen.im.v2.AckSync
import com.evtefen.im.v2.BizMsg
import com.evtefen.im.v2.BizResult
import com.evtefen.im.v2.ChatMsg
import com.evtefen.im.v2.Cmd
import com.evtefen.im.v2.Delivered
import com.evtefen.im.v2.Disconnect
import com.evtefen.im.v2.ErrCode
import com.evtefen.im.v2.Error
import com.evtefen.im.v2.Frame
import com.evtefen.im.v2.GapStatus
import com.evtefen.im.v2.Heartbeat
import com.evtefen.im.v2.Kickout
import com.evtefen.im.v2.LinkMsg
import com.evtefen.im.v2.LoginAck
import com.evtefen.im.v2.LoginReq
import com.evtefen.im.v2.MsgSendAck
import com.evtefen.im.v2.MsgType
import com.evtefen.im.v2.OfflineMsgBatch
import com.evtefen.im.v2.Presence
import com.evtefen.im.v2.PresenceSubReq
import com.evtefen.im.v2.PresenceUnsubReq
import com.evtefen.im.v2.PullOfflineReq
import com.evtefen.im.v2.Read
import com.evtefen.im.v2.ReadSync
import com.evtefen.im.v2.Recall
import com.evtefen.im.v2.ResumeDone
import com.evtefen.im.v2.ResumeReq
import com.evtefen.im.v2.SysNotice
import com.evtefen.im.v2.TextMsg
import com.evtefen.im.v2.TokenRefreshAck
import com.evtefen.im.v2.TokenRefreshReq
import com.evtefen.im.v2.encodeFrame
import com.google.protobuf.ByteString
import java.security.SecureRandom
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * V2 Kotlin 客户端 SDK: 状态机 / 登录 / 心跳 / ack_sync / token_refresh / 重连 / 业务重发队列.
 *
 * **WS 不在 SDK 内**: 用 [Options.transportFactory] (或单次使用的 [Options.transport]) 注入 [Transport] 实现.
 * SDK 只管 v2 IM 协议 (Frame / 登录 / 心跳 / ACK / 重连).
 */
public class IMClient(internal val opts: Options) {

    // ============================================================
    // I/O 资源
    // ============================================================
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Every public event channel below is read from this bus, and close() shuts all of them
     * through closeAll.
     */
    private val bus = EventBus()

    // ============================================================
    // state
    // ============================================================
    private val lock = Mutex()
    /**
     * It is held by sendOutbound, by the send coroutine in dispatchBusiness and by sendAckSync, so
     * a frame seq can never be taken out of write order.
     */
    private val outboundMutex = Mutex()  // 串行化所有"取 frameSeq + build + 写"
    /**
     * Moves INIT → CONNECTING → ONLINE, then ONLINE → RECONNECTING → CONNECTING → ONLINE on each
     * reconnect, and to CLOSED from terminate or close(). It is volatile because the receive loop,
     * the timers and callers all read it without a lock.
     */
    @Volatile private var stateValue: State = State.INIT

    public fun state(): State = stateValue
    /**
     * Reads the value held by serverSeq, which LOGIN sends as last_server_seq. Passing it back
     * through Options.lastServerSeq seeds a new client in init.
     */
    public fun lastServerSeq(): ULong = serverSeq.value
    /**
     * Set from LoginAck after each login and written into heartbeat, ack, business and
     * token-refresh frames. It stays 0 until the first login succeeds.
     */
    @Volatile private var connId: ULong = 0u
    /**
     * Starts from Options or 45 s, and openAndLogin overwrites it with the interval it actually
     * uses.
     */
    @Volatile internal var heartbeatMs: Long = opts.heartbeatMs ?: 45_000L
    /**
     * Counts heartbeat timeouts in a row. It goes back to 0 on any reply, when the failure limit
     * fires and at each login.
     */
    @Volatile internal var heartbeatFails: Int = 0
    /**
     * Sent in every LOGIN and replaced only after a TOKEN_REFRESH is acknowledged, so a reconnect
     * logs in with the last token the server accepted.
     */
    @Volatile private var currentToken: String = opts.token
    /**
     * Makes close() do its teardown only on the first call; later calls return at once.
     */
    private val closeOnce = AtomicBoolean(false)
    /**
     * Fixed in init. terminate checks it to choose between reconnecting and closing for good.
     */
    private val canReconnect: Boolean
    /**
     * Replaced on every reconnect attempt. recvLoop and closeWatcher get the instance they were
     * launched with as a parameter, so they never switch to a newer one.
     */
    @Volatile internal var transport: Transport
    private val transportFactory: () -> Transport

    // ============================================================
    // 编解码 / 序号
    // ============================================================
    private var parser = FrameStreamParser()
    /**
     * Its count restarts in openAndLogin, so frame seqs start over on each connection.
     */
    private val seqCtr = FrameSeqCounter()
    /**
     * Not reset on reconnect. It carries the server sequence across connections and into the next
     * LOGIN.
     */
    private val serverSeq = ServerSeqTracker()
    /**
     * Holds the frame seqs of pushes that still need an ack on this connection. It is reset at
     * each login.
     */
    private val pushTracker = PushSeqTracker()

    // ============================================================
    // 业务 inflight 队列 (跨 RECONNECTING 保留, 重连后重发)
    // ============================================================
    private val business = ConcurrentHashMap<String, BusinessEnvelope>()
    /**
     * Maps the frame seq of an envelope's current send attempt to the envelope. Timeout, cleanup
     * and terminate remove the entry, so a reply to an older attempt no longer matches.
     */
    private val inflightBySeq = ConcurrentHashMap<ULong, BusinessEnvelope>()
    /**
     * Holds pending LOGIN, HEARTBEAT and TOKEN_REFRESH requests by frame seq. They are never
     * resent: close or reconnect fails them, and handleFrame completes them.
     */
    private val plainInflight = ConcurrentHashMap<ULong, PlainInflight>()

    // ============================================================
    // 子协程 (登录生命周期内)
    // ============================================================
    @Volatile private var recvJob: Job? = null
    /**
     * These timer and watcher jobs are replaced or nulled by their start and stop helpers and
     * cancelled from close, terminate and closeWatcher.
     */
    @Volatile private var heartbeatJob: Job? = null
    @Volatile private var ackSyncJob: Job? = null
    @Volatile private var tokenRefreshJob: Job? = null
    /**
     * terminate may itself run inside this job, so it checks identity before cancelling it.
     */
    @Volatile private var closeWatcherJob: Job? = null

    // 重连控制
    private val reconnectPlanner = ReconnectPlanner(opts.reconnect)

    /**
     * With a factory, the first transport is built right away and reconnect follows autoReconnect,
     * defaulting to true. With only Options.transport, reconnect is turned off and the factory
     * becomes a stub that throws, so terminate always goes straight to CLOSED.
     */
    init {
        // Seeds serverSeq before the first login so LOGIN reports the caller's stored position.
        // Zero means start fresh.
        if (opts.lastServerSeq > 0u) serverSeq.reset(opts.lastServerSeq)
        val factory = opts.transportFactory
        if (factory != null) {
            transportFactory = factory
            canReconnect = opts.autoReconnect ?: true
            transport = factory()
        } else {
            val single = checkNotNull(opts.transport) {
                "imclient: Options.transport or Options.transportFactory is required"
            }
            // This stub is only reached if a reconnect tries to build a transport, and
            // canReconnect=false keeps terminate from doing so.
            transportFactory = {
                error(
                    "imclient: cannot reconnect — Options.transport is single-use; pass transportFactory instead",
                )
            }
            canReconnect = false
            transport = single
        }
    }

    // ============================================================
    // 事件 channel
    // ============================================================
    public val messages: Channel<IncomingMessage> get() = bus.messages
    /**
     * Each getter hands out the bus's channel itself. After close() all of them are closed, so a
     * consumer's receive loop ends.
     */
    public val kickouts: Channel<KickoutInfo> get() = bus.kickouts
    public val disconnects: Channel<DisconnectInfo> get() = bus.disconnects
    public val closed: Channel<ClosedInfo> get() = bus.closed
    public val errors: Channel<Throwable> get() = bus.errors
    public val delivereds: Channel<DeliveredEvent> get() = bus.delivereds
    public val reads: Channel<ReadEvent> get() = bus.reads
    public val recalls: Channel<RecallEvent> get() = bus.recalls
    public val presences: Channel<PresenceEvent> get() = bus.presences
    public val sysNotices: Channel<SysNoticeEvent> get() = bus.sysNotices
    public val bizPushes: Channel<BizPushEvent> get() = bus.bizPushes
    public val resumeStarts: Channel<ResumeProgressEvent> get() = bus.resumeStarts
    public val resumeDones: Channel<ResumeDoneEvent> get() = bus.resumeDones
    public val pullOfflineRequired: Channel<PullOfflineRequiredEvent> get() = bus.pullOfflineRequired
    public val reconnectings: Channel<ReconnectingEvent> get() = bus.reconnectings
    public val reconnecteds: Channel<ReconnectedEvent> get() = bus.reconnecteds
    public val tokenRefresheds: Channel<TokenRefreshedEvent> get() = bus.tokenRefresheds

    // ============================================================
    // Connect / Close
    // ============================================================

    public suspend fun connect(): ConnectResult {
        // Allowed only from INIT. A second call, or a call after close(), throws
        // IllegalStateException before any I/O.
        check(stateValue == State.INIT) { "imclient: connect called in state=$stateValue" }
        stateValue = State.CONNECTING
        return openAndLogin()
    }

    /**
     * Compare-and-set makes the teardown run once. Defaults to WebSocket close code 1000.
     */
    public suspend fun close(code: Int = 1000, reason: String = "client closed") {
        if (!closeOnce.compareAndSet(false, true)) return
        // Setting CLOSED first makes closeWatcher, terminate, dispatchBusiness and the heartbeat
        // loop see a final state, so none of them starts a reconnect during teardown.
        stateValue = State.CLOSED
        stopHeartbeat()
        stopAckSyncTimer()
        stopTokenRefreshTimer()
        val err = TransportClosedException("imclient: connection closing: $reason")
        // Every awaiting login, heartbeat, token refresh and business call fails with
        // TransportClosedException instead of hanging.
        cancelPlainInflight(err)
        cancelBusiness(err)
        try {
            transport.close(code, reason)
        } catch (e: Exception) {
            // 关闭失败不影响本地收尾
        }
        // Channels close after the transport and the scope is cancelled last, which stops the
        // receive loop, the watcher and every timer.
        bus.closeAll()
        scope.cancel()
    }

    // ============================================================
    // 高层便捷方法
    // ============================================================

    public suspend fun sendText(opts: SendTextOpts): SendAck {
        // Encodes the text as a TextMsg and sends it as chat content of type TEXT through
        // sendChat.
        val body = TextMsg.newBuilder().setText(opts.text).build().toByteArray()
        return sendChat(
            SendChatOpts(
                convType = opts.convType, convId = opts.convId, msgType = MsgType.MSG_TYPE_TEXT,
                content = body, clientMsgId = opts.clientMsgId,
            ),
        )
    }

    /**
     * Same path as sendText, but the content is a LinkMsg carrying the URL.
     */
    public suspend fun sendLink(opts: SendLinkOpts): SendAck {
        val body = LinkMsg.newBuilder().setUrl(opts.url).build().toByteArray()
        return sendChat(
            SendChatOpts(
                convType = opts.convType, convId = opts.convId, msgType = MsgType.MSG_TYPE_LINK,
                content = body, clientMsgId = opts.clientMsgId,
            ),
        )
    }

    /**
     * Works while RECONNECTING too. The envelope is queued and sent after the next successful
     * login, and the call suspends until then.
     */
    public suspend fun sendChat(opts: SendChatOpts): SendAck {
        requireOnlineOrReconnecting("sendChat")
        // The clientMsgId is the business queue key. Reusing one that is still pending makes
        // enqueueBusiness throw a duplicate error.
        val cmid = opts.clientMsgId ?: uuidLike()
        val msg = ChatMsg.newBuilder()
            .setClientMsgId(cmid)
            .setConvType(opts.convType)
            .setConvId(opts.convId)
            .setMsgType(opts.msgType)
            .setContent(ByteString.copyFrom(opts.content))
            .setClientTimestamp(System.currentTimeMillis())
            .setFromDeviceId(this.opts.deviceId)
        if (opts.ext.isNotEmpty()) msg.putAllExt(opts.ext)
        val body = msg.build().toByteArray()
        // Suspends until a reply frame resolves the envelope, or until an error, the resend cap or
        // close() fails it.
        val ack = enqueueBusiness(cmid, Cmd.MSG_SEND, body)
        // The reply body is decoded as MsgSendAck; its signed protobuf longs are reinterpreted as
        // ULong.
        val parsed = MsgSendAck.parseFrom(ack.body)
        return SendAck(
            serverMsgId = parsed.serverMsgId.toULong(),
            serverMsgSeq = parsed.serverMsgSeq.toULong(),
        )
    }

    /**
     * Publishes this device's read position for a conversation and waits for the server's
     * acknowledgement through the business queue.
     */
    public suspend fun syncRead(opts: ReadSyncOpts) {
        requireOnlineOrReconnecting("syncRead")
        val payload = ReadSync.newBuilder()
            .setConvType(opts.convType)
            .setConvId(opts.convId)
            .setLastReadMsgId(opts.lastReadMsgId.toLong())
            .setLastReadServerSeq(opts.lastReadServerSeq.toLong())
            .setLastReadAt(System.currentTimeMillis())
            .setFromDeviceId(this.opts.deviceId)
            .build()
            .toByteArray()
        // Gets a fresh random id on each call, so repeated syncs never collide as duplicates.
        enqueueBusiness(uuidLike(), Cmd.READ_SYNC, payload)
    }

    /**
     * Asks the server to recall a message. Like every business call, it is retried across timeouts
     * and reconnects until acknowledged or its retry cap is hit.
     */
    public suspend fun recallMessage(opts: RecallOpts) {
        requireOnlineOrReconnecting("recallMessage")
        val payload = Recall.newBuilder()
            .setServerMsgId(opts.serverMsgId.toLong())
            .setConvType(opts.convType)
            .setConvId(opts.convId)
            .setOperatorUid(opts.operatorUid)
            .setTimestamp(System.currentTimeMillis())
            .build()
            .toByteArray()
        enqueueBusiness(uuidLike(), Cmd.MSG_RECALL, payload)
    }

    /**
     * A ttlSeconds of 0 is sent as is; the builder gets no substitute value.
     */
    public suspend fun subscribePresence(uids: List<String>, ttlSeconds: Int = 0) {
        requireOnlineOrReconnecting("subscribePresence")
        val payload = PresenceSubReq.newBuilder()
            .addAllUids(uids)
            .setTtlSeconds(ttlSeconds)
            .build()
            .toByteArray()
        enqueueBusiness(uuidLike(), Cmd.PRESENCE_SUB, payload)
    }

    /**
     * Called with no uids, it sends an empty list.
     */
    public suspend fun unsubscribePresence(uids: List<String> = emptyList()) {
        requireOnlineOrReconnecting("unsubscribePresence")
        val payload = PresenceUnsubReq.newBuilder().addAllUids(uids).build().toByteArray()
        enqueueBusiness(uuidLike(), Cmd.PRESENCE_UNSUB, payload)
    }

    /**
     * limit defaults to 100 and the cursor bytes are copied as given.
     */
    public suspend fun pullOffline(opts: PullOfflineOpts): OfflineMsgBatch {
        requireOnlineOrReconnecting("pullOffline")
        val payloadBuilder = PullOfflineReq.newBuilder()
            .setFromServerSeq(opts.fromServerSeq.toLong())
            .setLimit(opts.limit ?: 100)
            .setCursor(ByteString.copyFrom(opts.cursor))
        val payload = payloadBuilder.build().toByteArray()
        // handleFrame also resolves this envelope when an OFFLINE_MSG frame with an empty body
        // arrives, and that body is then parsed here as an empty batch.
        val ack = enqueueBusiness(uuidLike(), Cmd.PULL_OFFLINE, payload)
        return OfflineMsgBatch.parseFrom(ack.body)
    }

    /**
     * The lower bound is the client's current serverSeq; toServerSeq defaults to 0.
     */
    public suspend fun requestResume(toServerSeq: ULong = 0u) {
        requireOnlineOrReconnecting("requestResume")
        val payload = ResumeReq.newBuilder()
            .setFromServerSeq(serverSeq.value.toLong())
            .setToServerSeq(toServerSeq.toLong())
            .build()
            .toByteArray()
        enqueueBusiness(uuidLike(), Cmd.RESUME, payload)
    }

    /**
     * Reports the outcome of a business request back to the server, keyed by bizRequestId and the
     * origin message id.
     */
    public suspend fun sendBizResult(opts: BizResultOpts) {
        requireOnlineOrReconnecting("sendBizResult")
        val payload = BizResult.newBuilder()
            .setBizRequestId(opts.bizRequestId)
            .setKind(opts.kind)
            .setOriginMsgId(opts.originMsgId.toLong())
            .setOutcome(opts.outcome)
            .setDetail(opts.detail)
            .setResultPayload(ByteString.copyFrom(opts.resultPayload))
            .build()
            .toByteArray()
        enqueueBusiness(uuidLike(), Cmd.BIZ_RESULT, payload)
    }

    /**
     * Batched 模式下有待确认 push 时, 立即异步发送 ack_sync (fire-and-forget).
     */
    public fun flushAckSync() {
        // Does nothing in immediate-ack mode or when no push is pending. The send runs on the
        // client scope, so errors go to the errors channel.
        if (opts.ackMode != AckMode.Batched) return
        if (pushTracker.pendingCount == 0) return
        scope.launch { sendAckSync() }
    }

    /**
     * INIT, CONNECTING and CLOSED throw IllegalStateException. RECONNECTING is allowed so calls
     * can queue during a reconnect.
     */
    private fun requireOnlineOrReconnecting(method: String) {
        val s = stateValue
        check(s == State.ONLINE || s == State.RECONNECTING) {
            "imclient: $method in state=$s"
        }
    }

    /** 16 字节随机 hex 串. */
    private fun randomNonce(): String {
        // 16 random bytes become 32 lowercase hex characters.
        val rnd = SecureRandom()
        val bytes = ByteArray(16)
        rnd.nextBytes(bytes)
        // Masking with 0xff keeps negative bytes to two digits: byte -1 becomes "ff" rather than a
        // sign-extended value.
        return bytes.joinToString("") { b -> "%02x".format(b.toInt() and 0xff) }
    }

    /** 5 段式 uuid-lite (8-4-4-4-12) 用作 clientMsgId / 业务 id, 不严格遵循 RFC. */
    private fun uuidLike(): String {
        // Slices the 32 hex characters as 8+4+4+4+12 = 32, so every character is used once.
        val h = randomNonce()
        return "${h.substring(0, 8)}-${h.substring(8, 12)}-${h.substring(12, 16)}-${h.substring(16, 20)}-${h.substring(20, 32)}"
    }

    // ============================================================
    // open + login
    // ============================================================
    private suspend fun openAndLogin(): ConnectResult {
        // A new parser drops any half-parsed bytes left from the previous transport.
        parser = FrameStreamParser()
        // Frame seqs and pending push acks are per connection, so they restart before the first
        // frame on the new transport.
        seqCtr.reset()
        pushTracker.reset()
        heartbeatFails = 0
        transport.open()
        // Both jobs start before LOGIN is written, so the receive loop is already running when
        // LOGIN_ACK arrives.
        recvJob = scope.launch { recvLoop(transport) }
        closeWatcherJob = scope.launch { closeWatcher(transport) }

        // The whole login round trip, including the wait for the ack, must finish within this
        // limit (10 s by default).
        val timeoutMs = opts.loginTimeoutMs ?: 10_000L
        val ack = try {
            // On any login failure the receive loop and close watcher are stopped, the transport
            // is closed, and the original exception still reaches the caller.
            withTimeout(timeoutMs) { doLogin() }
        } catch (t: Throwable) {
            recvJob?.cancel()
            closeWatcherJob?.cancel()
            try {
                // Close code 0 is used for both timeout and failure; only the reason text differs.
                transport.close(0, if (t is TimeoutCancellationException) "login timeout" else "login failed")
            } catch (e: Exception) {
                // 仍以原异常结束
            }
            throw t
        }
        // ONLINE is set only after a valid LOGIN_ACK, and dispatchBusiness and the heartbeat loop
        // check for that state.
        connId = ack.connId.toULong()
        stateValue = State.ONLINE

        val finalSeq = ack.finalServerSeq.toULong()
        // serverSeq only moves forward here. With a local value of 480 and finalServerSeq 500 it
        // becomes 500; with a local value of 520 it stays 520.
        if (finalSeq > serverSeq.value) serverSeq.reset(finalSeq)
        handleGapStatus(ack)

        // Options wins, then the server's interval if it is positive, else 45 s. With no option
        // and a server interval of 30000, heartbeats go every 30 s.
        val ivl = opts.heartbeatMs ?: (if (ack.heartbeatIntervalMs > 0) ack.heartbeatIntervalMs.toLong() else 45_000L)
        heartbeatMs = ivl
        startHeartbeat(ivl)

        // LoginAck carries no expiry here, so the first refresh uses tokenInitialTtlMs (2 h by
        // default). With the default 5 min lead it fires after 115 min.
        scheduleTokenRefresh(opts.tokenInitialTtlMs ?: (2 * 60 * 60 * 1000L))
        reconnectPlanner.reset()

        // Resends every envelope queued before or during the reconnect with resumed=true, which
        // counts one business retry for each.
        for (env in business.values) dispatchBusiness(env, resumed = true)

        return ConnectResult(
            connId = ack.connId.toULong(),
            serverTime = ack.serverTime.toULong(),
            heartbeatIntervalMs = ivl,
            nearestEndpoint = ack.nearestEndpoint,
            endpointAdviceTtlS = ack.endpointAdviceTtlS,
            gapStatus = ack.gapStatus,
            finalServerSeq = finalSeq,
        )
    }

    /**
     * 串行化所有"取 frameSeq + build + 写"的 frame 发送, 保证 wire 上 frameSeq 单调递增.
     * 写入本身在 [NonCancellable] 中完成, 避免半帧.
     */
    private suspend fun sendOutbound(build: () -> Frame) {
        // build() runs inside the lock, so the seq it takes and the write that follows are ordered
        // against every other sender.
        outboundMutex.withLock {
            // This lambda may take a seq and register a pending request; callers rely on it
            // running exactly once per call.
            val f = build()
            withContext(NonCancellable) { transport.send(encodeFrame(f)) }
        }
    }

    /**
     * The frame has no connId, because the server assigns one in the ack. The nonce is fresh each
     * time and protocolVer is fixed at 3.
     */
    private suspend fun doLogin(): LoginAck {
        val payload = LoginReq.newBuilder()
            .setToken(currentToken)
            .setDeviceId(opts.deviceId)
            .setDeviceType(opts.deviceType)
            .setClientVer(opts.clientVer)
            .setProtocolVer(3)
            .setLastServerSeq(serverSeq.value.toLong())
            .setTimestamp(System.currentTimeMillis())
            .setNonce(randomNonce())
            .setIsFreshInstall(opts.isFreshInstall)
            .build()
            .toByteArray()

        // The seq is known only inside the lambda, and registering before the write means a fast
        // LOGIN_ACK always finds its entry.
        var assignedSeq: ULong = 0u
        lateinit var pending: PlainInflight
        sendOutbound {
            assignedSeq = seqCtr.take()
            pending = registerPlainInflight(assignedSeq)
            buildFrame(
                BuildOpts(
                    cmd = Cmd.LOGIN,
                    frameSeq = assignedSeq,
                    body = payload,
                ),
            )
        }
        try {
            val frame = pending.deferred.await()
            // An ERROR frame becomes IMProtocolError. Any other command is a plain error naming
            // its code in hex.
            if (frame.header.cmd != Cmd.LOGIN_ACK) {
                if (frame.header.cmd == Cmd.ERROR) {
                    throw IMProtocolError(Error.parseFrom(frame.body))
                }
                error("imclient: LOGIN expected LOGIN_ACK, got cmd=0x${frame.header.cmd.code.toString(16)}")
            }
            return LoginAck.parseFrom(frame.body)
        } finally {
            // Removes the entry on success, on failure and on timeout cancellation alike.
            deregisterPlainInflight(assignedSeq)
        }
    }

    /**
     * FILLING means the server will stream missing messages up to finalServerSeq, so a resume
     * target is recorded. OVERFLOW means the gap is too big and the app must pull offline. Any
     * other status needs no action.
     */
    private fun handleGapStatus(ack: LoginAck) {
        when (ack.gapStatus) {
            GapStatus.GAP_STATUS_FILLING -> {
                targetResumeSeq = ack.finalServerSeq.toULong()
                resumeInProgress = true
                bus.emitResumeStart(
                    ResumeProgressEvent(
                        targetServerSeq = ack.finalServerSeq.toULong(),
                        gapStatus = ack.gapStatus,
                    ),
                )
            }
            GapStatus.GAP_STATUS_OVERFLOW ->
                bus.emitPullOfflineRequired(
                    PullOfflineRequiredEvent(
                        reasonCode = ErrCode.NEED_PULL_OFFLINE.code,
                        reason = "GAP_STATUS_OVERFLOW",
                    ),
                )
            else -> Unit
        }
    }

    // ============================================================
    // resume tracking
    // ============================================================
    @Volatile private var targetResumeSeq: ULong = 0u
    /**
     * Together with targetResumeSeq, it makes sure the resume-done event is emitted once per
     * FILLING login.
     */
    @Volatile private var resumeInProgress: Boolean = false

    /**
     * With a target of 500, observing 499 does nothing and observing 500 or more emits ResumeDone
     * once and clears the flag.
     */
    private fun maybeAdvanceResume(observedSeq: ULong) {
        if (resumeInProgress && observedSeq >= targetResumeSeq) {
            resumeInProgress = false
            bus.emitResumeDone(ResumeDoneEvent(finalServerSeq = targetResumeSeq))
        }
    }

    // ============================================================
    // 业务发送队列
    // ============================================================

    private suspend fun enqueueBusiness(id: String, cmd: Cmd, body: ByteArray): Frame {
        // The deferred is shared by every resend of this envelope, so the caller keeps one await
        // across timeouts and reconnects.
        val deferred = CompletableDeferred<Frame>()
        val env = BusinessEnvelope(
            id = id,
            cmd = cmd,
            body = body,
            expectsBusinessAck = cmdExpectsBusinessAck(cmd),
            deferred = deferred,
        )
        // A matching id already pending is rejected before any frame is sent.
        if (business.putIfAbsent(id, env) != null) {
            error("imclient: duplicate business id=$id")
        }
        // Any failure, including cancellation of the caller, removes the envelope so it is not
        // resent after a later reconnect.
        try {
            dispatchBusiness(env, resumed = false)
            return deferred.await()
        } catch (t: Throwable) {
            cleanupEnvelope(env)
            throw t
        }
    }

    /**
     * When not ONLINE the envelope just stays in the business map; openAndLogin resends it after
     * the next login.
     */
    private fun dispatchBusiness(env: BusinessEnvelope, resumed: Boolean) {
        if (stateValue != State.ONLINE) return
        // Counts logins that resent this envelope and clears its per-connection timeout count.
        // With the default cap of 10, the eleventh resend after a reconnect fails the caller
        // instead.
        if (resumed) {
            env.businessRetry += 1
            env.transportRetry = 0
            val cap = opts.businessRetryMax ?: 10
            if (env.businessRetry > cap) {
                failBusiness(env, RuntimeException("imclient: business_retry_max exceeded for id=${env.id}"))
                return
            }
        }
        // Only the first dispatch goes out without the retry flag; every later send of the same
        // envelope sets retry.
        val firstSend = !env.dispatchedOnce
        env.dispatchedOnce = true
        val timeout = opts.ackTimeoutMs ?: 3000L
        // The ack timer starts before the write is attempted, so the time spent waiting for
        // outboundMutex and writing counts toward ackTimeoutMs (3 s by default).
        env.ackTimerJob?.cancel()
        env.ackTimerJob = scope.launch {
            delay(timeout)
            onBusinessAckTimeout(env)
        }
        // The write runs in its own coroutine so callers and the receive loop never block on
        // outboundMutex.
        scope.launch {
            try {
                outboundMutex.withLock {
                    // State is checked again under the lock because a reconnect may have started
                    // since the outer check; in that case nothing is written and the envelope
                    // waits for the next login.
                    if (stateValue == State.ONLINE) {
                        val seqTake = seqCtr.take()
                        // The envelope is mapped to its seq before writing so a reply that arrives
                        // right away can be matched in handleFrame.
                        env.inflightFrameSeq = seqTake
                        inflightBySeq[seqTake] = env
                        val f = buildFrame(
                            BuildOpts(
                                cmd = env.cmd,
                                frameSeq = seqTake,
                                connId = connId,
                                body = env.body,
                                needAck = true,
                                retry = !firstSend,
                            ),
                        )
                        withContext(NonCancellable) { transport.send(encodeFrame(f)) }
                    }
                }
            } catch (c: CancellationException) {
                // Cancellation passes through so scope.cancel() in close ends this coroutine.
                throw c
            } catch (t: Throwable) {
                // A failed write is only reported; the envelope stays queued and its ack timer
                // will resend it.
                bus.emitError(RuntimeException("imclient: send business id=${env.id}: ${t.message}", t))
            }
        }
    }

    /** 业务 ack 计时器超时回调. */
    internal fun onBusinessAckTimeout(env: BusinessEnvelope) {
        // Unmapping the old seq means a late reply to the timed-out attempt no longer resolves
        // this envelope.
        val seqOld = env.inflightFrameSeq
        if (seqOld != 0uL) {
            inflightBySeq.remove(seqOld)
            env.inflightFrameSeq = 0u
        }
        // With the default cap of 5, timeouts 1 to 4 each resend, and the fifth stops, giving five
        // sends on one connection before a forced reconnect.
        env.transportRetry += 1
        val cap = opts.transportRetryMax ?: 5
        if (env.transportRetry < cap) {
            dispatchBusiness(env, resumed = false)
            return
        }
        // The envelope is not failed here. It stays queued, and after the reconnect resumed=true
        // clears transportRetry.
        val err = RuntimeException("imclient: transport_retry_max=$cap exceeded for id=${env.id}; closing for reconnect")
        bus.emitError(err)
        // Only the transport is closed. Reaching terminate depends on closeWatcher, which waits on
        // that transport's closeNotify.
        scope.launch { softCloseForReconnect("transport_retry_exhausted") }
    }

    private fun resolveBusiness(env: BusinessEnvelope, frame: Frame) {
        // Cleanup runs before completion, so when the caller resumes the envelope is already out
        // of every map and its timer is gone.
        cleanupEnvelope(env)
        env.deferred.complete(frame)
    }

    private fun failBusiness(env: BusinessEnvelope, err: Throwable) {
        cleanupEnvelope(env)
        env.deferred.completeExceptionally(err)
    }

    /**
     * Running it twice is harmless: the second pass finds a null timer, seq 0 and no map entry.
     */
    private fun cleanupEnvelope(env: BusinessEnvelope) {
        env.ackTimerJob?.cancel()
        env.ackTimerJob = null
        val seqOld = env.inflightFrameSeq
        if (seqOld != 0uL) {
            inflightBySeq.remove(seqOld)
            env.inflightFrameSeq = 0u
        }
        business.remove(env.id)
    }

    private fun cancelBusiness(err: Throwable) {
        // Iterates over a copy because failBusiness removes each envelope from the map.
        for (env in business.values.toList()) failBusiness(env, err)
    }

    // ============================================================
    // plain inflight (LOGIN / HEARTBEAT / TOKEN_REFRESH, 不参与重传)
    // ============================================================
    private fun registerPlainInflight(seq: ULong): PlainInflight {
        // A new entry replaces any existing one with the same seq.
        val pi = PlainInflight(deferred = CompletableDeferred())
        plainInflight[seq] = pi
        return pi
    }

    internal fun deregisterPlainInflight(seq: ULong) {
        plainInflight.remove(seq)
    }

    private fun cancelPlainInflight(err: Throwable) {
        // Takes a copy and empties the map before completing, so no entry can be completed twice
        // through this path.
        val snap = plainInflight.toMap()
        plainInflight.clear()
        for (pi in snap.values) pi.deferred.completeExceptionally(err)
    }

    // ============================================================
    // recv
    // ============================================================
    private suspend fun recvLoop(t: Transport) {
        // Reads from the transport it was given, so after a reconnect an old loop that has not
        // been cancelled yet still reads only the old transport.
        try {
            while (scope.isActive) {
                val incoming = t.recv()
                val frames = try {
                    // A single read may yield zero, one or many complete frames; partial bytes
                    // stay inside the parser.
                    parser.feed(incoming)
                } catch (e: Throwable) {
                    bus.emitError(RuntimeException("imclient: parse: ${e.message}", e))
                    // After a parse error the stream cannot be trusted. The loop stops, and the
                    // transport is closed so closeWatcher can take over.
                    scope.launch { softCloseTransport(0, "codec violation") }
                    return
                }
                for (rawFrame in frames) {
                    handleFrame(rawFrame)
                }
            }
        } catch (e: TransportClosedException) {
            // A closed transport ends the loop quietly; closeWatcher reports the close and decides
            // on reconnect.
            return
        } catch (e: CancellationException) {
            return
        } catch (t2: Throwable) {
            // Any other error is reported and also ends the loop.
            bus.emitError(t2)
        }
    }

    /**
     * Splits non-push replies from push frames using the header flag bits, then hands each one to
     * the right waiter or dispatcher.
     */
    private fun handleFrame(frame: Frame) {
        var f = frame
        // flag 0x04: body 为 GZIP 压缩
        if (f.header.has(4u) && f.body.isNotEmpty()) {
            f = try {
                // When decompression fails the frame is reported and dropped, so no waiter or
                // event sees it.
                Frame(f.header, f.ext, gunzipBody(f.body))
            } catch (e: Throwable) {
                bus.emitError(e)
                return
            }
        }
        val flag = f.header.flag.toInt()
        // 0x20 marks a server push. 0x02 is read on non-push frames, and 0x01 asks the client to
        // ack a push.
        val isPush = (flag and 0x20) != 0
        val wantsAck = (flag and 0x02) != 0

        if (!isPush) {
            // 内部 plain inflight
            plainInflight.remove(f.header.frameSeq)?.let {
                it.deferred.complete(f)
                return
            }
            // 业务 inflight 收到 ack
            inflightBySeq[f.header.frameSeq]?.let { env ->
                if (f.header.cmd == Cmd.ERROR) {
                    failBusiness(env, IMProtocolError(Error.parseFrom(f.body)))
                    return
                }
                val hasData = f.body.isNotEmpty()
                // Resolves on any frame with a body, or on one without the 0x02 bit. An empty
                // frame with 0x02 set resolves only when the command expects no business ack, or
                // when PULL_OFFLINE is answered by OFFLINE_MSG. Otherwise the envelope keeps
                // waiting for a later frame or its timer.
                if (!wantsAck || hasData) {
                    resolveBusiness(env, f)
                    return
                }
                if (!env.expectsBusinessAck) {
                    resolveBusiness(env, f)
                    return
                }
                if (f.header.cmd == Cmd.OFFLINE_MSG && env.cmd == Cmd.PULL_OFFLINE) {
                    resolveBusiness(env, f)
                    return
                }
                // A bare transport ack for a command that expects a business ack is ignored. The
                // timer keeps running until the real reply arrives.
                return
            }
            // 非 push 的踢下线 / 断开
            when (f.header.cmd) {
                // KICKOUT and DISCONNECT can arrive without the push bit, so they are handled here
                // as well.
                Cmd.KICKOUT -> dispatchKickout(f)
                Cmd.DISCONNECT -> dispatchDisconnect(f)
                else -> Unit
            }
            return
        }

        // push
        pushTracker.observe(f.header.frameSeq)
        // The ack is scheduled before dispatch, so a failure while decoding the frame does not
        // hold back its ack.
        if ((flag and 0x01) != 0) scheduleAckForPush(f)

        when (f.header.cmd) {
            Cmd.KICKOUT -> dispatchKickout(f)
            Cmd.DISCONNECT -> dispatchDisconnect(f)
            Cmd.MSG_NOTIFY -> dispatchMsgNotify(f)
            Cmd.MSG_DELIVERED -> dispatchDelivered(f)
            // Both commands feed the reads channel; dispatchReadSync tells them apart by command.
            Cmd.MSG_READ, Cmd.READ_SYNC -> dispatchReadSync(f)
            Cmd.MSG_RECALL -> dispatchRecall(f)
            Cmd.PRESENCE -> dispatchPresence(f)
            Cmd.RESUME_DONE -> dispatchResumeDone(f)
            Cmd.ERROR -> dispatchPushError(f)
            Cmd.SYS_NOTICE -> dispatchSysNotice(f)
            Cmd.BIZ_PUSH -> dispatchBizPush(f)
            else -> Unit
        }
    }

    /**
     * The ack frame is built at once, so it carries the connId of the connection the push came on.
     */
    private fun scheduleAckForPush(f: Frame) {
        if (opts.ackMode != AckMode.Batched) {
            val ack = buildEmptyAck(f.header, connId)
            scope.launch {
                try {
                    sendOutbound { ack }
                } catch (t: Throwable) {
                    bus.emitError(RuntimeException("imclient: auto-ack: ${t.message}", t))
                }
            }
            return
        }
        // In batched mode reaching the threshold (10 by default) flushes at once. Otherwise one
        // timer (200 ms by default) runs, and later pushes join it without pushing it back.
        val thresh = opts.ackSyncThreshold ?: 10
        if (pushTracker.pendingCount >= thresh) {
            scope.launch { sendAckSync() }
            return
        }
        if (ackSyncJob == null) {
            val iv = opts.ackSyncTimeoutMs ?: 200L
            ackSyncJob = scope.launch {
                delay(iv)
                sendAckSync()
            }
        }
    }

    internal suspend fun sendAckSync() {
        // 由 ack_sync 定时器自身触发时只清引用, 否则取消定时器
        val me = coroutineContext[Job]
        if (ackSyncJob === me) ackSyncJob = null else stopAckSyncTimer()
        try {
            outboundMutex.withLock {
                // With no last seq and no gaps there is nothing to report, so no frame or seq is
                // used and nothing is consumed.
                val (lastSeq, gaps) = pushTracker.snapshot()
                if (lastSeq == 0uL && gaps.isEmpty()) return@withLock
                val payload = AckSync.newBuilder()
                    .setLastFrameSeq(lastSeq.toLong())
                    .addAllGaps(gaps.map { it.toLong() })
                    .build()
                    .toByteArray()
                val seqTake = seqCtr.take()
                val f = buildFrame(
                    BuildOpts(
                        cmd = Cmd.ACK_SYNC,
                        frameSeq = seqTake,
                        connId = connId,
                        body = payload,
                    ),
                )
                withContext(NonCancellable) { transport.send(encodeFrame(f)) }
                // Pending pushes are cleared only after a successful write; if the write throws
                // they stay and go into the next ack_sync.
                pushTracker.consumePending()
            }
        } catch (c: CancellationException) {
            throw c
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: send ack_sync: ${t.message}", t))
        }
    }

    private fun stopAckSyncTimer() {
        ackSyncJob?.cancel()
        ackSyncJob = null
    }

    // ============================================================
    // dispatch push events
    // ============================================================

    private fun dispatchMsgNotify(f: Frame) {
        // A body that cannot be decoded is reported and skipped. The push was already acked in
        // handleFrame.
        val cm = try {
            ChatMsg.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: MSG_NOTIFY decode: ${t.message}", t))
            return
        }
        val s = cm.serverMsgSeq.toULong()
        // Only a positive serverMsgSeq moves serverSeq and resume progress; messages with seq 0
        // are still emitted.
        if (s > 0u) {
            serverSeq.observe(s)
            maybeAdvanceResume(s)
        }
        bus.emitMessage(
            IncomingMessage(
                serverMsgSeq = s,
                serverMsgId = cm.serverMsgId.toULong(),
                fromUid = cm.fromUid,
                convType = cm.convType,
                convId = cm.convId,
                msgType = cm.msgType,
                msgTypeValue = cm.msgTypeValue,
                contentBytes = cm.content.toByteArray(),
                serverTimestamp = cm.serverTimestamp.toULong(),
            ),
        )
    }

    private fun dispatchDelivered(f: Frame) {
        val d = try {
            Delivered.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: MSG_DELIVERED decode: ${t.message}", t))
            return
        }
        bus.emitDelivered(
            DeliveredEvent(
                serverMsgId = d.serverMsgId.toULong(),
                toUid = d.toUid,
                timestamp = d.timestamp.toULong(),
            ),
        )
    }

    private fun dispatchReadSync(f: Frame) {
        try {
            // READ_SYNC carries the sending device and lastReadAt, which becomes the event
            // timestamp.
            if (f.header.cmd == Cmd.READ_SYNC) {
                val rs = ReadSync.parseFrom(f.body)
                bus.emitRead(
                    ReadEvent(
                        convType = rs.convType,
                        convId = rs.convId,
                        lastReadMsgId = rs.lastReadMsgId.toULong(),
                        lastReadServerSeq = rs.lastReadServerSeq.toULong(),
                        timestamp = rs.lastReadAt.toULong(),
                        fromDeviceId = rs.fromDeviceId,
                    ),
                )
            } else {
                // MSG_READ is decoded as Read, which has no device field, so fromDeviceId is set
                // to an empty string.
                val r = Read.parseFrom(f.body)
                bus.emitRead(
                    ReadEvent(
                        convType = r.convType,
                        convId = r.convId,
                        lastReadMsgId = r.lastReadMsgId.toULong(),
                        lastReadServerSeq = r.lastReadServerSeq.toULong(),
                        timestamp = r.timestamp.toULong(),
                        fromDeviceId = "",
                    ),
                )
            }
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: READ/READ_SYNC decode: ${t.message}", t))
        }
    }

    private fun dispatchRecall(f: Frame) {
        val rc = try {
            Recall.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: MSG_RECALL decode: ${t.message}", t))
            return
        }
        bus.emitRecall(
            RecallEvent(
                serverMsgId = rc.serverMsgId.toULong(),
                convType = rc.convType,
                convId = rc.convId,
                operatorUid = rc.operatorUid,
                timestamp = rc.timestamp.toULong(),
            ),
        )
    }

    private fun dispatchPresence(f: Frame) {
        val p = try {
            Presence.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: PRESENCE decode: ${t.message}", t))
            return
        }
        bus.emitPresence(
            PresenceEvent(
                uid = p.uid,
                status = p.status,
                timestamp = p.timestamp.toULong(),
            ),
        )
    }

    /**
     * With a target of 500 and finalServerSeq 520, maybeAdvanceResume emits done with 500 and the
     * later block stays silent. With finalServerSeq 480, nothing fires there, and the block below
     * still ends the resume and reports 480.
     */
    private fun dispatchResumeDone(f: Frame) {
        val rd = try {
            ResumeDone.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: RESUME_DONE decode: ${t.message}", t))
            return
        }
        val seq = rd.finalServerSeq.toULong()
        // Raises serverSeq to the server's final value but never lowers it.
        if (seq > serverSeq.value) serverSeq.reset(seq)
        maybeAdvanceResume(seq)
        if (resumeInProgress) {
            resumeInProgress = false
            bus.emitResumeDone(ResumeDoneEvent(finalServerSeq = seq))
        }
    }

    private fun dispatchKickout(f: Frame) {
        val k = try {
            Kickout.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: KICKOUT decode: ${t.message}", t))
            return
        }
        // The event is emitted before teardown so the app sees the reason before the state
        // changes.
        bus.emitKickout(KickoutInfo(k.reasonCode.toUInt(), k.reasonMsg, k.reconnectAdvised))
        // terminate runs in a new coroutine because a reconnect cancels recvJob, which is the
        // coroutine calling this.
        scope.launch { terminate(classifyKickout(), "kickout") }
    }

    private fun dispatchDisconnect(f: Frame) {
        val d = try {
            Disconnect.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: DISCONNECT decode: ${t.message}", t))
            return
        }
        // The app gets the reason and endpoint hint first; the reason string passed to terminate
        // includes the raw reason code.
        bus.emitDisconnect(DisconnectInfo(d.reasonCode.toUInt(), d.reasonMsg, d.endpointHint))
        scope.launch { terminate(classifyDisconnect(d.reasonCode.toUInt()), "disconnect_${d.reasonCode}") }
    }

    /**
     * NEED_PULL_OFFLINE raises a pull event. If refFrameSeq names a pending business send, only
     * that call fails; otherwise, including unmatched NEED_PULL_OFFLINE, the error also goes to
     * the errors channel.
     */
    private fun dispatchPushError(f: Frame) {
        val e = try {
            Error.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: ERROR(push) decode: ${t.message}", t))
            return
        }
        if (e.code.toUInt() == ErrCode.NEED_PULL_OFFLINE.code) {
            bus.emitPullOfflineRequired(
                PullOfflineRequiredEvent(reasonCode = e.code.toUInt(), reason = e.reason),
            )
        }
        if (e.refFrameSeq != 0L) {
            inflightBySeq[e.refFrameSeq.toULong()]?.let {
                failBusiness(it, IMProtocolError(e))
                return
            }
        }
        bus.emitError(IMProtocolError(e))
    }

    private fun dispatchSysNotice(f: Frame) {
        val sn = try {
            SysNotice.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: SYS_NOTICE decode: ${t.message}", t))
            return
        }
        bus.emitSysNotice(SysNoticeEvent(sn))
    }

    private fun dispatchBizPush(f: Frame) {
        val bm = try {
            BizMsg.parseFrom(f.body)
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: BIZ_PUSH decode: ${t.message}", t))
            return
        }
        val bs = bm.serverMsgSeq.toULong()
        if (bs > 0u) {
            serverSeq.observe(bs)
            maybeAdvanceResume(bs)
        }
        bus.emitBizPush(BizPushEvent(bm))
    }

    // ============================================================
    // heartbeat
    // ============================================================

    internal fun startHeartbeat(intervalMs: Long) {
        // Stops any earlier loop so at most one heartbeat job runs.
        stopHeartbeat()
        heartbeatJob = scope.launch {
            // The first heartbeat goes out one interval after login, and the loop ends once the
            // client leaves ONLINE.
            while (scope.isActive) {
                delay(intervalMs)
                if (stateValue != State.ONLINE) break
                // Returns right after the write. The reply is awaited in another coroutine, so a
                // slow reply never pushes back the next tick.
                sendHeartbeat()
            }
        }
    }

    private fun stopHeartbeat() {
        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    private suspend fun sendHeartbeat() {
        // The seq and pending entry are set inside the locked lambda, so the catch can tell
        // whether a seq was taken before the failure.
        var assigned: ULong = 0u
        var inflight: PlainInflight? = null
        try {
            sendOutbound {
                assigned = seqCtr.take()
                val payload = Heartbeat.newBuilder()
                    .setClientTime(System.currentTimeMillis())
                    .build()
                    .toByteArray()
                inflight = registerPlainInflight(assigned)
                buildFrame(
                    BuildOpts(
                        cmd = Cmd.HEARTBEAT,
                        frameSeq = assigned,
                        connId = connId,
                        body = payload,
                    ),
                )
            }
        } catch (t: Throwable) {
            // A failed write is only reported and does not count as a heartbeat failure; the reply
            // wait below counts failures.
            if (assigned != 0uL) deregisterPlainInflight(assigned)
            bus.emitError(RuntimeException("imclient: send heartbeat: ${t.message}", t))
            return
        }
        val timeout = opts.heartbeatTimeoutMs ?: 10_000L
        scope.launch {
            try {
                // Waits heartbeatTimeoutMs (10 s by default). Any reply frame with this seq counts
                // as success.
                withTimeout(timeout) { inflight?.deferred?.await() }
                heartbeatFails = 0
            } catch (e: TimeoutCancellationException) {
                onHeartbeatFail()
            } catch (e: Throwable) {
                // inflight 已被关闭 / 重连流程取消
            } finally {
                // Always removes the entry, so replies that arrive late are not matched.
                deregisterPlainInflight(assigned)
            }
        }
    }

    /**
     * With the default heartbeatFailMax of 2, two timeouts in a row close the transport for a
     * reconnect; the count restarts from 0.
     */
    internal fun onHeartbeatFail() {
        heartbeatFails += 1
        val max = opts.heartbeatFailMax ?: 2
        if (heartbeatFails >= max) {
            heartbeatFails = 0
            scope.launch { softCloseForReconnect("heartbeat_failed") }
        }
    }

    // ============================================================
    // token_refresh
    // ============================================================

    private fun scheduleTokenRefresh(currentTtlMs: Long) {
        // Nothing is scheduled without a tokenProvider, so token refresh is off in that case.
        stopTokenRefreshTimer()
        if (opts.tokenProvider == null) return
        val lead = opts.tokenRefreshLeadMs ?: (5 * 60 * 1000L)
        // A TTL of 7,200,000 ms minus a 300,000 ms lead waits 6,900,000 ms. A TTL of 200,000 ms
        // gives a negative result, which is raised to 1,000 ms.
        val delayMs = (currentTtlMs - lead).coerceAtLeast(1000L)
        tokenRefreshJob = scope.launch {
            delay(delayMs)
            runTokenRefresh()
        }
    }

    /**
     * Used after any failure; it retries a fixed 60 s later by default and replaces any timer
     * already scheduled.
     */
    private fun scheduleTokenRefreshRetry(afterMs: Long = 60_000L) {
        stopTokenRefreshTimer()
        if (opts.tokenProvider == null) return
        tokenRefreshJob = scope.launch {
            delay(afterMs)
            runTokenRefresh()
        }
    }

    private fun stopTokenRefreshTimer() {
        tokenRefreshJob?.cancel()
        tokenRefreshJob = null
    }

    internal suspend fun runTokenRefresh() {
        // Not ONLINE means no refresh and no reschedule here; the next successful login schedules
        // a new one.
        if (stateValue != State.ONLINE) return
        val provider = opts.tokenProvider ?: return
        val newToken = try {
            // If the provider throws, the error is reported and a retry is scheduled for 60 s
            // later.
            provider()
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: tokenProvider: ${t.message}", t))
            scheduleTokenRefreshRetry()
            return
        }
        val payload = TokenRefreshReq.newBuilder()
            .setOldToken(currentToken)
            .setNewToken(newToken)
            .build()
            .toByteArray()
        val timeout = opts.loginTimeoutMs ?: 10_000L
        var assigned: ULong = 0u
        var inflight: PlainInflight? = null
        try {
            sendOutbound {
                assigned = seqCtr.take()
                inflight = registerPlainInflight(assigned)
                buildFrame(
                    BuildOpts(
                        cmd = Cmd.TOKEN_REFRESH,
                        frameSeq = assigned,
                        connId = connId,
                        body = payload,
                    ),
                )
            }
            // Reuses loginTimeoutMs as the reply timeout; a timeout lands in the catch below and
            // schedules a retry.
            val frame = withTimeout(timeout) { checkNotNull(inflight).deferred.await() }
            if (frame.header.cmd == Cmd.ERROR) {
                val e = Error.parseFrom(frame.body)
                bus.emitError(IMProtocolError(e))
                scheduleTokenRefreshRetry()
                return
            }
            val ack = TokenRefreshAck.parseFrom(frame.body)
            // The new token is kept only after the server accepts it, so a reconnect never sends a
            // rejected token.
            currentToken = newToken
            // expireAt is compared with wall-clock ms. If it expires in 600,000 ms, the next
            // refresh runs 300,000 ms from now; with under 60,000 ms left it retries in 60 s.
            val remain = ack.expireAt - System.currentTimeMillis()
            if (remain < 60_000L) scheduleTokenRefreshRetry()
            else scheduleTokenRefresh(remain)
            bus.emitTokenRefreshed(TokenRefreshedEvent(expireAt = ack.expireAt.toULong()))
        } catch (t: Throwable) {
            bus.emitError(RuntimeException("imclient: TOKEN_REFRESH: ${t.message}", t))
            scheduleTokenRefreshRetry()
        } finally {
            // Removes the pending entry whether the refresh succeeded, failed or timed out.
            if (assigned != 0uL) deregisterPlainInflight(assigned)
        }
    }

    // ============================================================
    // close watcher
    // ============================================================

    private suspend fun closeWatcher(t: Transport) {
        try {
            // receiveCatching means a notify channel closed without a value still ends the wait,
            // and a default ClosedInfo is used.
            val cl: ChannelResult<ClosedInfo> = t.closeNotify().receiveCatching()
            val info = cl.getOrNull() ?: ClosedInfo(reason = "transport closed")
            bus.emitClosed(info)
            // The timers stop before the state check so none of them writes to a dead transport
            // while terminate runs.
            stopHeartbeat()
            stopAckSyncTimer()
            stopTokenRefreshTimer()
            // CLOSED means close() or a final terminate caused this, so no reconnect starts.
            if (stateValue == State.CLOSED) return
            val klass = classifyTransportDrop()
            terminate(klass, "transport_close_${info.code}")
        } catch (e: CancellationException) {
            return
        }
    }

    // ============================================================
    // 连接收敛: soft close / terminate
    // ============================================================

    private suspend fun softCloseTransport(code: Int, reason: String) {
        // Close failures are swallowed; every caller continues with teardown or reconnect.
        runCatching { transport.close(code, reason) }
    }

    /**
     * Closes with 1006 and leaves state alone; the reconnect, if any, comes from closeWatcher.
     */
    private suspend fun softCloseForReconnect(reason: String) {
        if (stateValue == State.CLOSED) return
        softCloseTransport(1006, reason)
    }

    private suspend fun terminate(klass: DisconnectClassification, reason: String) {
        val prev = stateValue
        // Returns when the client is already closed, reconnecting or logging in, so a watcher,
        // kickout or disconnect that arrives during a reconnect does not start a second loop.
        if (prev == State.CLOSED || prev == State.RECONNECTING || prev == State.CONNECTING) return

        stopHeartbeat()
        stopAckSyncTimer()
        // This path ends the client for good when the drop is not worth a reconnect or reconnect
        // is off. Every pending call fails, but channels and the scope stay open until close().
        if (!klass.shouldReconnect || !canReconnect) {
            stateValue = State.CLOSED
            stopTokenRefreshTimer()
            val err = RuntimeException("imclient: terminated: $reason")
            cancelPlainInflight(err)
            cancelBusiness(err)
            softCloseTransport(0, reason)
            return
        }

        stateValue = State.RECONNECTING
        // Pending heartbeats and token refreshes fail now. Business envelopes are kept but
        // detached from their seqs and timers, so they are resent as new frames after login.
        cancelPlainInflight(RuntimeException("imclient: reconnect: $reason"))
        for (env in business.values) {
            env.ackTimerJob?.cancel()
            env.ackTimerJob = null
            val s = env.inflightFrameSeq
            if (s != 0uL) {
                inflightBySeq.remove(s)
                env.inflightFrameSeq = 0u
            }
        }

        while (true) {
            if (stateValue != State.RECONNECTING) return
            // immediate 且尚未尝试: 计一次 attempt, 但不等待
            val waitMs = if (klass.immediate && reconnectPlanner.attempts == 0) {
                // The planner call only counts the attempt; its delay is discarded so the first
                // immediate attempt starts without waiting.
                reconnectPlanner.nextDelayMs()
                0L
            } else {
                reconnectPlanner.nextDelayMs()
            }
            bus.emitReconnecting(
                ReconnectingEvent(
                    attempt = reconnectPlanner.attempts,
                    delayMs = waitMs,
                    reason = reason,
                ),
            )
            if (waitMs > 0L) delay(waitMs)
            // A close() during the wait stops the loop before a new transport is built.
            if (stateValue == State.CLOSED) return

            try {
                // terminate can run inside closeWatcherJob, and cancelling that job would cancel
                // this loop, so it is skipped when it is the current job.
                val me = coroutineContext[Job]
                recvJob?.cancel()
                if (closeWatcherJob !== me) closeWatcherJob?.cancel()
                softCloseTransport(0, reason)
                // Each attempt gets a fresh transport from the factory. openAndLogin then
                // relaunches recvJob and closeWatcherJob on it.
                transport = transportFactory()
                // CONNECTING makes any terminate call that comes in during the login return at
                // once.
                stateValue = State.CONNECTING
                val result = openAndLogin()
                bus.emitReconnected(ReconnectedEvent(result))
                return
            } catch (t: Throwable) {
                // Any failure, including one from the factory or a login timeout, returns to
                // RECONNECTING and loops to the planner's next delay.
                stateValue = State.RECONNECTING
                bus.emitError(RuntimeException("imclient: reconnect attempt: ${t.message}", t))
            }
        }
    }
}
