// Stand-in of the business API's file endpoints (stand-in, own code written from the app's callers):
// /api/file/*, /api/file_management/*, the quick-transfer and presigned-PUT uploads, downloads, the
// encrypted image preview, and the HLS master (QR login is SignInArea's). State is real and in memory: each
// user's folders and files per zone (storage, temp with an expiry), stored contents shared by hash.
package com.syrolin.stubs.server

import com.syrolin.lib.file.store.XXHash64
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/** Stored contents, shared by every entry that holds the same bytes. */
class Blob(val id: Int, val bytes: ByteArray, val hash: String, val quickFp: String)

/** A file or folder of one user in one zone; [path] is the full path ("/a/b.txt", "/a"). */
class Entry(val id: Int, val uid: Int, var zone: String, var path: String, val isFolder: Boolean, val blob: Blob?) {
    val createdAt: Long = System.currentTimeMillis() / 1000
    var expiresAt: Long = if (zone == "temp") createdAt + 7 * 86400 else 0L
    val name: String get() = path.substringAfterLast('/')
    val parent: String get() = dir(path.substringBeforeLast('/', ""))
}

/** A directory path in the listing form "/", "/a/b/". */
private fun dir(path: String): String = "/" + path.trim('/').let { if (it.isEmpty()) "" else "$it/" }

class FilesArea(server: StubServer) : Area(server) {
    private val ids = AtomicInteger(1)
    val entries = ConcurrentHashMap<Int, Entry>()
    val blobs = ConcurrentHashMap<Int, Blob>()
    private val confirmTokens = ConcurrentHashMap<String, Int>()
    private val uploads = ConcurrentHashMap<String, Map<String, String>>()
    private val secrets = ConcurrentHashMap<Int, String>()

    /** What the HLS and sprite CDN served, in order ("master.m3u8", "sprite"): a test reads what the player fetched. */
    val mediaServed = CopyOnWriteArrayList<String>()

    /** How many presigned uploads were handed out; a quick-check upload needs none. */
    val prepared = AtomicInteger()

    /** The next this-many presigned PUTs fail (HTTP 500), as a storage node that drops a part. */
    val failingPuts = AtomicInteger()

    /** A download is served in slices of at most this many bytes, each a whole archive of its own. */
    @Volatile var sliceBytes = Int.MAX_VALUE

    /** The CDN waits this long before it answers a download, as a slow link: the transfer stays running meanwhile. */
    @Volatile var downloadDelayMillis = 0L

    /** Stores [bytes] for [uid] at [path] in [zone], making the folders on the way; for tests and uploads. */
    fun put(uid: Int, zone: String, path: String, bytes: ByteArray): Entry {
        val parent = path.substringBeforeLast('/')
        if (parent.isNotEmpty()) mkdirs(uid, zone, parent)
        return add(Entry(ids.getAndIncrement(), uid, zone, path, false, blobOf(bytes)))
    }

    fun mkdirs(uid: Int, zone: String, path: String): Entry? {
        var current = ""
        var last: Entry? = null
        for (part in path.trim('/').split('/').filter { it.isNotEmpty() }) {
            current += "/$part"
            last = find(uid, zone, current) ?: add(Entry(ids.getAndIncrement(), uid, zone, current, true, null))
        }
        return last
    }

    fun find(uid: Int, zone: String, path: String): Entry? =
        entries.values.firstOrNull { it.uid == uid && it.zone == zone && it.path.trimEnd('/') == path.trimEnd('/') }

    private fun add(entry: Entry) = entry.also { entries[it.id] = it }

    private fun blobOf(bytes: ByteArray): Blob {
        val hash = xxhash(bytes)
        return blobs.values.firstOrNull { it.hash == hash } ?: Blob(ids.getAndIncrement(), bytes, hash, xxhash(bytes.copyOf(minOf(bytes.size, 102400))))
            .also { blobs[it.id] = it }
    }

    private fun xxhash(bytes: ByteArray): String =
        XXHash64().apply { update(bytes, 0, bytes.size) }.digest().toString(16).padStart(16, '0')

    private fun Call.entry(): Entry? = param("file_id")?.toIntOrNull()?.let { entries[it] }?.takeIf { it.uid == me.uid }

    private fun Call.list(name: String): List<Int> =
        (body[name] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.intOrNull }.orEmpty()

    private fun children(entry: Entry) = entries.values.filter { it.uid == entry.uid && it.zone == entry.zone && it.path.startsWith(entry.path + "/") }

    /** Moves [entry] to [newPath], and everything under a folder with it. */
    private fun relocate(entry: Entry, newPath: String) {
        val old = entry.path
        children(entry).forEach { it.path = newPath + it.path.removePrefix(old) }
        entry.path = newPath
    }

    private fun copy(entry: Entry, zone: String, newPath: String): Entry {
        val copy = add(Entry(ids.getAndIncrement(), entry.uid, zone, newPath, entry.isFolder, entry.blob))
        children(entry).forEach { add(Entry(ids.getAndIncrement(), it.uid, zone, newPath + it.path.removePrefix(entry.path), it.isFolder, it.blob)) }
        return copy
    }

    private fun json(entry: Entry, highlight: String? = null) = mapOf(
        "id" to entry.id, "file_id" to entry.id, "file_name" to entry.name, "file_path" to entry.path,
        "file_size" to (entry.blob?.bytes?.size ?: 0), "zone" to entry.zone, "is_folder" to entry.isFolder,
        "mime_type" to mimeOf(entry.name), "audit_status" to "passed", "process_status" to "completed",
        "created_at" to entry.createdAt, "updated_at" to entry.createdAt, "expires_at" to entry.expiresAt,
        "parent_path" to entry.parent, "global_file_id" to entry.blob?.id, "highlight" to highlight,
    )

    private fun page(call: Call, items: List<Entry>, highlight: (Entry) -> String? = { null }): Reply {
        val page = call.param("page")?.toIntOrNull() ?: 1
        val size = call.param("page_size")?.toIntOrNull() ?: 50
        val sort = when (call.param("sort_by")) {
            "file_size" -> compareBy<Entry> { it.blob?.bytes?.size ?: 0 }
            "created_at" -> compareBy { it.createdAt }
            "expires_at" -> compareBy { it.expiresAt }
            "mime_type" -> compareBy { mimeOf(it.name) }
            else -> compareBy { it.name }
        }.let { if (call.param("sort_order") == "desc") it.reversed() else it }
        val sorted = items.sortedWith(compareBy<Entry> { !it.isFolder }.then(sort))
        return ok(mapOf("data" to sorted.drop((page - 1) * size).take(size).map { json(it, highlight(it)) }, "total" to sorted.size, "page" to page, "page_size" to size))
    }

    private fun listing(call: Call, foldersOnly: Boolean): Reply {
        val parent = dir(call.param("file_path") ?: "/")
        val zone = call.param("zone") ?: "storage"
        return page(call, entries.values.filter { it.uid == call.me.uid && it.zone == zone && it.parent == parent && (!foldersOnly || it.isFolder) })
    }

    /** Creates the entry an upload ends in, in folder [dirPath] (made when missing). */
    private fun store(uid: Int, zone: String, dirPath: String, name: String, blob: Blob): Entry {
        mkdirs(uid, zone, dirPath)
        return add(Entry(ids.getAndIncrement(), uid, zone, dir(dirPath) + name, false, blob))
    }

    private fun uploaded(entry: Entry) = ok(mapOf(
        "file_id" to entry.id, "global_file_id" to entry.blob!!.id, "file_name" to entry.name, "file_size" to entry.blob.bytes.size,
        "storage_path" to entry.path, "zone" to entry.zone, "expires_at" to entry.expiresAt, "process_status" to "completed",
    ))

    private fun prepare(call: Call): Reply {
        val hash = call.param("file_hash").orEmpty()
        val known = blobs.values.firstOrNull { it.hash == hash }
        if (known != null) return ok(mapOf("duplicate" to true, "need_quick_transfer" to true, "global_file_id" to known.id))
        val uploadId = UUID.randomUUID().toString()
        prepared.incrementAndGet()
        uploads[uploadId] = mapOf("uid" to call.me.uid.toString(), "name" to call.param("file_name").orEmpty(),
            "dir" to call.param("target_path").orEmpty(), "zone" to (call.param("target_zone") ?: "storage"), "hash" to hash)
        return ok(mapOf(
            "duplicate" to false, "need_quick_transfer" to false, "upload_id" to uploadId,
            "presigned_url" to "${server.baseUrl}/oss/put/$uploadId", "content_type" to "application/octet-stream", "headers" to emptyMap<String, String>(),
        ))
    }

    /** A lossless WebP of one colour: five single-symbol prefix codes, so the pixels take no bits. */
    private fun solidWebp(width: Int, height: Int, argb: Int): ByteArray {
        var bits = 0L
        var count = 0
        val out = ByteArrayOutputStream()
        fun put(value: Int, n: Int) {
            bits = bits or ((value.toLong() and ((1L shl n) - 1)) shl count)
            count += n
            while (count >= 8) { out.write((bits and 0xFF).toInt()); bits = bits ushr 8; count -= 8 }
        }
        put(0x2F, 8); put(width - 1, 14); put(height - 1, 14); put(1, 1); put(0, 3)
        put(0, 1); put(0, 1); put(0, 1) // no transform, no colour cache, no meta prefix codes
        for (symbol in listOf(argb shr 8, argb shr 16, argb, argb ushr 24, 0)) { put(1, 1); put(0, 1); put(1, 1); put(symbol and 0xFF, 8) }
        if (count > 0) out.write(bits.toInt())
        val data = out.toByteArray().let { if (it.size % 2 == 1) it + 0 else it }
        fun le(v: Int) = ByteArray(4) { (v shr (8 * it)).toByte() }
        return "RIFF".encodeToByteArray() + le(data.size + 12) + "WEBPVP8L".encodeToByteArray() + le(out.size()) + data
    }

    /** The CDN's slice URLs of [entry] for a download paid by [uid] (the downloader, or a sharer who covers it), or null when [uid]'s traffic falls short. */
    fun downloadUrls(uid: Int, entry: Entry): List<String>? {
        val size = entry.blob!!.bytes.size
        // A download costs the file's size in the user's traffic.
        if (!server.area<MembershipArea>().spend(uid, size.toLong())) return null
        val slices = maxOf(1, (size + sliceBytes - 1) / sliceBytes)
        return (0 until slices).map { "${server.baseUrl}/cdn/download/${entry.id}/$it" }
    }

    private fun zip(name: String, bytes: ByteArray): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry(name)); it.write(bytes); it.closeEntry() }
    }.toByteArray()

    init {
        server.get("/api/file/list") { listing(it, foldersOnly = false) }
        server.get("/api/file/folder_list") { listing(it, foldersOnly = true) }
        server.post("/api/file/search") { call ->
            val keyword = call.param("keyword").orEmpty()
            val zone = call.param("zone").orEmpty()
            val found = entries.values.filter { it.uid == call.me.uid && (zone.isEmpty() || it.zone == zone) && keyword.isNotEmpty() && it.name.contains(keyword, true) }
            page(call, found) { it.name.replace(keyword, "**$keyword**", ignoreCase = true) }
        }
        server.get("/api/file/recent_uploads") { call ->
            val limit = call.param("limit")?.toIntOrNull() ?: 8
            val since = System.currentTimeMillis() / 1000 - (call.param("since_days")?.toIntOrNull() ?: 7) * 86400L
            ok(mapOf("data" to entries.values.filter { it.uid == call.me.uid && !it.isFolder && it.createdAt >= since }
                .sortedByDescending { it.id }.take(limit).map { json(it) }, "limit" to limit))
        }
        server.get("/api/file/detail") { call -> call.entry()?.let { ok(json(it)) } ?: fail(0, "文件不存在") }
        server.post("/api/file/createFolder") { call ->
            val path = dir(call.param("parent_path") ?: "/") + call.param("folder_name").orEmpty()
            val zone = call.param("zone") ?: "storage"
            if (find(call.me.uid, zone, path) != null) return@post fail(0, "文件夹已存在")
            val folder = mkdirs(call.me.uid, zone, path)!!
            ok(mapOf("file_id" to folder.id, "folder_name" to folder.name, "folder_path" to folder.path))
        }
        server.post("/api/file/copy") { call ->
            val entry = call.entry() ?: return@post fail(0, "文件不存在")
            ok(mapOf("file_id" to copy(entry, entry.zone, call.param("target_path")!!.trimEnd('/')).id))
        }
        server.post("/api/file_management/crossZoneCopy") { call ->
            val entry = call.entry() ?: return@post fail(0, "文件不存在")
            val target = copy(entry, call.param("target_zone")!!, call.param("target_path")!!.trimEnd('/'))
            ok(mapOf("target_file_id" to target.id, "target_path" to target.path))
        }
        server.post("/api/file_management/rename") { call ->
            val entry = call.entry() ?: return@post fail(0, "文件不存在")
            relocate(entry, entry.parent + call.param("new_name").orEmpty())
            ok()
        }
        server.post("/api/file_management/move") { call ->
            val entry = call.entry() ?: return@post fail(0, "文件不存在")
            relocate(entry, call.param("new_path")!!.trimEnd('/'))
            ok()
        }
        server.post("/api/file_management/delete") { call ->
            val entry = call.entry() ?: return@post fail(0, "文件不存在")
            (children(entry) + entry).forEach { entries.remove(it.id) }
            ok()
        }
        server.post("/api/file_management/extend") { call ->
            val entry = call.entry() ?: return@post fail(0, "文件不存在")
            entry.expiresAt += (call.param("extend_days")?.toIntOrNull() ?: 0) * 86400L
            ok(mapOf("file_id" to entry.id, "new_expires_at" to entry.expiresAt))
        }
        server.post("/api/file_management/batchOperation") { call ->
            val operation = call.param("operation").orEmpty()
            val results = call.list("file_ids").map { id ->
                val entry = entries[id]?.takeIf { it.uid == call.me.uid }
                when {
                    entry == null -> mapOf("file_id" to id, "success" to false, "error" to "文件不存在")
                    operation == "delete" -> { (children(entry) + entry).forEach { entries.remove(it.id) }; mapOf("file_id" to id, "success" to true) }
                    operation == "move" -> { relocate(entry, dir(call.param("new_path") ?: "/") + entry.name); mapOf("file_id" to id, "success" to true) }
                    operation == "rename" -> { relocate(entry, entry.parent + call.param("new_name").orEmpty()); mapOf("file_id" to id, "success" to true) }
                    else -> mapOf("file_id" to id, "success" to false, "error" to "不支持的操作")
                }
            }
            val success = results.count { it["success"] == true }
            ok(mapOf("operation" to operation, "total" to results.size, "success" to success, "failed" to results.size - success, "results" to results))
        }

        server.post("/api/file_quick_transfer/quickCheck") { call ->
            val size = call.param("file_size")?.toLongOrNull()
            val known = blobs.values.firstOrNull { it.bytes.size.toLong() == size && it.quickFp == call.param("quick_fp") }
            ok(mapOf("need_upload" to (known == null), "global_file_id" to (known?.id ?: 0)))
        }
        server.post("/api/file_quick_transfer/hashConfirm") { call ->
            val known = blobs.values.firstOrNull { it.hash == call.param("file_hash") && it.bytes.size.toLong() == call.param("file_size")?.toLongOrNull() }
                ?: return@post ok(mapOf("need_upload" to true))
            val token = UUID.randomUUID().toString().also { confirmTokens[it] = known.id }
            ok(mapOf("need_upload" to false, "global_file_id" to known.id, "confirm_token" to token))
        }
        server.post("/api/file_quick_transfer/quickTransferComplete") { call ->
            val blob = confirmTokens.remove(call.param("confirm_token").orEmpty())?.let { blobs[it] }
                ?: return@post fail(0, "秒传校验失败")
            uploaded(store(call.me.uid, call.param("zone") ?: "storage", call.param("file_path") ?: "/", call.param("file_name").orEmpty(), blob))
        }
        server.post("/api/file_oss/prepare") { prepare(it) }
        server.post("/api/file_receiver/prepare") { prepare(it) }
        server.route("/oss/put/*", method = "PUT", login = false) { call ->
            if (failingPuts.getAndUpdate { maxOf(it - 1, 0) } > 0) return@route httpError(500, "存储节点写入失败")
            val upload = uploads.remove(call.path.substringAfterLast('/')) ?: return@route httpError(404, "上传地址已失效")
            val blob = blobOf(call.bytes)
            if (blob.hash != upload["hash"]) return@route httpError(400, "内容校验失败")
            uploaded(store(upload.getValue("uid").toInt(), upload.getValue("zone"), upload.getValue("dir"), upload.getValue("name"), blob))
        }

        server.get("/api/file/download") { call ->
            val entry = call.entry()?.takeIf { !it.isFolder } ?: return@get fail(0, "文件不存在")
            val size = entry.blob!!.bytes.size
            val urls = downloadUrls(call.me.uid, entry) ?: return@get fail(10701, "流量不足")
            ok(mapOf("file_id" to entry.id, "file_name" to entry.name, "file_size" to size, "zip_password" to "",
                "download_url" to urls, "traffic_consumed" to size, "traffic_consumed_display" to "$size B"))
        }
        // The CDN answers every request with the whole archive of one slice: a Range header is not honoured.
        server.route("/cdn/download/*", method = "GET", login = false) { call ->
            val (id, index) = call.path.removePrefix("/cdn/download/").split('/').map { it.toIntOrNull() ?: -1 }
            Thread.sleep(downloadDelayMillis)
            val bytes = entries[id]?.blob?.bytes ?: return@route httpError(404, "not found")
            val from = minOf(index.toLong() * sliceBytes, bytes.size.toLong()).toInt()
            val slice = bytes.copyOfRange(from, minOf(from.toLong() + sliceBytes, bytes.size.toLong()).toInt())
            Reply(200, "application/zip", zip(entries.getValue(id).name, slice))
        }

        server.get("/api/preview_image/access") { call ->
            val blob = blobs[call.param("global_file_id")?.toIntOrNull()] ?: return@get fail(0, "文件不存在")
            val secret = secrets.getOrPut(blob.id) { UUID.randomUUID().toString() }
            ok(mapOf("thumb_cdn_url" to "${server.baseUrl}/cdn/thumb/${blob.id}", "decrypt_secret" to secret))
        }
        server.route("/cdn/thumb/*", method = "GET", login = false) { call ->
            val id = call.path.substringAfterLast('/').toIntOrNull()
            val blob = blobs[id] ?: return@route httpError(404, "not found")
            Reply(200, "image/webp", disguise(blob.bytes, secrets.getValue(blob.id)))
        }
        // The sprite index: a 10 s stream (the playlist's one segment), a thumbnail every 2 s, one sheet.
        server.get("/api/preview_hls/master") { call ->
            val blob = blobs[call.param("global_file_id")?.toIntOrNull()] ?: return@get fail(0, "文件不存在")
            val sprite = mapOf("interval_sec" to 2.0, "thumb_width" to 16, "thumb_height" to 9, "columns" to 5, "duration_sec" to 10.0,
                "decrypt_secret" to secrets.getOrPut(blob.id) { UUID.randomUUID().toString() },
                "sheets" to listOf(mapOf("url" to "${server.baseUrl}/cdn/sprite/${blob.id}", "count" to 5)))
            ok(mapOf("m3u8_domain" to server.baseUrl.removePrefix("https://"), "ticket" to UUID.randomUUID().toString(),
                "stream_url" to "/hls/${blob.id}/master.m3u8", "expires_at" to System.currentTimeMillis() / 1000 + 3600, "sprite" to sprite))
        }
        // The sheet's five thumbnails are drawn in one colour taken from the stored bytes, disguised as the image preview is.
        server.route("/cdn/sprite/*", method = "GET", login = false) { call ->
            val blob = blobs[call.path.substringAfterLast('/').toIntOrNull()] ?: return@route httpError(404, "not found")
            mediaServed += "sprite"
            val colour = blob.bytes.take(3).fold(0xFF) { argb, b -> (argb shl 8) or (b.toInt() and 0xFF) }
            Reply(200, "image/webp", disguise(solidWebp(16 * 5, 9, colour), secrets.getValue(blob.id)))
        }
        // The player fetches the playlists with a plain HTTP stack, without the client certificate, as from a CDN.
        server.route("/hls/*", method = "GET", login = false, clientCert = false) { call ->
            val (id, name) = call.path.removePrefix("/hls/").split('/').let { it[0].toIntOrNull() to it.getOrNull(1) }
            val blob = blobs[id] ?: return@route httpError(404, "not found")
            mediaServed += name.orEmpty()
            when (name) {
                "master.m3u8" -> Reply(200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=${blob.bytes.size * 8L},RESOLUTION=320x180\nindex.m3u8\n".encodeToByteArray())
                "index.m3u8" -> Reply(200, "application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nsegment0.ts\n#EXT-X-ENDLIST\n".encodeToByteArray())
                else -> Reply(200, "video/mp2t", blob.bytes)
            }
        }
    }

    private fun mimeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "webp" -> "image/webp"
        "mp4" -> "video/mp4"
        "txt" -> "text/plain"
        "zip" -> "application/zip"
        else -> ""
    }
}

/** The carrier the image CDNs (files, Discovery) serve: a marker, the little-endian length, then AES-CBC of [plain] under [secret]. */
internal fun disguise(plain: ByteArray, secret: String): ByteArray {
    val key = MessageDigest.getInstance("SHA-256").digest(secret.encodeToByteArray())
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key.copyOf(16)))
    val encrypted = cipher.doFinal(plain)
    val marker = byteArrayOf(0xAE.toByte(), 0x51, 0xC0.toByte(), 0xDE.toByte(), 0xAE.toByte(), 0x51, 0xC0.toByte(), 0xDE.toByte())
    val length = ByteArray(4) { (encrypted.size shr (8 * it)).toByte() }
    return "RIFF".encodeToByteArray() + marker + length + encrypted
}
