// Stand-in of the business API's IM and notification endpoints: /api/im_auth/loginInfo (pointing at
// the IM stand-in, ImServer, on 127.0.0.1), /api/im_conv/*, /api/im_image/prepare with the upload
// URL it presigns, /api/im_sticker/catalog, /api/im_user/profileBatch, /api/im_report/message,
// /api/im_relation/block and /api/notification/*. Conversations are read from the IM server's
// inboxes; follows, blocks and signatures are MeArea's (a block goes into MeArea's list, which the
// IM server reads); images, stickers and notifications are kept in memory. A notice is posted with [notify]
// (by another area or a test) and announced to the user's live IM connections.
package com.syrolin.stubs.server

import com.evtefen.im.v2.BizMsg
import com.evtefen.im.v2.ChatMsg
import com.evtefen.im.v2.Cmd
import com.evtefen.im.v2.MsgType
import com.evtefen.im.v2.StickerMsg
import com.evtefen.im.v2.TextMsg
import com.google.protobuf.ByteString
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.imageio.ImageIO
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class ImArea(server: StubServer) : Area(server) {
    /** Follows, blocks and signatures are MeArea's (made before this area). */
    private val meArea = server.area<MeArea>()
    val im = ImServer(server.accounts, server.ca.serverContext(), meArea.blocks)

    class Image(val contentType: String, var bytes: ByteArray? = null)
    class Report(val uid: Int, val convId: String, val reason: String, val description: String)
    class Notice(val id: Long, val msgType: String, val content: String, val payload: Map<String, Any?>?, val createdAt: Long)
    class NoticeConversation(val id: Long, val code: String) {
        val messages = CopyOnWriteArrayList<Notice>()
        @Volatile var unread = 0
        @Volatile var pinned = false
        @Volatile var muted = false
    }

    private val ids = AtomicLong(1)
    private val images = ConcurrentHashMap<String, Image>()
    val reports = CopyOnWriteArrayList<Report>()
    /** uid -> muted peers; uid -> peer -> last message id of a conversation deleted from the list. */
    private val muted = ConcurrentHashMap<Int, MutableSet<String>>()
    private val deleted = ConcurrentHashMap<Int, MutableMap<String, Long>>()
    private val notices = ConcurrentHashMap<Int, CopyOnWriteArrayList<NoticeConversation>>()

    init {
        server.get("/api/im_auth/loginInfo") { call ->
            ok(mapOf("uid" to call.me.uid.toString(), "im_enabled" to true, "im_endpoint_tcp" to "127.0.0.1:${im.port}",
                "im_endpoint_wss" to null, "im_protocol_ver" to "3", "client_ver_min" to null, "account_tags" to emptyList<String>()))
        }
        server.post("/api/im_conv/list") { call ->
            val all = conversations(call.me.uid)
            val from = call.param("cursor")?.toIntOrNull() ?: 0
            val page = all.drop(from).take(call.param("limit")?.toIntOrNull() ?: 50)
            ok(mapOf("list" to page, "next_cursor" to from + page.size, "has_more" to (from + page.size < all.size)))
        }
        server.post("/api/im_conv/mute") { call ->
            val peers = muted.getOrPut(call.me.uid) { ConcurrentHashMap.newKeySet() }
            val peer = call.param("conv_id").orEmpty()
            if (call.param("muted") == "true") peers += peer else peers -= peer
            ok()
        }
        server.post("/api/im_conv/delete") { call ->
            val peer = call.param("conv_id").orEmpty()
            val last = chats(call.me.uid)[peer]?.last()?.serverMsgId ?: 0L
            deleted.getOrPut(call.me.uid) { ConcurrentHashMap() }[peer] = last
            ok()
        }
        server.post("/api/im_image/prepare") { call ->
            val name = call.param("file_name").orEmpty()
            val size = call.param("file_size")?.toIntOrNull() ?: 0
            val type = when (name.substringAfterLast('.').lowercase()) {
                "png" -> "image/png"
                "jpg", "jpeg" -> "image/jpeg"
                "gif" -> "image/gif"
                "webp" -> "image/webp"
                else -> null
            }
            if (type == null || size <= 0 || size > 3 * 1024 * 1024) return@post fail(0, "不支持的图片")
            val key = server.accounts.newToken()
            images[key] = Image(type)
            ok(mapOf("presigned_url" to "${server.baseUrl}/im_image/upload/$key", "access_url" to "${server.baseUrl}/im_image/$key",
                "content_type" to type, "object_key" to key, "expires_at" to System.currentTimeMillis() / 1000 + 900))
        }
        // The presigned upload: the key in the URL is the signature; it works once.
        server.route("/im_image/upload/*", "PUT", login = false, clientCert = false) { call ->
            val image = images[call.path.substringAfterLast('/')]
            when {
                image == null || image.bytes != null -> httpError(403, "upload URL not valid")
                call.headers["content-type"] != image.contentType -> httpError(400, "content type differs from the prepared one")
                else -> ok().also { image.bytes = call.bytes }
            }
        }
        server.route("/im_image/*", "GET", login = false, clientCert = false) { call ->
            val image = images[call.path.substringAfterLast('/')]
            image?.bytes?.let { Reply(200, image.contentType, it) } ?: httpError(404, "no image")
        }
        server.post("/api/im_sticker/catalog") { call ->
            val since = call.param("since_version")?.toLongOrNull() ?: 0L
            ok(mapOf("version" to STICKER_VERSION, "unchanged" to (since == STICKER_VERSION), "packs" to if (since == STICKER_VERSION) emptyList() else listOf(
                mapOf("pack_id" to "basic", "name" to "基础", "cover_url" to stickerUrl(0), "sort_order" to 0,
                    "stickers" to STICKERS.indices.map { i ->
                        mapOf("sticker_id" to "s$i", "static_url" to stickerUrl(i), "animated_url" to null, "alt_text" to STICKERS[i].first, "sort_order" to i)
                    }),
            )))
        }
        // Each sticker is a solid square of its own colour.
        server.route("/im_sticker/*", "GET", login = false, clientCert = false) { call ->
            val i = call.path.substringAfterLast("/s").substringBefore('.').toIntOrNull()
            if (i == null || i !in STICKERS.indices) return@route httpError(404, "no sticker")
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply { color = STICKERS[i].second; fillRect(0, 0, 64, 64); dispose() }
            Reply(200, "image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
        }
        server.post("/api/im_user/profileBatch") { call ->
            val me = call.me.uid
            val uids = (call.body["uids"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
            ok(mapOf("list" to uids.mapNotNull { uid -> uid.toIntOrNull()?.let { server.accounts.users[it] } }.map { user ->
                mapOf("uid" to user.uid.toString(), "username" to user.username, "nickname" to user.nickname, "avatar" to user.avatar,
                    "signature" to meArea.extra(user.uid).signature, "i_follow" to (user.uid in meArea.follows[me].orEmpty()),
                    "follow_me" to (me in meArea.follows[user.uid].orEmpty()), "i_blocked" to (user.uid in meArea.blocks[me].orEmpty()))
            }))
        }
        server.post("/api/im_report/message") { call ->
            reports += Report(call.me.uid, call.param("conv_id").orEmpty(), call.param("reason").orEmpty(), call.param("description").orEmpty())
            ok(info = "举报已提交")
        }
        server.post("/api/im_relation/block") { call ->
            call.param("peer_uid")?.toIntOrNull()?.let { meArea.blocks.getOrPut(call.me.uid) { ConcurrentHashMap.newKeySet() } += it }
            ok()
        }
        notificationRoutes()
    }

    /** Posts a notice from system account [code] to [user] and announces it on the user's IM connections. */
    fun notify(user: User, code: String, content: String, msgType: String = "text", payload: Map<String, Any?>? = null): Notice {
        val list = notices.getOrPut(user.uid) { CopyOnWriteArrayList() }
        val conversation = synchronized(list) { list.firstOrNull { it.code == code } ?: NoticeConversation(ids.getAndIncrement(), code).also { list += it } }
        val notice = Notice(ids.getAndIncrement(), msgType, content, payload, System.currentTimeMillis() / 1000)
        conversation.messages += notice
        conversation.unread++
        val push = BizMsg.newBuilder().setSource("notification").setKind("notification.new").setPayload(ByteString.copyFromUtf8(code)).build()
        im.connectionsOf(user.uid.toString()).forEach { it.push(Cmd.BIZ_PUSH, push) }
        return notice
    }

    private fun notificationRoutes() {
        server.get("/api/notification/conversationList") { call ->
            val list = notices[call.me.uid].orEmpty().sortedWith(compareByDescending<NoticeConversation> { it.pinned }.thenByDescending { it.messages.lastOrNull()?.createdAt ?: 0 })
            ok(mapOf("data" to list.map { c ->
                val (name, description) = ACCOUNTS[c.code] ?: (c.code to "")
                mapOf("id" to c.id, "system_account" to mapOf("name" to name, "code" to c.code, "avatar" to "", "description" to description),
                    "last_message_brief" to c.messages.lastOrNull()?.content.orEmpty(), "last_message_at" to (c.messages.lastOrNull()?.createdAt ?: 0),
                    "unread_count" to c.unread, "pinned" to c.pinned, "muted" to c.muted)
            }))
        }
        server.get("/api/notification/messageList") { call ->
            val c = conversation(call) ?: return@get fail(0, "会话不存在")
            val before = call.param("before_id")?.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
            val older = c.messages.filter { it.id < before }.sortedByDescending { it.id }
            val page = older.take(call.param("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20)
            ok(mapOf("data" to page.map { n ->
                mapOf("id" to n.id, "conversation_id" to c.id, "msg_type" to n.msgType, "content" to n.content,
                    "payload" to n.payload, "priority" to 0, "created_at" to n.createdAt)
            }, "has_more" to (older.size > page.size), "next_before_id" to (page.lastOrNull()?.id ?: 0)))
        }
        server.get("/api/notification/unreadSummary") { call ->
            val list = notices[call.me.uid].orEmpty()
            ok(mapOf("total" to list.filterNot { it.muted }.sumOf { it.unread },
                "items" to list.map { mapOf("conversation_id" to it.id, "unread_count" to it.unread) }))
        }
        server.post("/api/notification/markConversationRead") { call -> conversation(call)?.let { it.unread = 0; ok() } ?: fail(0, "会话不存在") }
        server.post("/api/notification/pinConversation") { call -> conversation(call)?.let { it.pinned = call.param("pinned") == "1"; ok() } ?: fail(0, "会话不存在") }
        server.post("/api/notification/muteConversation") { call -> conversation(call)?.let { it.muted = call.param("muted") == "1"; ok() } ?: fail(0, "会话不存在") }
        server.post("/api/notification/deleteConversation") { call ->
            val c = conversation(call) ?: return@post fail(0, "会话不存在")
            notices[call.me.uid]?.remove(c)
            ok()
        }
    }

    private fun conversation(call: Call): NoticeConversation? {
        val id = call.param("conversation_id")?.toLongOrNull()
        return notices[call.me.uid].orEmpty().firstOrNull { it.id == id }
    }

    /** The user's C2C messages grouped by peer, each list oldest first. */
    private fun chats(uid: Int): Map<String, List<ChatMsg>> {
        val me = uid.toString()
        return im.inbox(me).groupBy { if (it.convId != me) it.convId else it.fromUid }
    }

    private fun conversations(uid: Int): List<Map<String, Any?>> =
        chats(uid).filter { (peer, msgs) -> msgs.last().serverMsgId > (deleted[uid]?.get(peer) ?: 0L) }
            .entries.sortedByDescending { it.value.last().serverTimestamp }
            .map { (peer, msgs) ->
                val user = peer.toIntOrNull()?.let { server.accounts.users[it] }
                val last = msgs.last()
                mapOf("conv_id" to msgs.first().serverMsgId, "conv_type" to 1, "peer_uid" to peer, "group_id" to null,
                    "name" to user?.nickname.orEmpty(), "avatar" to user?.avatar.orEmpty(), "muted" to (muted[uid]?.contains(peer) == true),
                    "last_message_brief" to brief(last), "last_message_at" to last.serverTimestamp)
            }

    private fun brief(msg: ChatMsg): String = when (msg.msgType) {
        MsgType.MSG_TYPE_TEXT -> TextMsg.parseFrom(msg.content).text
        MsgType.MSG_TYPE_IMAGE -> "[图片]"
        MsgType.MSG_TYPE_STICKER -> StickerMsg.parseFrom(msg.content).altText.ifBlank { "[表情]" }
        else -> ""
    }

    private fun stickerUrl(i: Int) = "${server.baseUrl}/im_sticker/s$i.png"

    companion object {
        const val STICKER_VERSION = 1L
        val STICKERS = listOf("开心" to Color(0xF5C242), "难过" to Color(0x4A90D9), "生气" to Color(0xD94A4A), "点赞" to Color(0x4AB36B))
        /** System accounts: code -> name and description. */
        val ACCOUNTS = mapOf("system" to ("系统通知" to "账号与平台消息"), "share_helper" to ("分享助手" to "好友分享给你的文件"))
    }
}
