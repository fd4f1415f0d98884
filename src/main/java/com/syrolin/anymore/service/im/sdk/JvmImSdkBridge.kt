/*
 * Adapts the IM SDK client to ImSdkBridge. connect builds a fresh IMClient, starts one listener
 * coroutine per SDK event stream and republishes what they receive as ImSdkEvent values on a
 * shared flow. The send, read-sync and offline-pull calls use whichever client is current and turn
 * SDK acks and errors into result values, rethrowing cancellation where they catch it separately.
 * decodeJvmIncomingMessage turns the raw records produced by the toRaw helpers into ImChatMessage
 * values for text, sticker, link and image types. The client field and the listener job list are
 * changed only inside connectMutex, by connect and disconnect.
 */
package com.syrolin.anymore.service.im.sdk

import com.evtefen.im.sdk.AckMode
import com.evtefen.im.sdk.BizPushEvent
import com.evtefen.im.sdk.IMClient
import com.evtefen.im.sdk.IMProtocolError
import com.evtefen.im.sdk.IncomingMessage
import com.evtefen.im.sdk.Options
import com.evtefen.im.sdk.PullOfflineOpts
import com.evtefen.im.sdk.ReadSyncOpts
import com.evtefen.im.sdk.SendChatOpts
import com.evtefen.im.sdk.SendTextOpts
import com.evtefen.im.sdk.State
import com.evtefen.im.sdk.TlsTransport
import com.evtefen.im.v2.ChatMsg
import com.evtefen.im.v2.ConvType
import com.evtefen.im.v2.DeviceType
import com.evtefen.im.v2.LinkMsg
import com.evtefen.im.v2.MsgType
import com.evtefen.im.v2.StickerMsg
import com.evtefen.im.v2.TextMsg
import com.syrolin.anymore.service.im.domain.ImChatMessage
import com.syrolin.anymore.service.im.domain.ImConnectionDisplayState
import com.syrolin.anymore.service.im.domain.ImMessageType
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
 * Returns a new bridge on each call, typed as the interface so callers never see the internal
 * members.
 */
internal fun createJvmImSdkBridge(): ImSdkBridge = JvmImSdkBridge()

/**
 * Copies a live SDK message into the bridge's own raw record, keeping the conversation type only
 * as its numeric code.
 */
private fun IncomingMessage.toRaw(): ImSdkIncomingRaw =
    ImSdkIncomingRaw(
        serverMsgSeq = serverMsgSeq,
        serverMsgId = serverMsgId,
        fromUid = fromUid,
        convTypeCode = convType.number,
        convId = convId,
        msgTypeCode = msgTypeValue,
        contentBytes = contentBytes,
        serverTimestamp = serverTimestamp,
    )

/**
 * Builds the same raw record from an offline-pull ChatMsg, converting seq, id and timestamp with
 * toULong and copying the content into a byte array, so live and offline messages decode the same
 * way.
 */
private fun ChatMsg.toRaw(): ImSdkIncomingRaw =
    ImSdkIncomingRaw(
        serverMsgSeq = serverMsgSeq.toULong(),
        serverMsgId = serverMsgId.toULong(),
        fromUid = fromUid,
        convTypeCode = convType.number,
        convId = convId,
        msgTypeCode = msgTypeValue,
        contentBytes = content.toByteArray(),
        serverTimestamp = serverTimestamp.toULong(),
    )

/**
 * Returns null for unknown type codes, blank text or link URLs, and image payloads the codec
 * rejects; parse exceptions from parseFrom are not caught here and reach the caller.
 */
internal fun decodeJvmIncomingMessage(
    raw: ImSdkIncomingRaw,
    myUid: String,
): ImChatMessage? {
    // Falls back to the local clock when the server did not stamp the message.
    val ts =
        if (raw.serverTimestamp > 0uL) {
            raw.serverTimestamp.toLong()
        } else {
            System.currentTimeMillis()
        }
    // A zero server id leaves sid empty, so the message id becomes a local one, for example ts
    // 5000 gives "tmp-5000"; two unstamped messages in the same millisecond get equal ids.
    val sid = if (raw.serverMsgId > 0uL) raw.serverMsgId.toString() else ""
    val messageId = sid.ifEmpty { "tmp-$ts" }
    val seqStr = raw.serverMsgSeq.toString()
    // A blank myUid marks nothing as mine, even if fromUid is blank too.
    val outgoing = myUid.isNotBlank() && raw.fromUid == myUid
    return when (raw.msgTypeCode) {
        MsgType.MSG_TYPE_TEXT.number -> {
            val textMsg = TextMsg.parseFrom(raw.contentBytes)
            // Text is trimmed first, so a whitespace-only message is dropped, not shown as empty.
            val text = textMsg.text.trim()
            if (text.isEmpty()) null else {
                ImChatMessage(
                    id = messageId,
                    serverMsgId = sid,
                    serverMsgSeq = seqStr,
                    msgType = ImMessageType.Text,
                    text = text,
                    isMine = outgoing,
                    readByPeer = false,
                    timestampMs = ts,
                    contentData = raw.contentBytes,
                )
            }
        }
        MsgType.MSG_TYPE_STICKER.number -> {
            val stickerMsg = StickerMsg.parseFrom(raw.contentBytes)
            // Blank alt text is replaced by a fixed placeholder, used both as display text and
            // altText, so sticker messages are never dropped.
            val alt = stickerMsg.altText.trim().ifEmpty { "[表情]" }
            ImChatMessage(
                id = messageId,
                serverMsgId = sid,
                serverMsgSeq = seqStr,
                msgType = ImMessageType.Sticker,
                text = alt,
                isMine = outgoing,
                readByPeer = false,
                timestampMs = ts,
                stickerPackId = stickerMsg.packId,
                stickerId = stickerMsg.stickerId,
                staticUrl = stickerMsg.staticUrl,
                animatedUrl = stickerMsg.animatedUrl,
                altText = alt,
                contentData = raw.contentBytes,
            )
        }
        MsgType.MSG_TYPE_LINK.number -> {
            val linkMsg = LinkMsg.parseFrom(raw.contentBytes)
            val url = linkMsg.url.trim()
            if (url.isEmpty()) {
                null
            } else {
                ImChatMessage(
                    id = messageId,
                    serverMsgId = sid,
                    serverMsgSeq = seqStr,
                    msgType = ImMessageType.Link,
                    text = url,
                    isMine = outgoing,
                    readByPeer = false,
                    timestampMs = ts,
                    contentData = raw.contentBytes,
                )
            }
        }
        MsgType.MSG_TYPE_IMAGE.number -> {
            // A null decode result returns null from the whole function, dropping the message; the
            // display text is a fixed placeholder.
            val payload = ImImageCodec.decode(raw.contentBytes) ?: return null
            ImChatMessage(
                id = messageId,
                serverMsgId = sid,
                serverMsgSeq = seqStr,
                msgType = ImMessageType.Image,
                text = "[图片]",
                isMine = outgoing,
                readByPeer = false,
                timestampMs = ts,
                imageUrl = payload.url,
                imageThumbUrl = payload.thumbUrl,
                imageWidth = payload.width,
                imageHeight = payload.height,
                imageMime = payload.mime,
                imageSize = payload.size,
                contentData = raw.contentBytes,
            )
        }
        else -> null
    }
}

/**
 * 基于 IM SDK 的 [ImSdkBridge] 实现。
 *
 * - 处理长连接生命周期与连接状态；
 * - 将 SDK 事件映射为 `ImSdkEvent`。
 */
internal class JvmImSdkBridge : ImSdkBridge {

    /**
     * SupervisorJob keeps one failing listener from cancelling the others; all listeners run on
     * Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Serializes connect and disconnect, so only one client is built or torn down at a time.
     */
    private val connectMutex = Mutex()

    /**
     * Volatile because the send, sync and pull methods read it without the mutex; each reads it
     * once into a local, so a later swap cannot change the client mid-call.
     */
    @Volatile
    private var client: IMClient? = null
    /**
     * Touched only by startListeners and stopListeners, which run only inside connectMutex.
     */
    private var listenerJobs: MutableList<Job> = mutableListOf()

    /**
     * With no replay and 64 extra slots, tryEmit drops an event once slow subscribers leave the
     * buffer full, and events emitted with no subscriber are lost; every tryEmit result here is
     * ignored.
     */
    internal val _events = MutableSharedFlow<ImSdkEvent>(extraBufferCapacity = 64)
    override val events: SharedFlow<ImSdkEvent> = _events.asSharedFlow()

    @Volatile
    override var displayState: ImConnectionDisplayState = ImConnectionDisplayState.Idle
        internal set

    /**
     * Returns true only when the existing client is already online or a new connection succeeds;
     * ordinary failures return false and emit an Error event instead of throwing.
     */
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
        connectMutex.withLock {
            val current = client
            if (current != null) {
                // An existing client that is online, connecting or reconnecting is kept, and only
                // displayState is refreshed; any other state falls through and gets replaced.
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

            // Listeners stop before the old client closes, so its close and disconnect events are
            // not logged or forwarded.
            displayState = ImConnectionDisplayState.Connecting
            stopListeners()
            client?.close(1000, "reconnect")

            // An unknown device type code falls back to desktop; the transport factory is a
            // lambda, so the SDK builds the TLS transport itself.
            val imClient = IMClient(
                Options(
                    transportFactory = { TlsTransport(host, port) },
                    token = token,
                    deviceId = deviceId,
                    deviceType = DeviceType.forNumber(deviceTypeCode) ?: DeviceType.DEVICE_TYPE_DESKTOP,
                    clientVer = clientVer,
                    lastServerSeq = lastServerSeq,
                    ackMode = AckMode.Batched,
                    tokenProvider = tokenProvider,
                ),
            )

            var connected = false
            try {
                // The client is published and its listeners started before connect() returns, so
                // events during the handshake are collected, and senders can already see this
                // client and fail against it while it is offline.
                client = imClient
                startListeners(imClient)
                imClient.connect()
                displayState = ImConnectionDisplayState.Online
                _events.tryEmit(ImSdkEvent.Connected)
                connected = true
            } catch (e: CancellationException) {
                stopListeners()
                runCatching { imClient.close(1000, "connect cancelled") }
                // The identity check clears the field only if it still holds this attempt's
                // client.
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
            return connected
        }
    }

    /**
     * Ends Idle even when no client existed; no event is emitted.
     */
    override suspend fun disconnect() {
        connectMutex.withLock {
            stopListeners()
            client?.close(1000, "client disconnect")
            client = null
            displayState = ImConnectionDisplayState.Idle
        }
    }

    /**
     * With no client it returns Failed without calling the SDK.
     */
    override suspend fun sendText(peerUid: String, text: String): ImSdkSendResult {
        val imClient = client ?: return ImSdkSendResult.Failed
        return try {
            val ack = imClient.sendText(
                SendTextOpts(
                    convType = ConvType.CONV_TYPE_C2C,
                    convId = peerUid,
                    text = text,
                ),
            )
            // The ack's id and seq are passed on as decimal strings.
            ImSdkSendResult.Ok(
                ImSendTextResult(
                    serverMsgId = ack.serverMsgId.toString(),
                    serverMsgSeq = ack.serverMsgSeq.toString(),
                ),
            )
        } catch (e: IMProtocolError) {
            // Only rejections that ImSendProtocolError classifies as business errors become
            // Rejected, with the trimmed reason; other protocol errors are logged at debug level
            // and return Failed, which the log text labels as retryable.
            if (ImSendProtocolError.isBusinessSendRejection(e.code, e.reason, e.displayMessage)) {
                AppLog.e(TAG, "sendText rejected: ${e.message}")
                ImSdkSendResult.Rejected(
                    info = e.reason.trim(),
                    displayMessage = e.displayMessage,
                )
            } else {
                AppLog.d(TAG, "sendText protocol error (retry): ${e.message}")
                ImSdkSendResult.Failed
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.e(TAG, "sendText failed: ${e.message}")
            ImSdkSendResult.Failed
        }
    }

    override suspend fun sendChat(peerUid: String, msgTypeCode: Int, content: ByteArray): ImSdkSendResult {
        val imClient = client ?: return ImSdkSendResult.Failed
        // An unknown type code fails before any network call.
        val msgType = MsgType.forNumber(msgTypeCode) ?: return ImSdkSendResult.Failed
        return try {
            val ack = imClient.sendChat(
                SendChatOpts(
                    convType = ConvType.CONV_TYPE_C2C,
                    convId = peerUid,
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
                    info = e.reason.trim(),
                    displayMessage = e.displayMessage,
                )
            } else {
                AppLog.d(TAG, "sendChat protocol error (retry): ${e.message}")
                ImSdkSendResult.Failed
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.e(TAG, "sendChat failed: ${e.message}")
            ImSdkSendResult.Failed
        }
    }

    /**
     * Returns true only when the SDK call returns without throwing; any exception is logged and
     * gives false.
     */
    override suspend fun syncRead(
        peerUid: String,
        lastReadMsgId: ULong,
        lastReadServerSeq: ULong,
    ): Boolean {
        val imClient = client ?: return false
        return try {
            imClient.syncRead(
                ReadSyncOpts(
                    convType = ConvType.CONV_TYPE_C2C,
                    convId = peerUid,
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

    /**
     * Null means no client or a failed pull, which callers can tell apart from an empty batch that
     * returns hasMore false.
     */
    override suspend fun pullOfflineBatch(
        fromServerSeq: ULong,
        cursor: ByteArray,
        limit: Int,
    ): ImPullOfflineBatch? {
        val imClient = client ?: return null
        return try {
            val batch = imClient.pullOffline(
                PullOfflineOpts(
                    fromServerSeq = fromServerSeq,
                    limit = limit,
                    cursor = cursor,
                ),
            )
            ImPullOfflineBatch(
                messages = batch.msgsList.map { it.toRaw() },
                maxServerSeq = batch.maxServerSeq.toULong(),
                hasMore = batch.hasMore,
                nextCursor = batch.nextCursor.toByteArray(),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.e(TAG, "pullOffline failed: ${e.message}")
            null
        }
    }

    /**
     * Reports 0 when there is no client.
     */
    override fun lastServerSeq(): ULong = client?.lastServerSeq() ?: 0u

    /**
     * 启动 SDK 事件监听协程，每类事件一个协程。
     */
    private fun startListeners(imClient: IMClient) {
        // Cancels any jobs still recorded, so a second call never leaves two collectors on the
        // same stream.
        stopListeners()
        val collectors: List<suspend () -> Unit> = listOf(
            { collectMessages(imClient) },
            { collectBizPushes(imClient) },
            { collectReads(imClient) },
            { collectKickouts(imClient) },
            { collectReconnectings(imClient) },
            { collectReconnecteds(imClient) },
            { collectErrors(imClient) },
            { logClosed(imClient) },
            { logDisconnects(imClient) },
            { forwardPullOfflineRequired(imClient, this) },
        )
        // Each collector gets its own job in the bridge scope, so listeners keep running after
        // connect releases the mutex until stopListeners cancels them.
        collectors.forEach { collect -> listenerJobs.add(scope.launch { collect() }) }
    }

    /**
     * cancel does not wait, so a cancelled collector may still finish handling an event after this
     * returns.
     */
    private fun stopListeners() {
        listenerJobs.forEach { it.cancel() }
        listenerJobs.clear()
    }

    internal fun handleIncoming(message: IncomingMessage) {
        // Only one-to-one conversations are forwarded; messages of any other conversation type are
        // dropped silently.
        if (message.convType != ConvType.CONV_TYPE_C2C) return
        _events.tryEmit(ImSdkEvent.Incoming(message.toRaw()))
    }

    internal fun handleBizPush(event: BizPushEvent) {
        val push = event.raw
        // Matches on the push kind string; alert.global carries payload text, notification.new
        // only asks for a refresh, and other kinds are logged at debug level and dropped.
        when (push.kind) {
            "alert.global" -> _events.tryEmit(ImSdkEvent.GlobalAlert(push.payload.toByteArray().decodePayloadText()))
            "notification.new" -> _events.tryEmit(ImSdkEvent.NotificationRefreshNeeded)
            else -> AppLog.d(TAG, "ignore bizPush kind=${push.kind}")
        }
    }

    /**
     * An empty payload becomes "-"; a payload whose UTF-8 text is blank is shown as lowercase hex,
     * for example bytes 0x20 0x0a give "200a".
     */
    private fun ByteArray.decodePayloadText(): String =
        if (isEmpty()) "-" else String(this, Charsets.UTF_8).ifBlank {
            joinToString(separator = "") { byte -> "%02x".format(byte) }
        }

    private companion object {
        /**
         * Same tag literal as the standalone close and disconnect logging functions, so all these
         * log lines group together.
         */
        const val TAG = "service-im/JvmImSdkBridge"
    }
}
