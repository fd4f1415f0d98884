// Stand-in of the business API's main-shell endpoints (own code written from the app's callers):
// discovery (/api/discovery/*, /api/discovery_file/*) over collections published on this server
// (whether saving a file needs a follow is its owner's setting, kept by MeArea),
// saving a discovery file into the caller's files (FilesArea), reports, the embed ticket that in-app
// web pages ask for (/api/embed_auth/issueTicket), and a plain ad service stand-in (/api/ad/*) that
// serves ads from its own list and counts the impressions, clicks and closes it is told.
package com.syrolin.stubs.server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class DiscoveryFile(
    val fileId: Long,
    val eid: String,
    val fileName: String,
    val bytes: ByteArray,
    val mimeType: String,
    val owner: User,
    val note: String = "",
) {
    val createdAt: Long = System.currentTimeMillis() / 1000
    val secret: String = UUID.randomUUID().toString()
}

class DiscoveryCollection(val id: Long, val title: String, val description: String) {
    val files = CopyOnWriteArrayList<DiscoveryFile>()
}

class Ad(
    val campaignId: Int,
    val slotCode: String,
    val slotType: String,
    val title: String,
    val body: String = "",
    val imageUrl: String? = null,
    val linkType: String = "internal",
    val linkUrl: String = "/usercenter/checkin",
)

class MainShellArea(server: StubServer) : Area(server) {
    private val ids = AtomicLong(1)
    val collections = CopyOnWriteArrayList<DiscoveryCollection>()
    /** (uid, file id, reason) of each report received. */
    val reports = CopyOnWriteArrayList<Triple<Int, Long, String>>()
    /** Embed tickets issued: ticket -> uid. */
    val embedTickets = ConcurrentHashMap<String, Int>()

    val ads = CopyOnWriteArrayList<Ad>()
    private val impTokens = ConcurrentHashMap<String, Ad>()
    /** "impression" / "click" / "close" -> campaign id -> count. */
    val adEvents = ConcurrentHashMap<String, ConcurrentHashMap<Int, AtomicInteger>>()

    /** Publishes a collection of [files] (name to bytes) owned by [owner]; for tests and the start command. */
    fun publish(title: String, description: String, owner: User, files: Map<String, ByteArray>): DiscoveryCollection =
        DiscoveryCollection(ids.getAndIncrement(), title, description).also { collection ->
            files.forEach { (name, bytes) ->
                val id = ids.getAndIncrement()
                collection.files += DiscoveryFile(id, "e$id-${UUID.randomUUID().toString().take(8)}", name, bytes, mimeOf(name), owner)
            }
            collections += collection
        }

    fun adCount(event: String, campaignId: Int): Int = adEvents[event]?.get(campaignId)?.get() ?: 0

    private fun file(call: Call): Pair<DiscoveryCollection, DiscoveryFile>? {
        val eid = call.param("authcode_encoded_id")
        val fileId = call.param("file_id")?.toLongOrNull()
        return collections.firstNotNullOfOrNull { c ->
            c.files.firstOrNull { f -> if (!eid.isNullOrBlank()) f.eid == eid else f.fileId == fileId }?.let { c to it }
        }
    }

    private fun owner(user: User) = mapOf("username" to user.username, "nickname" to user.nickname, "avatar" to user.avatar)

    private fun previewKind(file: DiscoveryFile) = when {
        file.mimeType.startsWith("image/") -> "image"
        file.mimeType.startsWith("video/") -> "video"
        else -> "none"
    }

    init {
        server.get("/api/discovery/collections") { call ->
            val page = call.param("page")?.toIntOrNull() ?: 1
            val size = call.param("page_size")?.toIntOrNull() ?: 20
            ok(mapOf(
                "data" to collections.drop((page - 1) * size).take(size).map {
                    mapOf("id" to it.id, "title" to it.title, "description" to it.description, "cover_image" to "",
                        "visibility" to "public", "item_count" to it.files.size)
                },
                "page" to page, "page_size" to size, "total" to collections.size,
            ))
        }
        server.get("/api/discovery/collection_detail") { call ->
            val c = collections.firstOrNull { it.id == call.param("id")?.toLongOrNull() } ?: return@get fail(0, "合集不存在")
            ok(mapOf("id" to c.id, "title" to c.title, "description" to c.description, "cover_image" to "", "item_count" to c.files.size,
                "items" to c.files.map { f ->
                    mapOf("file_id" to f.fileId, "eid" to f.eid, "file_name" to f.fileName, "file_size" to f.bytes.size, "mime_type" to f.mimeType,
                        "note" to f.note, "created_at" to f.createdAt, "owner" to owner(f.owner), "profile_url" to "/u/${f.owner.username}", "valid" to true)
                }))
        }
        server.get("/api/discovery/file_view") { call ->
            val (c, f) = file(call) ?: return@get fail(0, "文件不存在")
            ok(mapOf(
                "collection" to mapOf("id" to c.id, "title" to c.title),
                "file" to mapOf("file_id" to f.fileId, "file_name" to f.fileName, "file_size" to f.bytes.size, "mime_type" to f.mimeType,
                    "note" to f.note, "created_at" to f.createdAt, "preview_kind" to previewKind(f), "can_preview" to (previewKind(f) != "none")),
                "owner" to owner(f.owner) + ("profile_url" to "/u/${f.owner.username}"),
                "transfer" to server.area<MeArea>().let { meArea ->
                    mapOf("require_follow" to meArea.extra(f.owner.uid).requireFollow, "i_follow" to (f.owner.uid in meArea.follows[call.me.uid].orEmpty()))
                },
            ))
        }
        server.get("/api/discovery_file/preview_image") { call ->
            val (_, f) = file(call)?.takeIf { previewKind(it.second) == "image" } ?: return@get fail(0, "文件不可预览")
            ok(mapOf("thumb_cdn_url" to "${server.baseUrl}/cdn/discovery/${f.fileId}", "decrypt_secret" to f.secret))
        }
        server.route("/cdn/discovery/*", method = "GET", login = false) { call ->
            val id = call.path.substringAfterLast('/').toLongOrNull()
            val f = collections.flatMap { it.files }.firstOrNull { it.fileId == id } ?: return@route httpError(404, "not found")
            Reply(200, "image/webp", disguise(f.bytes, f.secret))
        }
        server.get("/api/discovery_file/hls_master") { call ->
            val (_, f) = file(call)?.takeIf { previewKind(it.second) == "video" } ?: return@get fail(0, "文件不可预览")
            ok(mapOf("m3u8_domain" to server.baseUrl.removePrefix("https://"), "ticket" to UUID.randomUUID().toString(),
                "stream_url" to "/cdn/discovery-hls/${f.fileId}/master.m3u8", "expires_at" to System.currentTimeMillis() / 1000 + 3600))
        }
        server.route("/cdn/discovery-hls/*", method = "GET", login = false) { call ->
            val (id, name) = call.path.removePrefix("/cdn/discovery-hls/").split('/').let { it[0].toLongOrNull() to it.getOrNull(1) }
            val f = collections.flatMap { it.files }.firstOrNull { it.fileId == id } ?: return@route httpError(404, "not found")
            when (name) {
                "master.m3u8" -> Reply(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nindex.m3u8\n".encodeToByteArray())
                "index.m3u8" -> Reply(200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nsegment0.ts\n#EXT-X-ENDLIST\n".encodeToByteArray())
                else -> Reply(200, "video/mp2t", f.bytes)
            }
        }
        server.post("/api/discovery_file/transfer") { call ->
            val (_, f) = file(call) ?: return@post fail(0, "文件不存在")
            val target = "/" + call.param("target_path").orEmpty().trim('/').let { if (it.isEmpty()) "" else "$it/" }
            val saved = server.area<FilesArea>().put(call.me.uid, "temp", target + f.fileName, f.bytes)
            ok(mapOf("success" to 1, "failed" to 0, "file_ids" to listOf(saved.id)))
        }
        server.post("/api/discovery_file/report") { call ->
            val (_, f) = file(call) ?: return@post fail(0, "文件不存在")
            val reason = call.param("reason").orEmpty()
            if (reason.isBlank()) return@post fail(0, "请填写举报原因")
            reports += Triple(call.me.uid, f.fileId, reason)
            ok(mapOf("ok" to true), info = "举报已提交")
        }
        server.post("/api/embed_auth/issueTicket") { call ->
            val ticket = server.accounts.newToken()
            embedTickets[ticket] = call.me.uid
            ok(mapOf("ticket" to ticket, "expires_in" to 300))
        }

        server.get("/api/ad/fetch") { call ->
            val wanted = call.param("slots")?.split(',')?.filter { it.isNotBlank() }
            ok(mapOf("slots" to ads.filter { wanted == null || it.slotCode in wanted }.groupBy { it.slotCode }.mapValues { (_, list) ->
                list.map { ad ->
                    val token = UUID.randomUUID().toString().also { impTokens[it] = ad }
                    mapOf("campaign_id" to ad.campaignId, "slot_code" to ad.slotCode, "slot_type" to ad.slotType, "content_type" to "activity",
                        "creative" to mapOf("title" to ad.title, "body" to ad.body, "image_url" to ad.imageUrl),
                        "link_type" to ad.linkType, "link_url" to ad.linkUrl, "closable" to true, "imp_token" to token)
                }
            }))
        }
        for (event in listOf("impression", "click", "close")) {
            server.post("/api/ad/$event") { call ->
                val ad = impTokens[call.param("imp_token").orEmpty()] ?: return@post fail(0, "无效的曝光令牌")
                adEvents.getOrPut(event) { ConcurrentHashMap() }.getOrPut(ad.campaignId) { AtomicInteger() }.incrementAndGet()
                ok()
            }
        }
    }

    private fun mimeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "webp" -> "image/webp"
        "mp4" -> "video/mp4"
        "txt" -> "text/plain"
        else -> "application/octet-stream"
    }
}
