// Stand-in of the IM server (TLS over TCP, frames of com.evtefen.im.v2), which can't be had here:
// own code written from the client's frames. The app reaches it at the endpoint that
// /api/im_auth/loginInfo returns (ImArea). It logs a client in with a session token the business
// stand-in issued, answers heartbeats, stores each chat message in the sender's and the peer's
// inbox (a sequence per user), acks it and pushes it to their live connections, serves the inbox
// on PULL_OFFLINE, relays read sync and recall, refreshes tokens and kicks out an older login of
// the same device. A business frame is acked only when it carries NEED_ACK. State is kept in memory.
package com.syrolin.stubs.server

import com.evtefen.im.v2.ChatMsg
import com.evtefen.im.v2.Cmd
import com.evtefen.im.v2.CodecException
import com.evtefen.im.v2.ConvType
import com.evtefen.im.v2.ErrCode
import com.evtefen.im.v2.Error
import com.evtefen.im.v2.Flag
import com.evtefen.im.v2.Frame
import com.evtefen.im.v2.GapStatus
import com.evtefen.im.v2.Header
import com.evtefen.im.v2.HeartbeatAck
import com.evtefen.im.v2.Kickout
import com.evtefen.im.v2.Limits
import com.evtefen.im.v2.LoginAck
import com.evtefen.im.v2.LoginReq
import com.evtefen.im.v2.MsgSendAck
import com.evtefen.im.v2.OfflineMsgBatch
import com.evtefen.im.v2.PullOfflineReq
import com.evtefen.im.v2.Read
import com.evtefen.im.v2.ReadSync
import com.evtefen.im.v2.Recall
import com.evtefen.im.v2.TokenRefreshAck
import com.evtefen.im.v2.TokenRefreshReq
import com.evtefen.im.v2.encodeFrame
import com.evtefen.im.v2.parseFrame
import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import java.net.InetAddress
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/** [blocks]: uid -> uids that user blocked (MeArea's list); their messages are refused. */
class ImServer(private val accounts: Accounts, context: SSLContext, private val blocks: Map<Int, Set<Int>>) {
    private val listener = context.serverSocketFactory
        .createServerSocket(0, 50, InetAddress.getByName("127.0.0.1")) as SSLServerSocket
    private val connections = CopyOnWriteArrayList<Connection>()
    private val inboxes = ConcurrentHashMap<String, MutableList<ChatMsg>>()
    private val recalled = ConcurrentHashMap.newKeySet<Long>()
    private val nextMsgId = AtomicLong(1_000_000)
    private val nextConnId = AtomicLong(1)

    val port: Int get() = listener.localPort

    init {
        thread(isDaemon = true, name = "im-server") {
            while (!listener.isClosed) {
                val socket = runCatching { listener.accept() as SSLSocket }.getOrNull() ?: break
                thread(isDaemon = true, name = "im-conn") { Connection(socket).run() }
            }
        }
    }

    /** A copy of [uid]'s inbox, oldest first, recalled messages left out. */
    fun inbox(uid: String): List<ChatMsg> =
        inboxOf(uid).let { synchronized(it) { it.toList() } }.filterNot { it.serverMsgId in recalled }

    /** The live connections of [uid], e.g. to push a business notice. */
    fun connectionsOf(uid: String): List<Connection> = connections.filter { it.uid == uid }

    /** Drops every live connection, as a network failure would. */
    fun dropConnections() = connections.forEach { it.close() }

    private companion object {
        const val KICK_GRACE_MS = 2_000L
        /** The business frames the server serves; LOGIN, HEARTBEAT and TOKEN_REFRESH are answered whatever their flags. */
        val BUSINESS_CMDS = setOf(Cmd.MSG_SEND, Cmd.PULL_OFFLINE, Cmd.READ_SYNC, Cmd.MSG_RECALL)
    }

    fun stop() {
        listener.close()
        dropConnections()
    }

    private fun inboxOf(uid: String) = inboxes.getOrPut(uid) { mutableListOf() }

    /** Appends [msg] to [uid]'s inbox under the next sequence number of that inbox. */
    private fun store(uid: String, msg: ChatMsg): ChatMsg {
        val inbox = inboxOf(uid)
        return synchronized(inbox) {
            msg.toBuilder().setServerMsgSeq(inbox.size + 1L).build().also { inbox += it }
        }
    }

    private fun maxSeq(uid: String): Long = inboxOf(uid).let { synchronized(it) { it.size.toLong() } }

    inner class Connection(private val socket: SSLSocket) {
        val connId: Long = nextConnId.getAndIncrement()
        @Volatile var uid = ""
        private var deviceId = ""
        private val pushSeq = AtomicLong(0)

        fun run() {
            var buf = ByteArray(0)
            val chunk = ByteArray(16 * 1024)
            try {
                val input = socket.inputStream
                while (true) {
                    val n = input.read(chunk)
                    if (n < 0) break
                    buf += chunk.copyOf(n)
                    while (buf.isNotEmpty()) {
                        val parsed = try {
                            parseFrame(buf)
                        } catch (_: CodecException.ShortFrame) {
                            break
                        }
                        buf = buf.copyOfRange(parsed.bytesConsumed, buf.size)
                        handle(parsed.frame)
                    }
                }
            } catch (_: Exception) {
                // A broken stream, a codec violation or a closed socket ends the connection.
            } finally {
                close()
            }
        }

        fun close() {
            connections.remove(this)
            runCatching { socket.close() }
        }

        /** Sends a server-initiated frame that the client acknowledges. */
        fun push(cmd: Cmd, body: MessageLite) =
            send(Frame(Header(flag = Flag.PUSH or Flag.NEED_ACK, cmd = cmd, frameSeq = pushSeq.incrementAndGet().toULong(), connId = connId.toULong()), body = body.toByteArray()))

        private fun send(frame: Frame) {
            synchronized(this) {
                runCatching { socket.outputStream.apply { write(encodeFrame(frame)) }.flush() }.onFailure { close() }
            }
        }

        private fun reply(request: Header, cmd: Cmd, body: MessageLite? = null) {
            // A business frame is acked only when it carries NEED_ACK; an error is sent all the same.
            if (cmd != Cmd.ERROR && request.cmd in BUSINESS_CMDS && !request.has(Flag.NEED_ACK)) return
            send(Frame(Header(flag = Flag.IS_ACK, cmd = cmd, frameSeq = request.frameSeq, connId = connId.toULong()), body = body?.toByteArray() ?: ByteArray(0)))
        }

        private fun error(request: Header, code: ErrCode, reason: String) =
            reply(request, Cmd.ERROR, Error.newBuilder().setCode(code.code.toInt()).setReason(reason)
                .setRefFrameSeq(request.frameSeq.toLong()).setRetryable(code.retryable).build())

        private fun handle(frame: Frame) {
            val h = frame.header
            // Acks of pushes carry nothing to answer.
            if (h.has(Flag.IS_ACK) || h.cmd == Cmd.ACK_SYNC) return
            if (uid.isEmpty() && h.cmd != Cmd.LOGIN) return error(h, ErrCode.AUTH_INVALID, "not logged in")
            when (h.cmd) {
                Cmd.LOGIN -> login(h, LoginReq.parseFrom(frame.body))
                Cmd.HEARTBEAT -> reply(h, Cmd.HEARTBEAT, HeartbeatAck.newBuilder().setServerTime(System.currentTimeMillis())
                    .setNextIntervalMs(Limits.HEARTBEAT_NEXT_INTERVAL_MS_DEFAULT).build())
                Cmd.MSG_SEND -> send(h, ChatMsg.parseFrom(frame.body))
                Cmd.PULL_OFFLINE -> pull(h, PullOfflineReq.parseFrom(frame.body))
                Cmd.READ_SYNC -> readSync(h, ReadSync.parseFrom(frame.body))
                Cmd.MSG_RECALL -> recall(h, Recall.parseFrom(frame.body))
                Cmd.TOKEN_REFRESH -> refresh(h, TokenRefreshReq.parseFrom(frame.body))
                else -> error(h, ErrCode.UNKNOWN_CMD, "cmd ${h.cmd} not served")
            }
        }

        private fun login(h: Header, req: LoginReq) {
            val user = accounts.userOf(req.token)
            if (user == null) {
                error(h, ErrCode.AUTH_INVALID, "token invalid")
                return close()
            }
            uid = user.uid.toString()
            deviceId = req.deviceId
            // A newer login of the same device replaces the older connection. The kicked client
            // closes it; the server closes it too after a grace time, so the client reads the
            // kickout before the close and does not log in again.
            connections.filter { it.uid == uid && it.deviceId == deviceId }.forEach { old ->
                connections.remove(old)
                old.push(Cmd.KICKOUT, Kickout.newBuilder().setReasonCode(ErrCode.LOGGED_IN_ELSEWHERE.code.toInt())
                    .setReasonMsg("logged in elsewhere").build())
                thread(isDaemon = true) { Thread.sleep(KICK_GRACE_MS); old.close() }
            }
            connections += this
            val max = maxSeq(uid)
            reply(h, Cmd.LOGIN_ACK, LoginAck.newBuilder().setConnId(connId).setServerTime(System.currentTimeMillis())
                .setProtocolVer(3).setMinSupportedVer(3).setMaxSupportedVer(3).setFinalServerSeq(max)
                .setHeartbeatIntervalMs(Limits.HEARTBEAT_NEXT_INTERVAL_MS_DEFAULT)
                // Messages stored while the device was away are fetched with PULL_OFFLINE.
                .setGapStatus(if (max > req.lastServerSeq) GapStatus.GAP_STATUS_OVERFLOW else GapStatus.GAP_STATUS_UNSPECIFIED)
                .build())
        }

        private fun send(h: Header, msg: ChatMsg) {
            val to = msg.convId
            if (msg.convType != ConvType.CONV_TYPE_C2C || to.toIntOrNull()?.let { accounts.users[it] } == null) {
                return error(h, ErrCode.INVALID_RECEIVER, "no such user")
            }
            if (blocks[to.toInt()]?.contains(uid.toInt()) == true) return error(h, ErrCode.BLOCKED_BY_RECEIVER, "对方已拒收你的消息")
            // A resend of the same client message id gets the first answer again.
            val mine = inbox(uid).lastOrNull { it.clientMsgId == msg.clientMsgId && it.fromUid == uid }
                ?: run {
                    val base = msg.toBuilder().setFromUid(uid).setServerMsgId(nextMsgId.getAndIncrement())
                        .setServerTimestamp(System.currentTimeMillis()).build()
                    val own = store(uid, base)
                    if (to != uid) store(to, base).also { theirs -> connectionsOf(to).forEach { it.push(Cmd.MSG_NOTIFY, theirs) } }
                    connectionsOf(uid).filter { it !== this }.forEach { it.push(Cmd.MSG_NOTIFY, own) }
                    own
                }
            reply(h, Cmd.MSG_SEND, MsgSendAck.newBuilder().setClientMsgId(mine.clientMsgId).setServerMsgId(mine.serverMsgId)
                .setServerMsgSeq(mine.serverMsgSeq).setServerTimestamp(mine.serverTimestamp).setAckedFrameSeq(h.frameSeq.toLong()).build())
        }

        private fun pull(h: Header, req: PullOfflineReq) {
            // The cursor is the last sequence number of the previous page.
            val after = if (req.cursor.size() == 8) req.cursor.asReadOnlyByteBuffer().long else req.fromServerSeq
            val limit = req.limit.coerceIn(Limits.PULL_OFFLINE_LIMIT_MIN, Limits.PULL_OFFLINE_LIMIT_MAX)
            val rest = inbox(uid).filter { it.serverMsgSeq > after }
            val page = rest.take(limit)
            val batch = OfflineMsgBatch.newBuilder().addAllMsgs(page).setMaxServerSeq(maxSeq(uid)).setHasMore(rest.size > page.size)
            page.lastOrNull()?.let { batch.setNextCursor(ByteString.copyFrom(ByteBuffer.allocate(8).putLong(0, it.serverMsgSeq).array())) }
            reply(h, Cmd.OFFLINE_MSG, batch.build())
        }

        private fun readSync(h: Header, sync: ReadSync) {
            reply(h, Cmd.READ_SYNC)
            // The peer learns that its messages were read; the reader's other devices follow along.
            val receipt = Read.newBuilder().setConvType(ConvType.CONV_TYPE_C2C).setConvId(uid).setLastReadMsgId(sync.lastReadMsgId)
                .setLastReadServerSeq(sync.lastReadServerSeq).setTimestamp(sync.lastReadAt).build()
            connectionsOf(sync.convId).forEach { it.push(Cmd.MSG_READ, receipt) }
            connectionsOf(uid).filter { it !== this }.forEach { it.push(Cmd.READ_SYNC, sync) }
        }

        private fun recall(h: Header, req: Recall) {
            val msg = inbox(uid).firstOrNull { it.serverMsgId == req.serverMsgId }
                ?: return error(h, ErrCode.MSG_NOT_FOUND, "message not found")
            if (msg.fromUid != uid) return error(h, ErrCode.RECALL_FORBIDDEN, "only the sender can recall")
            if (System.currentTimeMillis() - msg.serverTimestamp > Limits.RECALL_WINDOW_MS) {
                return error(h, ErrCode.RECALL_TIMEOUT, "too late to recall")
            }
            recalled += msg.serverMsgId
            reply(h, Cmd.MSG_RECALL)
            val notice = req.toBuilder().setOperatorUid(uid).setTimestamp(System.currentTimeMillis()).build()
            (connectionsOf(msg.convId) + connectionsOf(uid)).filter { it !== this }.distinct().forEach { it.push(Cmd.MSG_RECALL, notice) }
        }

        private fun refresh(h: Header, req: TokenRefreshReq) {
            val session = accounts.sessions[req.newToken]
            if (session == null || accounts.userOf(req.newToken)?.uid?.toString() != uid) {
                return error(h, ErrCode.TOKEN_MISMATCH, "token does not belong to this login")
            }
            reply(h, Cmd.TOKEN_REFRESH, TokenRefreshAck.newBuilder().setExpireAt(session.expiresAt).build())
        }
    }
}
