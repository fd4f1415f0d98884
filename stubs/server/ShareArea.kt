// Stand-in of the business API's sharing endpoints (stand-in, own code written from the app's
// callers): /api/share_management/*, /api/share_folder/create, /api/share_app/*,
// /api/share_folder_app/*, /api/phrase/* and /api/share_access/open_phrase. State is real and in
// memory: shares of a user's files or folders (FilesArea's entries) with a short URL, pickup code,
// pickup phrase, expiry, limits, visits and downloads; the access grants opening a share gives;
// creator phrases and reports. A transfer copies the shared files into the caller's own files.
package com.syrolin.stubs.server

import java.net.URLConnection
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/** One share of [fileIds] (the first is the primary file or the folder) by user [uid]. */
class Share(
    val id: Long,
    val uuid: String,
    val uid: Int,
    val fileIds: List<Int>,
    val type: String,
    val code: String,
    val password: String,
    val phrase: String,
) {
    val createdAt: Long = now()
    var updatedAt: Long = createdAt
    var title: String = ""
    var description: String = ""
    var expiresAt: Long = 0L
    var maxVisits: Int = 0
    var maxDownloads: Int = 0
    var allowDownload: Boolean = true
    var allowPreview: Boolean = true
    var requireLogin: Boolean = false
    var status: String = "active"
    var visitCount: Int = 0
    var downloadCount: Int = 0
    val visitors: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** "expired" once [expiresAt] (epoch seconds, 0 never) has passed; otherwise the stored status. */
    val effectiveStatus: String get() = if (status == "active" && expiresAt in 1..now()) "expired" else status
}

/** A creator's phrase that opens one of their shares, profiles or profile folders. */
class CreatorPhrase(val phrase: String, val uid: Int, val targetType: String, val deeplink: String, val title: String)

private fun now() = System.currentTimeMillis() / 1000

class ShareArea(server: StubServer) : Area(server) {
    private val random = SecureRandom()
    private val ids = AtomicLong(1)
    val shares = ConcurrentHashMap<Long, Share>()
    /** share uuid to the users holding a grant from opening it, with the grant's expiry. */
    val grants = ConcurrentHashMap<String, MutableMap<Int, Long>>()
    val creatorPhrases = ConcurrentHashMap<String, CreatorPhrase>()
    val reports = mutableListOf<Map<String, String>>()

    private val fileArea get() = server.area<FilesArea>()

    fun shortUrl(share: Share) = "${server.baseUrl}/s/${share.code}"

    /** Registers a creator phrase; for runs and tests (the app only resolves and reports them). */
    fun addCreatorPhrase(phrase: String, uid: Int, targetType: String, deeplink: String, title: String) {
        creatorPhrases[phrase] = CreatorPhrase(phrase, uid, targetType, deeplink, title)
    }

    private fun token(alphabet: String, length: Int) = (1..length).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")

    /** A pickup phrase as the app checks it: a body from its alphabet and a 2-character checksum. */
    private fun newPhrase(): String {
        val body = token(PHRASE_ALPHABET, 8)
        var acc = 0
        for (ch in body) acc = (acc * 33 + PHRASE_ALPHABET.indexOf(ch) + 1) % 1024
        return body + PHRASE_ALPHABET[(acc shr 5) and 31] + PHRASE_ALPHABET[acc and 31]
    }

    private fun Call.flag(name: String, default: Boolean): Boolean =
        (body[name] as? JsonPrimitive)?.let { it.intOrNull?.let { v -> v != 0 } ?: it.booleanOrNull } ?: default

    private fun Call.int(name: String): Int? = (body[name] as? JsonPrimitive)?.intOrNull ?: param(name)?.toIntOrNull()

    private fun Call.long(name: String): Long? = (body[name] as? JsonPrimitive)?.longOrNull ?: param(name)?.toLongOrNull()

    private fun Call.longs(name: String): List<Long> =
        (body[name] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.longOrNull }.orEmpty()

    private fun Call.text(name: String): String? = (body[name] as? JsonPrimitive)?.contentOrNull ?: param(name)

    private fun Call.myShare(): Share? = long("share_id")?.let { shares[it] }?.takeIf { it.uid == me.uid }

    private fun Call.ownEntry(id: Long?): Entry? = id?.let { fileArea.entries[it.toInt()] }?.takeIf { it.uid == me.uid }

    private fun create(call: Call, fileIds: List<Int>, type: String, defaultPreview: Boolean): Share {
        val share = Share(ids.getAndIncrement(), UUID.randomUUID().toString(), call.me.uid, fileIds, type,
            token(CODE_ALPHABET, 8), token(CODE_ALPHABET, 4), newPhrase())
        share.title = call.text("title").orEmpty()
        share.description = call.text("description").orEmpty()
        val days = call.int("expires_days") ?: 7
        share.expiresAt = if (days > 0) share.createdAt + days * 86400L else 0L
        share.maxVisits = call.int("max_visits") ?: 0
        share.maxDownloads = call.int("max_downloads") ?: 0
        share.allowDownload = call.flag("allow_download", true)
        share.allowPreview = call.flag("allow_preview", defaultPreview)
        share.requireLogin = call.flag("require_login", false)
        shares[share.id] = share
        return share
    }

    private fun created(share: Share, extra: Map<String, Any?> = emptyMap()) = ok(mapOf(
        "share_id" to share.id, "share_uuid" to share.uuid, "short_url" to shortUrl(share),
        "share_password" to share.password, "pickup_phrase" to share.phrase,
        "expires_at" to share.expiresAt, "created_at" to share.createdAt,
    ) + extra)

    private fun primary(share: Share): Entry? = fileArea.entries[share.fileIds.first()]

    private fun fileName(share: Share) = primary(share)?.name.orEmpty()

    private fun item(share: Share) = mapOf(
        "id" to share.id, "share_uuid" to share.uuid, "share_type" to share.type, "title" to share.title,
        "file_name" to fileName(share), "short_url" to shortUrl(share), "share_password" to share.password,
        "pickup_phrase" to share.phrase, "status" to share.effectiveStatus, "expires_at" to share.expiresAt,
        "visit_count" to share.visitCount, "download_count" to share.downloadCount, "max_visits" to share.maxVisits,
        "max_downloads" to share.maxDownloads, "created_at" to share.createdAt,
    )

    private fun brief(entry: Entry) = mapOf(
        "file_id" to entry.id, "file_name" to entry.name, "file_size" to (entry.blob?.bytes?.size ?: 0),
        "mime_type" to mimeOf(entry), "is_folder" to entry.isFolder,
    )

    private fun mimeOf(entry: Entry) = if (entry.isFolder) "" else URLConnection.guessContentTypeFromName(entry.name) ?: "application/octet-stream"

    /** The share a visitor reaches through [link]: the whole short URL or the code at its end. */
    private fun byLink(link: String): Share? {
        val code = link.trim().substringBefore('#').trimEnd('/').substringAfterLast('/')
        return shares.values.firstOrNull { it.code == code }
    }

    /** Why [share] can't be opened or used now, or null when it can. */
    private fun closed(share: Share): String? = when (share.effectiveStatus) {
        "active" -> null
        "expired" -> "分享已过期"
        else -> "分享已取消"
    }

    /** The share [call] holds a live grant for, or the reason it can't be used. */
    private fun granted(call: Call): Pair<Share?, String?> {
        val uuid = call.text("share_uuid").orEmpty()
        val share = shares.values.firstOrNull { it.uuid == uuid } ?: return null to "分享不存在"
        closed(share)?.let { return null to it }
        val expiry = grants[uuid]?.get(call.me.uid) ?: return null to "访问已过期，请重新打开分享"
        return if (expiry > now()) share to null else null to "访问已过期，请重新打开分享"
    }

    /** The files of [share] a visitor may reach: its own files and, for a folder, everything in it. */
    fun reachable(share: Share): List<Entry> {
        val roots = share.fileIds.mapNotNull { fileArea.entries[it] }
        return roots + roots.filter { it.isFolder }.flatMap { root ->
            fileArea.entries.values.filter { it.uid == root.uid && it.zone == root.zone && it.path.startsWith(root.path + "/") }
        }
    }

    /** Copies [entry] (a folder with everything in it) into [uid]'s temp zone under [targetPath]. */
    fun transferTo(uid: Int, entry: Entry, targetPath: String): Entry? {
        val base = "/" + targetPath.trim('/')
        val dest = (if (base == "/") "" else base) + "/" + entry.name
        if (!entry.isFolder) return fileArea.put(uid, "temp", dest, entry.blob!!.bytes)
        val folder = fileArea.mkdirs(uid, "temp", dest)
        fileArea.entries.values.filter { it.uid == entry.uid && it.zone == entry.zone && it.path.startsWith(entry.path + "/") }
            .forEach { child ->
                val path = dest + child.path.removePrefix(entry.path)
                if (child.isFolder) fileArea.mkdirs(uid, "temp", path) else fileArea.put(uid, "temp", path, child.blob!!.bytes)
            }
        return folder
    }

    private fun transfer(call: Call): Reply {
        val (share, reason) = granted(call)
        share ?: return fail(0, reason!!)
        val reachable = reachable(share).associateBy { it.id.toLong() }
        val target = call.text("target_path") ?: "/"
        val copied = call.longs("file_ids").map { id -> reachable[id]?.let { transferTo(call.me.uid, it, target) } }
        val done = copied.filterNotNull()
        return ok(mapOf("success" to done.size, "failed" to copied.size - done.size, "file_ids" to done.map { it.id }))
    }

    private fun download(call: Call, entry: Entry?): Reply {
        val (share, reason) = granted(call)
        share ?: return fail(0, reason!!)
        if (!share.allowDownload) return fail(0, "分享者未开放下载")
        if (share.maxDownloads in 1..share.downloadCount) return fail(0, "分享下载次数已达上限")
        val file = entry?.takeIf { it in reachable(share) && !it.isFolder } ?: return fail(0, "文件不存在")
        // A sharer who covers visitors' traffic (MeArea's share preference) pays for the download, else the downloader.
        val payer = if (server.area<MeArea>().extra(share.uid).shareCoverTraffic) share.uid else call.me.uid
        val urls = fileArea.downloadUrls(payer, file) ?: return fail(10701, "流量不足")
        share.downloadCount++
        val size = file.blob!!.bytes.size
        return ok(mapOf("file_name" to file.name, "file_size" to size, "is_chunked" to (urls.size > 1), "download_url" to urls.first(),
            "chunks" to urls.mapIndexed { index, url -> mapOf("chunk_index" to index, "download_url" to url) },
            "zip_password" to "", "traffic_consumed_display" to "$size B"))
    }

    init {
        server.post("/api/share_management/create") { call ->
            val entry = call.ownEntry(call.long("file_id"))?.takeIf { !it.isFolder } ?: return@post fail(0, "文件不存在")
            created(create(call, listOf(entry.id), "file", true))
        }
        server.post("/api/share_management/batch_create") { call ->
            val entries = call.longs("file_ids").mapNotNull { call.ownEntry(it)?.takeIf { e -> !e.isFolder } }
            if (entries.isEmpty()) return@post fail(0, "文件不存在")
            val primaryId = call.long("primary_id")?.toInt()
            val ordered = entries.sortedBy { if (it.id == primaryId) 0 else 1 }.map { it.id }
            val share = create(call, ordered, "batch", true)
            created(share, mapOf("primary_file_id" to ordered.first(), "attached_files" to ordered.size - 1))
        }
        server.post("/api/share_folder/create") { call ->
            val folder = call.ownEntry(call.long("folder_id"))?.takeIf { it.isFolder } ?: return@post fail(0, "文件夹不存在")
            if (folder.zone != "storage") return@post fail(0, "仅支持分享存储区的文件夹")
            val share = create(call, listOf(folder.id), "folder", false)
            created(share, mapOf("file_count" to reachable(share).count { !it.isFolder }))
        }
        server.post("/api/share_management/list") { call ->
            val page = call.int("page") ?: 1
            val size = call.int("page_size") ?: 20
            val status = call.text("status") ?: "active"
            val keyword = call.text("keyword").orEmpty()
            val mine = shares.values.filter { share ->
                share.uid == call.me.uid && share.status != "deleted" && (status == "all" || share.effectiveStatus == status) &&
                    (keyword.isEmpty() || share.title.contains(keyword, true) || fileName(share).contains(keyword, true))
            }.sortedByDescending { it.id }
            ok(mapOf("data" to mine.drop((page - 1) * size).take(size).map(::item), "page" to page, "page_size" to size, "total" to mine.size))
        }
        server.post("/api/share_management/detail") { call ->
            val share = call.myShare() ?: return@post fail(0, "分享不存在")
            val file = primary(share)
            ok(mapOf(
                "share" to mapOf(
                    "id" to share.id, "share_uuid" to share.uuid, "file_id" to share.fileIds.first(), "share_type" to share.type,
                    "has_password" to true, "expires_at" to share.expiresAt, "max_visits" to share.maxVisits,
                    "max_downloads" to share.maxDownloads, "title" to share.title, "description" to share.description,
                    "allow_download" to share.allowDownload, "allow_preview" to share.allowPreview, "require_login" to share.requireLogin,
                    "visit_count" to share.visitCount, "download_count" to share.downloadCount, "status" to share.effectiveStatus,
                    "audit_status" to "passed", "created_at" to share.createdAt, "updated_at" to share.updatedAt,
                ),
                "file" to file?.let { mapOf("id" to it.id, "file_name" to it.name, "file_size" to (it.blob?.bytes?.size ?: 0), "mime_type" to mimeOf(it), "is_folder" to it.isFolder) },
                "file_name" to fileName(share), "share_url" to shortUrl(share), "share_password" to share.password, "pickup_phrase" to share.phrase,
            ))
        }
        server.post("/api/share_management/stats") { call ->
            val share = call.myShare() ?: return@post fail(0, "分享不存在")
            ok(mapOf(
                "share_info" to mapOf("share_uuid" to share.uuid, "title" to share.title, "file_name" to fileName(share),
                    "status" to share.effectiveStatus, "created_at" to share.createdAt),
                "access_stats" to mapOf("total_visits" to share.visitCount, "unique_visitors" to share.visitors.size, "downloads" to share.downloadCount),
            ))
        }
        server.post("/api/share_management/get_by_path") { call ->
            val entry = fileArea.find(call.me.uid, "storage", "/" + call.text("file_path").orEmpty().trim('/') + "/" + call.text("file_name").orEmpty())
            val share = entry?.let { e -> shares.values.lastOrNull { it.uid == call.me.uid && it.fileIds == listOf(e.id) && it.effectiveStatus == "active" } }
                ?: return@post ok(null)
            ok(mapOf("share_id" to share.id, "share_uuid" to share.uuid, "title" to share.title, "file_name" to fileName(share),
                "short_url" to shortUrl(share), "share_url" to shortUrl(share), "share_password" to share.password,
                "status" to share.effectiveStatus, "expires_at" to share.expiresAt))
        }
        server.post("/api/share_management/update") { call ->
            val share = call.myShare() ?: return@post fail(0, "分享不存在")
            call.text("title")?.let { share.title = it }
            call.text("description")?.let { share.description = it }
            call.int("expires_days")?.let { share.expiresAt = if (it > 0) now() + it * 86400L else 0L }
            call.int("max_visits")?.let { share.maxVisits = it }
            call.int("max_downloads")?.let { share.maxDownloads = it }
            if (call.body["allow_download"] != null) share.allowDownload = call.flag("allow_download", share.allowDownload)
            if (call.body["allow_preview"] != null) share.allowPreview = call.flag("allow_preview", share.allowPreview)
            if (call.body["require_login"] != null) share.requireLogin = call.flag("require_login", share.requireLogin)
            share.updatedAt = now()
            ok()
        }
        server.post("/api/share_management/cancel") { call ->
            val share = call.myShare() ?: return@post fail(0, "分享不存在")
            share.status = "deleted"
            ok()
        }
        server.post("/api/share_management/batch") { call ->
            val operation = call.text("operation").orEmpty()
            val results = call.longs("share_ids").map { id ->
                val share = shares[id]?.takeIf { it.uid == call.me.uid }
                when {
                    share == null -> false
                    operation == "cancel" -> { share.status = "deleted"; true }
                    operation == "delete" -> { shares.remove(id); true }
                    else -> false
                }
            }
            ok(mapOf("operation" to operation, "total" to results.size, "success" to results.count { it }, "failed" to results.count { !it }))
        }

        server.post("/api/share_app/open") { call ->
            val share = byLink(call.text("short_url").orEmpty()) ?: return@post fail(0, "分享不存在")
            closed(share)?.let { return@post fail(0, it) }
            if (share.maxVisits in 1..share.visitCount) return@post fail(0, "分享访问次数已达上限")
            if (!call.text("pickup_code").orEmpty().trim().equals(share.password, ignoreCase = true)) return@post fail(0, "提取码错误")
            share.visitCount++
            share.visitors += call.me.uid
            val grantExpiresAt = now() + 2 * 3600
            grants.getOrPut(share.uuid) { ConcurrentHashMap() }[call.me.uid] = grantExpiresAt
            val owner = server.accounts.users[share.uid]
            val roots = share.fileIds.mapNotNull { fileArea.entries[it] }
            val size = reachable(share).sumOf { it.blob?.bytes?.size ?: 0 }
            ok(mapOf(
                "share_uuid" to share.uuid,
                "grant_expires_at" to grantExpiresAt,
                "share_info" to mapOf(
                    "title" to share.title, "description" to share.description, "file_name" to fileName(share), "file_size" to size,
                    "share_type" to share.type, "created_at" to share.createdAt, "expires_at" to share.expiresAt,
                    "allow_download" to share.allowDownload, "allow_preview" to share.allowPreview, "require_login" to share.requireLogin,
                    "visit_count" to share.visitCount, "max_visits" to share.maxVisits, "download_count" to share.downloadCount,
                    "max_downloads" to share.maxDownloads, "traffic_billing_mode" to "visitor", "traffic_billing_hint" to "",
                ),
                "owner" to owner?.let { mapOf("user_id" to it.uid, "username" to it.username, "nickname" to it.nickname, "avatar" to it.avatar) },
                "file_info" to roots.firstOrNull()?.let(::brief),
                "files" to roots.map(::brief),
            ))
        }
        server.get("/api/share_app/preview") { call ->
            val (share, reason) = granted(call)
            share ?: return@get fail(0, reason!!)
            if (!share.allowPreview) return@get fail(0, "分享者未开放预览")
            val file = primary(share)?.takeIf { !it.isFolder } ?: return@get fail(0, "文件不存在")
            ok(mapOf("global_file_id" to file.blob!!.id, "share_uuid" to share.uuid))
        }
        server.post("/api/share_app/transfer") { transfer(it) }
        server.post("/api/share_app/download") { call ->
            download(call, granted(call).first?.let(::primary))
        }
        server.post("/api/share_app/report") { call ->
            if (shares.values.none { it.uuid == call.text("share_uuid") }) return@post fail(0, "分享不存在")
            synchronized(reports) {
                reports += mapOf("share_uuid" to call.text("share_uuid").orEmpty(), "reason" to call.text("reason").orEmpty(),
                    "description" to call.text("description").orEmpty(), "uid" to call.me.uid.toString())
            }
            ok()
        }

        server.get("/api/share_folder_app/list") { call ->
            val (share, reason) = granted(call)
            share ?: return@get fail(0, reason!!)
            val root = primary(share)?.takeIf { it.isFolder } ?: return@get fail(0, "文件夹不存在")
            val folder = call.int("dir_id")?.let { fileArea.entries[it] }?.takeIf { it == root || it in reachable(share) && it.isFolder } ?: root
            val page = call.int("page") ?: 1
            val size = call.int("page_size") ?: 50
            val inside = fileArea.entries.values.filter { it.uid == root.uid && it.zone == root.zone && it.parent == folder.path + "/" }
                .sortedWith(compareBy<Entry> { !it.isFolder }.thenBy { it.name })
            val crumbs = generateSequence(folder) { f -> if (f == root) null else fileArea.find(root.uid, root.zone, f.path.substringBeforeLast('/')) }
                .toList().reversed()
            val all = reachable(share).filter { !it.isFolder }
            ok(mapOf(
                "items" to inside.drop((page - 1) * size).take(size).map {
                    mapOf("file_id" to it.id, "file_name" to it.name, "is_folder" to it.isFolder, "file_size" to (it.blob?.bytes?.size ?: 0),
                        "mime_type" to mimeOf(it), "updated_at" to it.createdAt, "relative_path" to it.path.removePrefix(root.path))
                },
                "breadcrumb" to crumbs.map { mapOf("file_id" to it.id, "file_name" to it.name) },
                "summary" to mapOf("file_count" to all.size, "total_size" to all.sumOf { it.blob!!.bytes.size }, "updated_at" to root.createdAt),
                "dir_id" to folder.id, "total" to inside.size, "page" to page, "page_size" to size,
            ))
        }
        server.post("/api/share_folder_app/transfer") { transfer(it) }
        server.post("/api/share_folder_app/download") { call ->
            download(call, call.int("file_id")?.let { fileArea.entries[it] })
        }

        server.post("/api/share_access/open_phrase") { call ->
            val text = call.text("text").orEmpty().uppercase().replace('￥', '¥')
            val share = shares.values.firstOrNull { it.phrase.isNotEmpty() && text.contains(it.phrase) && closed(it) == null }
                ?: return@post fail(0, "口令无效或分享已失效")
            ok(mapOf("short_url" to shortUrl(share), "share_password" to share.password))
        }
        server.post("/api/phrase/resolve") { call ->
            val candidates = (call.body["candidates"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()
            val found = candidates.firstNotNullOfOrNull { creatorPhrases[it] } ?: return@post ok(mapOf("matched" to false))
            val creator = server.accounts.users[found.uid]
            ok(mapOf("matched" to true, "phrase" to found.phrase, "target_type" to found.targetType, "deeplink" to found.deeplink,
                "title" to found.title, "creator" to creator?.let { mapOf("nickname" to it.nickname, "avatar" to it.avatar) }))
        }
        server.post("/api/phrase/report") { call ->
            if (!creatorPhrases.containsKey(call.text("phrase").orEmpty())) return@post fail(0, "口令不存在")
            synchronized(reports) {
                reports += mapOf("phrase" to call.text("phrase").orEmpty(), "reason" to call.text("reason").orEmpty(),
                    "description" to call.text("description").orEmpty(), "uid" to call.me.uid.toString())
            }
            ok()
        }
    }

    companion object {
        private const val CODE_ALPHABET = "abcdefghijkmnpqrstuvwxyz23456789"
        /** The app's pickup-phrase alphabet (PickupPhrase.ALPHABET). */
        private const val PHRASE_ALPHABET = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ"
    }
}
