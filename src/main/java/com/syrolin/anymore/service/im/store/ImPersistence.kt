/*
 * Keeps one owner uid, seeded from the trimmed cached preference, in a MutableStateFlow shared
 * with the session, message and inbox stores, so their queries follow whoever is current. Owner
 * changes go through ownerLock and bump store refreshes; withOwner gates work on the owner still
 * matching; clearAllForOwner deletes rows, while detachActiveOwner keeps rows and only empties the
 * owner.
 */
package com.syrolin.anymore.service.im.store

import com.syrolin.anymore.lib.database.AppPreferences
import com.syrolin.anymore.service.im.db.ImDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * IM 持久层门面。
 *
 * - 通过 [sessions]、[messages]、[inbox] 访问数据库表。
 * - [ownerUid] 读取 [ownerState] 的当前值。
 * - [withOwner] 在 [ownerLock] 下校验 uid，失败静默跳过。
 */
class ImPersistence(
    private val database: ImDatabase,
    scope: CoroutineScope,
) {
    private val ownerLock = Any()
    private val ownerState: MutableStateFlow<String> = MutableStateFlow(
        AppPreferences.imCachedOwnerUid.trim(),
    )
    val ownerUid: () -> String = { ownerState.value }

    val sessions: ImSessionStore = ImSessionStore(database, ownerState, scope)
    val messages: ImMessageStore = ImMessageStore(database, ownerState, scope)
    val inbox: ImInboxSyncStore = ImInboxSyncStore(database, ownerState)
    internal val stickers: ImStickerCatalogStore = ImStickerCatalogStore(database)

    fun setOwnerUid(uid: String) {
        val next = uid.trim()
        synchronized(ownerLock) {
            val prev = ownerState.value.trim()
            if (next.isNotEmpty()) {
                AppPreferences.imCachedOwnerUid = next
            }
            // A blank uid is never written to the cache, yet it still replaces a non-empty owner;
            // an unchanged trimmed value returns here without any refresh.
            if (prev == next) return
            ownerState.value = next
            // Leaving one owner clears the active peer, while a first owner coming from empty only
            // refreshes messages.
            if (prev.isNotEmpty()) {
                messages.clearActivePeer()
            } else {
                messages.bumpRefresh()
            }
            sessions.bumpRefresh()
        }
    }

    /**
     * A non-blank live uid wins; otherwise the current owner is kept, then the cached preference
     * is restored, and "" is returned when both are blank.
     */
    fun resolveOwnerUid(liveUid: String): String {
        val uid = liveUid.trim()
        if (uid.isNotEmpty()) {
            setOwnerUid(uid)
            return uid
        }
        synchronized(ownerLock) {
            val current = ownerState.value.trim()
            if (current.isNotEmpty()) return current
            val cached = AppPreferences.imCachedOwnerUid.trim()
            if (cached.isEmpty()) return ""
            ownerState.value = cached
            messages.bumpRefresh()
            sessions.bumpRefresh()
            return cached
        }
    }

    fun clearCachedOwnerUid() {
        AppPreferences.imCachedOwnerUid = ""
    }

    /** 在 [ownerLock] 内执行 [block]，仅当 [expected] 与当前 owner 一致时。 */
    fun <T> withOwner(expected: String, block: () -> T): T? {
        val uid = expected.trim()
        if (uid.isEmpty()) return null
        synchronized(ownerLock) {
            // Checking and running under the same lock stops setOwnerUid from swapping the owner
            // midway through block.
            if (ownerState.value.trim() != uid) return null
            return block()
        }
    }

    /** 删除当前 owner 全部 IM SQL 数据。 */
    fun clearAllForOwner() {
        // With an empty owner nothing is deleted or refreshed.
        val uid = ownerState.value.trim()
        if (uid.isEmpty()) return
        database.imMessageQueries.deleteAllForOwner(uid)
        database.imConversationMetaQueries.deleteAllForOwner(uid)
        database.imInboxStateQueries.deleteForOwner(uid)
        sessions.bumpRefresh()
        messages.bumpRefresh()
    }

    /**
     * 保留 SQL 缓存，清除缓存的 owner uid 与 Flow 活跃 owner，并递增 refresh。
     */
    fun detachActiveOwner() {
        synchronized(ownerLock) {
            // With the cache cleared, resolveOwnerUid given a blank uid returns "" until a
            // non-blank uid is set.
            clearCachedOwnerUid()
            ownerState.value = ""
            messages.clearActivePeer()
            sessions.bumpRefresh()
        }
    }
}
