package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.AckMode
import com.evtefen.im.sdk.BizPushEvent
import com.evtefen.im.sdk.IMClient
import com.evtefen.im.sdk.IMProtocolError
import com.evtefen.im.sdk.IncomingMessage
import com.evtefen.im.sdk.KickedEvent
import com.evtefen.im.sdk.MsgPayloadDeletedEvent
import com.evtefen.im.sdk.Options
import com.evtefen.im.sdk.PeerReadEvent
import com.evtefen.im.sdk.PeerRecalledEvent
import com.evtefen.im.sdk.PullOfflineOpts
import com.evtefen.im.sdk.RawEventMessage
import com.evtefen.im.sdk.ReadSyncOpts
import com.evtefen.im.sdk.ReadSyncServerEvent
import com.evtefen.im.sdk.SendChatOpts
import com.evtefen.im.sdk.SendTextOpts
import com.evtefen.im.sdk.State
import com.evtefen.im.sdk.StateEvent
import com.evtefen.im.sdk.TlsTransport
import com.evtefen.im.sdk.TokenExpiringEvent
import com.evtefen.im.v2.ConvType
import com.evtefen.im.v2.DeviceType
import com.evtefen.im.v2.MsgType
import com.syrolin.anymore.service.im.domain.ImConnectionDisplayState
import com.syrolin.anymore.service.im.domain.ImSdkSendResult
import com.syrolin.anymore.service.im.domain.ImSendTextResult
import com.syrolin.lib.foundation.AppLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 基于 IM SDK 的 [ImSdkBridge] 实现。
 *
 * - 处理长连接生命周期与连接状态；
 * - 将 SDK 事件映射为 `ImSdkEvent`。
 */
internal class JvmImSdkBridge : ImSdkBridge {

    /**
     * SupervisorJob keeps one failing listener from cancelling its siblings or the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val connectMutex = Mutex()

    private var client: IMClient? = null
    private var listenerJobs: MutableList<Job> = mutableListOf()

    /**
     * Every emit in this class uses tryEmit, which never suspends. With no subscriber the event is
     * dropped. When subscribers lag and the 64 extra slots are full, tryEmit returns false and the
     * event is lost.
     */
    private val _events = MutableSharedFlow<ImSdkEvent>(extraBufferCapacity = 64)
    override val events: SharedFlow<ImSdkEvent> = _events.asSharedFlow()

    /**
     * Written inside the mutex but read from any thread, hence volatile.
     */
    @Volatile
    override var displayState: ImConnectionDisplayState = ImConnectionDisplayState.Idle
        private set

    override suspend fun connect(
        host: String,
        port: Int,
        token: String,
        deviceId: String,
        deviceTypeCode: Int,
        clientVer: String,
        tokenProvider: suspend () -> String,
        lastServerSeq: ULong,
    ): Boolean {
        // connect and disconnect are serialized by this mutex. The send, sync and pull methods
        // read client without it and only take a snapshot.
        connectMutex.withLock {
            val current = client
            if (current != null) {
                // An existing ONLINE client is reused and reported as success. A CONNECTING or
                // RECONNECTING client is left alone and the call returns false, so a second client
                // is never built beside it. Any other state falls through and replaces the client.
                when (current.state()) {
                    State.ONLINE -> {
                        displayState = ImConnectionDisplayState.Online
                        return true
                    }
                    State.RECONNECTING -> {
                        displayState = ImConnectionDisplayState.Reconnecting
                        return false
                    }
                    State.CONNECTING -> {
                        displayState = ImConnectionDisplayState.Connecting
                        return false
                    }
                    else -> {
                        // 其它中间态/断开态均允许新客户端重新建链。
                    }
                }
            }

            displayState = ImConnectionDisplayState.Connecting
            stopListeners()
            client?.close(1000, "reconnect")

            val imClient = IMClient(
                Options(
                    transportFactory = { TlsTransport(host, port) },
                    token = token,
                    deviceId = deviceId,
                    deviceType = DeviceType.forNumber(deviceTypeCode) ?: DeviceType.DEVICE_TYPE_DESKTOP,
                    clientVer = clientVer,
                    lastServerSeq = lastServerSeq,
                    ackMode = AckMode.Batched,
                    clientNotify = true,
                    tokenProvider = tokenProvider,
                ),
            )

            var connected = false
            try {
                // The client field is set and listeners are started before connect() runs, so the
                // listener coroutines are already launched while the handshake is in progress.
                client = imClient
                startListeners(imClient)
                imClient.connect()
                displayState = ImConnectionDisplayState.Online
                _events.tryEmit(ImSdkEvent.Connected)
                connected = true
            } catch (e: CancellationException) {
                stopListeners()
                // close() is wrapped so a failure while closing cannot replace the exception that
                // ended the connect attempt.
                runCatching { imClient.close(1000, "connect cancelled") }
                // The field is cleared only if it still holds this attempt's instance, so a client
                // installed by another path is never dropped here.
                if (client === imClient) {
                    client = null
                }
                displayState = ImConnectionDisplayState.Idle
                throw e
            } catch (e: Exception) {
                AppLog.e(TAG, "connect failed: ${e.message}")
                stopListeners()
                runCatching { imClient.close(1000, "connect failed") }
                if (client === imClient) {
                    client = null
                }
                displayState = ImConnectionDisplayState.Error
                _events.tryEmit(ImSdkEvent.Error(e.message ?: "连接失败"))
            }
            // false on every non-cancellation failure, after the Error event has been emitted.
            return connected
        }
    }

    override suspend fun disconnect() {
        connectMutex.withLock {
            stopListeners()
            client?.close(1000, "client disconnect")
            client = null
            displayState = ImConnectionDisplayState.Idle
        }
    }

    override suspend fun sendText(peerUid: String, text: String): ImSdkSendResult {
        val imClient = client ?: return ImSdkSendResult.Failed
        return try {
            val ack = imClient.sendText(
                SendTextOpts(
                    conversationType = ConvType.CONV_TYPE_C2C,
                    targetUid = peerUid,
                    text = text,
                ),
            )
            ImSdkSendResult.Ok(
                ImSendTextResult(
                    serverMsgId = ack.serverMsgId.toString(),
                    serverMsgSeq = ack.serverMsgSeq.toString(),
                ),
            )
        } catch (e: IMProtocolError) {
            // A business rejection becomes Rejected with the reason trimmed. Any other protocol
            // error, like every other exception, becomes Failed, which the log marks as retryable.
            if (ImSendProtocolError.isBusinessSendRejection(e.code, e.reason, e.displayMessage)) {
                AppLog.e(TAG, "sendText rejected: ${e.message}")
                ImSdkSendResult.Rejected(
                    reason = e.reason.trim(),
                    displayMessage = e.displayMessage,
                )
            } else {
                AppLog.d(TAG, "sendText protocol error (retry): ${e.message}")
                ImSdkSendResult.Failed
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "sendText failed: ${e.message}")
            ImSdkSendResult.Failed
        }
    }

    override suspend fun sendChat(peerUid: String, msgTypeCode: Int, content: ByteArray): ImSdkSendResult {
        val imClient = client ?: return ImSdkSendResult.Failed
        // An unknown msgTypeCode returns Failed before anything is sent.
        val msgType = MsgType.forNumber(msgTypeCode) ?: return ImSdkSendResult.Failed
        return try {
            val ack = imClient.sendChat(
                SendChatOpts(
                    conversationType = ConvType.CONV_TYPE_C2C,
                    targetUid = peerUid,
                    msgType = msgType,
                    content = content,
                ),
            )
            ImSdkSendResult.Ok(
                ImSendTextResult(
                    serverMsgId = ack.serverMsgId.toString(),
                    serverMsgSeq = ack.serverMsgSeq.toString(),
                ),
            )
        } catch (e: IMProtocolError) {
            if (ImSendProtocolError.isBusinessSendRejection(e.code, e.reason, e.displayMessage)) {
                AppLog.e(TAG, "sendChat rejected: ${e.message}")
                ImSdkSendResult.Rejected(
                    reason = e.reason.trim(),
                    displayMessage = e.displayMessage,
                )
            } else {
                AppLog.d(TAG, "sendChat protocol error (retry): ${e.message}")
                ImSdkSendResult.Failed
            }
        } catch (e: Exception) {
            AppLog.e(TAG, "sendChat failed: ${e.message}")
            ImSdkSendResult.Failed
        }
    }

    override suspend fun syncRead(
        peerUid: String,
        lastReadMsgId: ULong,
        lastReadServerSeq: ULong,
    ): Boolean {
        val imClient = client ?: return false
        return try {
            imClient.syncRead(
                ReadSyncOpts(
                    conversationType = ConvType.CONV_TYPE_C2C,
                    peerUid = peerUid,
                    lastReadMsgId = lastReadMsgId,
                    lastReadServerSeq = lastReadServerSeq,
                ),
            )
            true
        } catch (e: Exception) {
            AppLog.e(TAG, "syncRead failed: ${e.message}")
            false
        }
    }

    override suspend fun pullOfflineBatch(
        fromServerSeq: ULong,
        cursor: ByteArray,
        limit: Int,
    ): ImPullOfflineBatch? {
        // null means no client or a failed pull, which callers can tell apart from a batch with no
        // messages.
        val imClient = client ?: return null
        return try {
            val batch = imClient.pullOffline(
                PullOfflineOpts(
                    messageFromServerSeq = fromServerSeq,
                    pageLimit = limit,
                    cursor = cursor,
                ),
            )
            ImPullOfflineBatch(
                messages = batch.msgsList.map { it.toRaw() },
                maxServerSeq = batch.maxServerSeq.toULong(),
                hasMore = batch.hasMore,
                nextCursor = batch.nextCursor.toByteArray(),
            )
        } catch (e: Exception) {
            AppLog.e(TAG, "pullOffline failed: ${e.message}")
            null
        }
    }

    /**
     * 0 when there is no client.
     */
    override fun lastServerSeq(): ULong = client?.lastServerSeq() ?: 0u

    /**
     * 启动 SDK 事件监听协程，每类事件一个协程。
     */
    private fun startListeners(imClient: IMClient) {
        // Old listeners are cancelled first, so repeated calls never leave duplicate collectors
        // for the same event type.
        stopListeners()
        val job = scope
        listenerJobs.add(
            job.launch {
                for (message in imClient.aiter(IncomingMessage)) {
                    handleIncoming(message)
                }
            },
        )
        listenerJobs.add(
            job.launch {
                for (event in imClient.aiter(BizPushEvent)) {
                    handleBizPush(event)
                }
            },
        )
        listenerJobs.add(
            job.launch {
                for (event in imClient.aiter(PeerReadEvent)) {
                    // Only C2C events are forwarded. Events for other conversation types are
                    // skipped without a log.
                    if (event.scope.convType != ConvType.CONV_TYPE_C2C) continue
                    _events.tryEmit(
                        ImSdkEvent.PeerRead(
                            readerUid = event.payload.readerUid,
                            lastReadMsgId = event.payload.lastReadMsgId.toString(),
                        ),
                    )
                }
            },
        )
        listenerJobs.add(
            job.launch {
                for (event in imClient.aiter(PeerRecalledEvent)) {
                    if (event.scope.convType != ConvType.CONV_TYPE_C2C) continue
                    _events.tryEmit(ImSdkEvent.PeerRecalled)
                }
            },
        )
        listenerJobs.add(
            job.launch {
                for (event in imClient.aiter(RawEventMessage)) {
                    _events.tryEmit(ImSdkEvent.RawEvent(event.typeUrl, event.value))
                }
            },
        )
        // Kicked, state and token-expiry events are only logged. Nothing is emitted to events for
        // them.
        listenerJobs.add(
            job.launch {
                for (event in imClient.aiter(KickedEvent)) {
                    AppLog.e(TAG, "kicked: ${event.reason}")
                }
            },
        )
        listenerJobs.add(
            job.launch {
                for (event in imClient.aiter(StateEvent)) {
                    AppLog.d(TAG, "state changed: ${event.newState}")
                }
            },
        )
        listenerJobs.add(
            job.launch {
                for (event in imClient.aiter(TokenExpiringEvent)) {
                    AppLog.d(TAG, "token expiring at ${event.expiresAtMs}")
                }
            },
        )
        listenerJobs.add(
            job.launch {
                for (event in imClient.aiter(ReadSyncServerEvent)) {
                    if (event.scope.convType != ConvType.CONV_TYPE_C2C) continue
                    _events.tryEmit(
                        ImSdkEvent.ReadSyncSelf(
                            peerUid = event.scope.peerUid,
                            lastReadMsgId = event.payload.lastReadMsgId.toString(),
                        ),
                    )
                }
            },
        )
        listenerJobs.add(
            job.launch {
                for (event in imClient.aiter(MsgPayloadDeletedEvent)) {
                    if (event.scope.convType != ConvType.CONV_TYPE_C2C) continue
                    _events.tryEmit(
                        ImSdkEvent.MsgPayloadDeletedFromSdk(
                            peerUid = event.scope.peerUid,
                            serverMsgId = event.payload.serverMsgId.toString(),
                        ),
                    )
                }
            },
        )
    }

    /**
     * This mutates listenerJobs without its own lock. In connect and disconnect it runs under
     * connectMutex.
     */
    private fun stopListeners() {
        listenerJobs.forEach { it.cancel() }
        listenerJobs.clear()
    }

    private fun handleIncoming(message: IncomingMessage) {
        if (message.convType != ConvType.CONV_TYPE_C2C) return
        _events.tryEmit(ImSdkEvent.Incoming(message.toRaw()))
    }

    private fun handleBizPush(event: BizPushEvent) {
        val push = event.raw
        // Only two push kinds are mapped. Every other kind is logged and dropped.
        when (push.kind) {
            "alert.global" -> _events.tryEmit(ImSdkEvent.GlobalAlert(push.payload.toByteArray().decodePayloadText()))
            "notification.new" -> _events.tryEmit(ImSdkEvent.NotificationRefreshNeeded)
            else -> AppLog.d(TAG, "ignore bizPush kind=${push.kind}")
        }
    }

    /**
     * An empty payload yields "-". A payload whose UTF-8 text is blank falls back to lowercase
     * hex, e.g. bytes 0x20 0x0a decode to " \n" and are shown as "200a".
     */
    private fun ByteArray.decodePayloadText(): String =
        if (isEmpty()) "-" else String(this, Charsets.UTF_8).ifBlank {
            joinToString(separator = "") { byte -> "%02x".format(byte) }
        }

    private companion object {
        const val TAG = "service-im/JvmImSdkBridge"
    }
}
