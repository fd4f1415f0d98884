// Stand-in of the business API's endpoints for the Me tab: profile edits, avatar, locale,
// login devices, phone binding, password, account deletion, identity verification, the task centre,
// public profiles with their files (those of the owner's active shares, ShareArea), reports and saving
// those into the visitor's files, and the follow/block relations (the one block list, which the IM
// server reads too). Real in-memory state per server; own code written from the app's request and
// response classes.
package com.syrolin.stubs.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull

class MeArea(server: StubServer) : Area(server) {
    /** What the Me tab keeps about a user beyond the shared account. */
    class Extra {
        var gender = ""
        var familyName = ""
        var givenName = ""
        var locale = ""
        var signature = ""
        var theme = "spring"
        var requireFollow = false
        var shareCoverTraffic = false
        var pins: List<Int> = emptyList()
        var deletionScheduledAt: Long? = null
        var identityStatus = ""
        var identityName = ""
        var identityCard = ""
        val documents = ConcurrentHashMap<String, FilePart>()
        /** task -> the traffic voucher its claim granted. */
        val claimed = ConcurrentHashMap<String, MembershipArea.Voucher>()
        var views = 0
        var transfers = 0
    }

    /** A file someone shows on their public profile, at [path] as visitors browse it (the shared file or folder at the top). */
    class PublicFile(val entry: Entry, val path: String) {
        val parent: String get() = path.substringBeforeLast('/') + "/"
    }

    private val nextId = AtomicInteger(1)
    val extras = ConcurrentHashMap<Int, Extra>()
    val avatars = ConcurrentHashMap<Int, FilePart>()
    /** follower uid -> followee uid -> when (seconds). */
    val follows = ConcurrentHashMap<Int, MutableMap<Int, Long>>()
    /** uid -> uids that user blocked; the IM server refuses their messages (ImServer). */
    val blocks = ConcurrentHashMap<Int, MutableSet<Int>>()
    val reports = mutableListOf<Triple<Int, String, String>>()
    private val sessionIds = ConcurrentHashMap<String, Int>()
    private val sessionSeen = ConcurrentHashMap<String, Long>()

    fun extra(uid: Int): Extra = extras.getOrPut(uid) { Extra() }

    /** The files [uid] shows on their profile: those of their active shares, a shared folder with what it holds. */
    fun publicFiles(uid: Int): List<PublicFile> {
        val shareArea = server.area<ShareArea>()
        return shareArea.shares.values.filter { it.uid == uid && it.effectiveStatus == "active" }.sortedBy { it.id }.flatMap { share ->
            val roots = share.fileIds.mapNotNull { server.area<FilesArea>().entries[it] }
            shareArea.reachable(share).map { entry ->
                val root = roots.first { it == entry || entry.path.startsWith(it.path + "/") }
                PublicFile(entry, "/" + root.name + entry.path.removePrefix(root.path))
            }
        }.distinctBy { it.entry.id }
    }

    init {
        profileEdits()
        account()
        identityAndTasks()
        profiles()
        relations()
    }

    private fun profileEdits() {
        server.post("/api/user/updateProfile") { call ->
            val user = call.me
            val extra = extra(user.uid)
            call.param("nickname")?.trim()?.let { if (it.isNotEmpty()) user.nickname = it }
            call.param("gender")?.let { extra.gender = it }
            call.param("family_name")?.let { extra.familyName = it }
            call.param("given_name")?.let { extra.givenName = it }
            ok(mapOf("nickname_review_status" to null), "保存成功")
        }
        server.post("/api/user/updateAvatar") { call ->
            val file = call.files["avatar"] ?: return@post fail(0, "请选择头像")
            avatars[call.me.uid] = file
            call.me.avatar = "${server.baseUrl}/api/user/avatar/${call.me.uid}"
            ok(mapOf("avatar_url" to call.me.avatar, "avatar_review_status" to "approved"))
        }
        server.route("/api/user/avatar/*", "GET", login = false) { call ->
            val file = avatars[call.path.substringAfterLast('/').toIntOrNull()] ?: return@route httpError(404, "not found")
            Reply(200, file.contentType, file.bytes)
        }
        server.post("/api/user/update_locale") { call ->
            val locale = call.param("locale").orEmpty()
            if (locale.isBlank()) return@post fail(0, "无效的语言")
            extra(call.me.uid).locale = locale
            ok(mapOf("locale" to locale))
        }
        server.get("/api/user/devices") { call ->
            val now = System.currentTimeMillis() / 1000
            val devices = server.accounts.sessions.values.filter { it.uid == call.me.uid }.map { session ->
                mapOf(
                    "id" to sessionIds.getOrPut(session.token) { nextId.getAndIncrement() },
                    "device_name" to session.device.ifBlank { "Android" },
                    "device_type" to "android",
                    "ip_address" to "127.0.0.1",
                    "created_at" to sessionSeen.getOrPut(session.token) { now },
                    "last_active_at" to if (session.token == call.token) now else sessionSeen.getValue(session.token),
                    "status" to "active",
                    "is_current" to (session.token == call.token),
                )
            }
            ok(mapOf("devices" to devices))
        }
        server.post("/api/user/kickDevice") { call ->
            val id = call.param("session_id")?.toIntOrNull()
            val token = sessionIds.entries.firstOrNull { it.value == id }?.key
            val session = token?.let { server.accounts.sessions[it] }
            when {
                session == null || session.uid != call.me.uid -> fail(0, "设备不存在")
                token == call.token -> fail(0, "不能下线当前设备")
                else -> {
                    server.accounts.logout(token)
                    ok()
                }
            }
        }
        server.get("/api/user/profile_settings") { call -> ok(settingsOf(call.me)) }
        server.post("/api/user/update_profile_settings") { call ->
            val extra = extra(call.me.uid)
            call.body["profile_resource_require_follow"]?.let { (it as? JsonPrimitive)?.booleanOrNull }?.let { extra.requireFollow = it }
            call.param("profile_signature")?.let { extra.signature = it.take(200) }
            call.param("profile_theme")?.takeIf { it in THEMES }?.let { extra.theme = it }
            call.body["share_cover_traffic"]?.let { (it as? JsonPrimitive)?.booleanOrNull }?.let { extra.shareCoverTraffic = it }
            ok(settingsOf(call.me))
        }
        server.get("/api/user/profile_stats") { call ->
            val extra = extra(call.me.uid)
            ok(mapOf("stats_days" to 7, "last7_days" to mapOf("views" to extra.views, "downloads" to 0, "transfers" to extra.transfers)))
        }
        server.post("/api/user/update_profile_pins") { call ->
            val ids = (call.body["file_ids"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.intOrNull }
            val own = publicFiles(call.me.uid).map { it.entry.id }.toSet()
            if (ids.size > 5 || !own.containsAll(ids)) return@post fail(0, "置顶文件无效")
            extra(call.me.uid).pins = ids
            ok(settingsOf(call.me))
        }
    }

    private fun account() {
        server.post("/api/account_mobile/sendBindCode") { call ->
            val mobile = call.param("mobile").orEmpty()
            when {
                !mobile.matches(Regex("1\\d{10}")) -> fail(0, "手机号格式不正确")
                server.accounts.find(mobile)?.let { it.uid != call.me.uid } == true -> fail(0, "该手机号已被绑定")
                else -> {
                    server.accounts.sendCode(mobile)
                    ok(emptyList<Any>(), "验证码已发送")
                }
            }
        }
        server.post("/api/account_mobile/bindMobile") { call ->
            val mobile = call.param("mobile").orEmpty()
            if (!server.accounts.useCode(mobile, call.param("code").orEmpty())) return@post fail(0, "验证码错误")
            call.me.phone = mobile
            ok(emptyList<Any>(), "绑定成功")
        }
        server.post("/api/account_password/updatePassword") { call ->
            val user = call.me
            val password = call.param("newPassword").orEmpty()
            when {
                user.password != call.param("oldPassword") -> fail(0, "原密码错误")
                password.length < 6 -> fail(0, "新密码至少 6 位")
                password != call.param("confirmPassword") -> fail(0, "两次输入的密码不一致")
                else -> {
                    user.password = password
                    // Other devices sign in again with the new password.
                    server.accounts.sessions.values.removeIf { it.uid == user.uid && it.token != call.token }
                    ok(emptyList<Any>(), "密码已修改")
                }
            }
        }
        server.post("/api/account_deletion/getDeletionCheck") { call -> ok(deletionCheckOf(call.me)) }
        server.post("/api/account_deletion/requestDeletion") { call ->
            val extra = extra(call.me.uid)
            when {
                call.me.password != call.param("password") -> fail(0, "密码错误")
                extra.deletionScheduledAt != null -> fail(0, "已有注销申请")
                else -> {
                    val at = System.currentTimeMillis() / 1000 + DELETION_DAYS * 86_400
                    extra.deletionScheduledAt = at
                    ok(mapOf("scheduled_at" to at, "daysLeft" to DELETION_DAYS))
                }
            }
        }
        server.post("/api/account_deletion/cancelDeletion") { call ->
            val extra = extra(call.me.uid)
            if (extra.deletionScheduledAt == null) return@post fail(0, "没有待处理的注销申请")
            extra.deletionScheduledAt = null
            ok(emptyList<Any>(), "已取消注销")
        }
    }

    private fun identityAndTasks() {
        server.post("/api/account_identity/getVerifyStatus") { call ->
            val extra = extra(call.me.uid)
            ok(mapOf("status" to extra.identityStatus, "name" to extra.identityName, "id_card_number" to maskCard(extra.identityCard), "verified_at" to ""))
        }
        server.post("/api/account_identity/submitVerifyInfo") { call ->
            val extra = extra(call.me.uid)
            val name = call.param("name").orEmpty().trim()
            val card = call.param("id_card_number").orEmpty().trim()
            if (name.isEmpty() || !card.matches(Regex("\\d{17}[\\dXx]"))) return@post fail(0, "姓名或身份证号不正确")
            extra.identityName = name
            extra.identityCard = card
            // No registry can be asked here, so every submission goes on to the document step.
            extra.identityStatus = "need_manual"
            ok(mapOf("status" to extra.identityStatus))
        }
        server.post("/api/account_identity/saveVerifyDocument") { call ->
            val type = call.param("type").orEmpty()
            val file = call.files["file"] ?: return@post fail(0, "请选择文件")
            extra(call.me.uid).documents[type] = file
            ok(mapOf("url" to "${server.baseUrl}/api/account_identity/document/$type"))
        }
        server.post("/api/account_identity/confirmVerifyDocuments") { call ->
            val extra = extra(call.me.uid)
            if (!extra.documents.keys.containsAll(listOf("front", "back"))) return@post fail(0, "请上传身份证正反面")
            extra.identityStatus = "need_video"
            ok(mapOf("status" to extra.identityStatus))
        }
        server.post("/api/account_identity/submitVerifyReview") { call ->
            val extra = extra(call.me.uid)
            if (extra.identityStatus != "need_video" && extra.identityStatus != "need_manual") return@post fail(0, "当前状态不能提交审核")
            extra.identityStatus = "under_review"
            ok(mapOf("status" to extra.identityStatus))
        }
        server.get("/api/account_task/list") { call ->
            val tasks = tasksOf(call.me)
            val claimable = tasks.filter { it["status"] == "claimable" }
            ok(
                mapOf(
                    "enabled" to true,
                    "voucher_valid_days" to VOUCHER_DAYS,
                    "claimable_count" to claimable.size,
                    "claimable_bytes" to claimable.size * TASK_REWARD,
                    "claimable_bytes_display" to "${claimable.size} GB",
                    "total_bytes" to tasks.size * TASK_REWARD,
                    "total_bytes_display" to "${tasks.size} GB",
                    "tasks" to tasks,
                ),
            )
        }
        server.post("/api/account_task/claim") { call ->
            val task = call.param("task").orEmpty()
            val status = tasksOf(call.me).firstOrNull { it["task"] == task }?.get("status") ?: return@post fail(0, "无效任务")
            if (status != "claimable") return@post fail(0, "任务尚未完成")
            val voucher = server.area<MembershipArea>().grantVoucher(call.me.uid, TASK_REWARD, "任务奖励", task, VOUCHER_DAYS)
            extra(call.me.uid).claimed[task] = voucher
            ok(
                mapOf(
                    "task" to task, "status" to "claimed", "voucher_id" to voucher.id, "bytes" to TASK_REWARD,
                    "bytes_display" to "1 GB", "expires_at" to voucher.expiresAt, "expires_at_display" to "",
                ),
            )
        }
    }

    private fun profiles() {
        server.get("/api/profile/show", login = false) { call ->
            val owner = server.accounts.find(call.param("username").orEmpty())
                ?: return@get fail(0, "用户不存在", mapOf("code" to "not_found"))
            val viewer = call.user
            if (viewer?.uid != owner.uid) extra(owner.uid).views += 1
            val extra = extra(owner.uid)
            val files = publicFiles(owner.uid)
            ok(
                mapOf(
                    "username" to owner.username,
                    "nickname" to owner.nickname,
                    "avatar" to owner.avatar,
                    "signature" to extra.signature,
                    "follower_count" to follows.values.count { owner.uid in it },
                    "following_count" to follows[owner.uid].orEmpty().size,
                    "public_file_count" to files.size,
                    "theme" to extra.theme,
                    "resource_require_follow" to extra.requireFollow,
                    "pinned_files" to extra.pins.mapNotNull { id -> files.firstOrNull { it.entry.id == id }?.let(::fileDto) },
                    "verification_badges" to emptyList<Any>(),
                ),
            )
        }
        server.post("/api/profile/files", login = false) { call ->
            val owner = server.accounts.find(call.param("username").orEmpty()) ?: return@post fail(0, "用户不存在")
            val page = call.param("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = call.param("page_size")?.toIntOrNull()?.coerceIn(1, 100) ?: 50
            val keyword = call.param("keyword").orEmpty()
            // The folder as "/" or "/a/b/"; the app asks for the top with "" too.
            val parent = "/" + call.param("parent_path").orEmpty().trim('/').let { if (it.isEmpty()) "" else "$it/" }
            var files = publicFiles(owner.uid).filter { it.parent == parent && it.entry.name.contains(keyword, ignoreCase = true) }
            files = when (call.param("sort_by")) {
                "name" -> files.sortedBy { it.entry.name }
                "file_size" -> files.sortedBy { it.entry.blob?.bytes?.size ?: 0 }
                else -> files.sortedBy { it.entry.createdAt }
            }.let { if (call.param("sort_order") == "asc") it else it.reversed() }
            ok(
                mapOf(
                    "data" to files.drop((page - 1) * size).take(size).map(::fileDto),
                    "page" to page,
                    "page_size" to size,
                    "total" to files.size,
                    "parent_path" to parent,
                    "breadcrumbs" to listOf(mapOf("name" to "/", "path" to "/")),
                ),
            )
        }
        server.get("/api/profile/recent", login = false) { call ->
            val owner = server.accounts.find(call.param("username").orEmpty()) ?: return@get fail(0, "用户不存在")
            val since = System.currentTimeMillis() / 1000 - 7 * 86_400
            val limit = call.param("limit")?.toIntOrNull() ?: 10
            ok(mapOf("data" to publicFiles(owner.uid).filter { it.entry.createdAt >= since }.takeLast(limit).map(::fileDto), "since_days" to 7))
        }
        server.post("/api/profile/report") { call ->
            val target = call.param("username").orEmpty()
            val reason = call.param("reason").orEmpty()
            if (server.accounts.find(target) == null) return@post fail(0, "用户不存在")
            if (reason.isBlank()) return@post fail(0, "请选择举报原因")
            synchronized(reports) { reports += Triple(call.me.uid, target, reason) }
            ok(mapOf("report_id" to reports.size), "举报已提交，我们会尽快处理")
        }
        server.post("/api/profile_resource/transfer") { call ->
            val owner = server.accounts.find(call.param("username").orEmpty()) ?: return@post fail(0, "用户不存在")
            val me = call.me
            if (extra(owner.uid).requireFollow && owner.uid != me.uid && owner.uid !in follows[me.uid].orEmpty()) {
                return@post fail(0, "关注后才能转存", mapOf("code" to "follow_required"))
            }
            val ids = (call.body["file_ids"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.intOrNull }
            val own = publicFiles(owner.uid).associateBy { it.entry.id }
            val target = call.param("target_path") ?: "/"
            // Copied into the visitor's files as saving a share does.
            val done = ids.mapNotNull { id -> own[id]?.let { server.area<ShareArea>().transferTo(me.uid, it.entry, target) } }
            extra(owner.uid).transfers += done.size
            ok(mapOf("success" to done.size, "failed" to ids.size - done.size, "file_ids" to done.map { it.id }))
        }
    }

    private fun relations() {
        server.post("/api/im_relation/profileRelation") { call ->
            val me = call.me
            val peer = server.accounts.find(call.param("peer_username").orEmpty()) ?: return@post fail(0, "用户不存在")
            val iFollow = peer.uid in follows[me.uid].orEmpty()
            val followMe = me.uid in follows[peer.uid].orEmpty()
            ok(
                mapOf(
                    "is_self" to (peer.uid == me.uid),
                    "peer_uid" to peer.uid.toString(),
                    "i_follow" to iFollow,
                    "follow_me" to followMe,
                    "i_blocked" to (peer.uid in blocks[me.uid].orEmpty()),
                    "blocked_me" to (me.uid in blocks[peer.uid].orEmpty()),
                    "derived_status" to when {
                        iFollow && followMe -> "mutual"
                        iFollow -> "following"
                        followMe -> "follower"
                        else -> "stranger"
                    },
                ),
            )
        }
        server.post("/api/im_relation/followByUsername") { call ->
            val me = call.me
            val peer = server.accounts.find(call.param("peer_username").orEmpty()) ?: return@post fail(0, "用户不存在")
            when {
                peer.uid == me.uid -> fail(0, "不能关注自己")
                me.uid in blocks[peer.uid].orEmpty() -> fail(0, "对方已将你拉黑")
                else -> {
                    follows.getOrPut(me.uid) { ConcurrentHashMap() }.putIfAbsent(peer.uid, System.currentTimeMillis() / 1000)
                    ok(null, "关注成功")
                }
            }
        }
        server.post("/api/im_relation/unfollowByUsername") { call ->
            val peer = server.accounts.find(call.param("peer_username").orEmpty()) ?: return@post fail(0, "用户不存在")
            follows[call.me.uid]?.remove(peer.uid)
            ok(null, "已取消关注")
        }
        server.post("/api/im_relation/unblock") { call ->
            blocks[call.me.uid]?.remove(call.param("peer_uid")?.toIntOrNull())
            ok(null, "已解除拉黑")
        }
        server.post("/api/im_relation/list") { call ->
            val me = call.me.uid
            val mine = follows[me].orEmpty()
            val entries: List<Pair<Int, Long>> = when (call.param("type")) {
                "following" -> mine.entries.map { it.key to it.value }
                "fans" -> follows.entries.mapNotNull { (uid, map) -> map[me]?.let { uid to it } }
                "friends" -> mine.entries.filter { me in follows[it.key].orEmpty() }.map { it.key to it.value }
                "blacklist" -> blocks[me].orEmpty().map { it to 0L }
                else -> return@post fail(0, "无效的列表类型")
            }.sortedByDescending { it.second }
            val cursor = call.param("cursor")?.toIntOrNull() ?: 0
            val limit = call.param("limit")?.toIntOrNull()?.coerceIn(1, 100) ?: 20
            val page = entries.drop(cursor).take(limit)
            val next = if (cursor + page.size < entries.size) cursor + page.size else 0
            ok(
                mapOf(
                    "list" to page.mapNotNull { (uid, at) ->
                        server.accounts.users[uid]?.let { user ->
                            mapOf(
                                "uid" to uid.toString(), "username" to user.username, "nickname" to user.nickname,
                                "avatar" to user.avatar, "signature" to extra(uid).signature,
                                "mutual" to (uid in mine && me in follows[uid].orEmpty()), "follow_at" to at,
                            )
                        }
                    },
                    "next_cursor" to next,
                    "total" to entries.size,
                ),
            )
        }
    }

    private fun settingsOf(user: User): Map<String, Any?> {
        val extra = extra(user.uid)
        val files = publicFiles(user.uid)
        return mapOf(
            "profile_resource_require_follow" to extra.requireFollow,
            "profile_signature" to extra.signature,
            "profile_theme" to extra.theme,
            "profile_url" to "${server.baseUrl}/u/${user.username}",
            "share_cover_traffic" to extra.shareCoverTraffic,
            // Covering visitors' traffic is a membership benefit: open while the user is a member.
            "share_cover_traffic_available" to server.area<MembershipArea>().run { current(account(user.uid))["has_membership"] == true },
            "pinned_files" to extra.pins.map { id ->
                mapOf("id" to id, "file_name" to files.firstOrNull { it.entry.id == id }?.entry?.name.orEmpty(), "file_path" to "/")
            },
        )
    }

    private fun deletionCheckOf(user: User): Map<String, Any?> {
        val at = extra(user.uid).deletionScheduledAt
        val daysLeft = at?.let { ((it - System.currentTimeMillis() / 1000) / 86_400).toInt().coerceAtLeast(0) }
        return mapOf(
            "canRequest" to (at == null),
            "reason" to null,
            "reasonCode" to null,
            "canCancel" to (at != null),
            "pendingRequest" to at?.let { mapOf("scheduled_at" to it, "daysLeft" to daysLeft) },
        )
    }

    private fun tasksOf(user: User): List<Map<String, Any?>> {
        val extra = extra(user.uid)
        fun task(kind: String, action: String, title: String, done: Boolean): Map<String, Any?> {
            val voucher = extra.claimed[kind]
            return mapOf(
                "task" to kind, "title" to title, "description" to "完成后可领取 1 GB 流量", "action" to action,
                "status" to when {
                    voucher != null -> "claimed"
                    done -> "claimable"
                    else -> "todo"
                },
                "lock_reason" to "", "reward_bytes" to TASK_REWARD, "reward_display" to "1 GB",
                "claimed_at" to (voucher?.grantedAt ?: 0L), "voucher_id" to (voucher?.id ?: 0),
            )
        }
        return listOf(
            task("phone_bind", "bind_phone", "绑定手机号", user.phone.isNotBlank()),
            task("identity_verify", "verify_identity", "完成实名认证", extra.identityStatus in listOf("verified", "approved")),
        )
    }

    private fun fileDto(file: PublicFile) = mapOf(
        "file_id" to file.entry.id, "file_name" to file.entry.name, "file_size" to (file.entry.blob?.bytes?.size ?: 0), "mime_type" to null,
        "is_folder" to file.entry.isFolder, "created_at" to file.entry.createdAt,
    )

    private fun maskCard(card: String) = if (card.length < 8) card else card.take(3) + "*".repeat(card.length - 7) + card.takeLast(4)

    private companion object {
        const val DELETION_DAYS = 7
        const val TASK_REWARD = 1L shl 30
        const val VOUCHER_DAYS = 30
        val THEMES = setOf("spring", "summer", "autumn", "winter")
    }
}
