/*
 * Holds at most one share open result in memory, keyed by the trimmed link and pickup code. Each
 * put replaces any earlier entry. take returns the entry once and clears it only when both trimmed
 * values match; otherwise it returns null and leaves the entry in place.
 */
package com.syrolin.anymore.feature.share

import com.syrolin.anymore.service.share.domain.AppShareOpenResult

/**
 * 进程内暂存一条待消费的分享打开结果，按（短链接, 独立密码）匹配取出。
 */
object PendingShareAccessStore {

    private data class Key(val shortUrl: String, val pickupCode: String)

    private data class Entry(
        val key: Key,
        val result: AppShareOpenResult,
    )

    private var pending: Entry? = null

    fun put(shortUrl: String, pickupCode: String, result: AppShareOpenResult) {
        pending = Entry(Key(shortUrl.trim(), pickupCode.trim()), result)
    }

    /**
     * 若与待消费条目一致则取出并清空；否则返回 null（不清空）。
     */
    fun take(shortUrl: String, pickupCode: String): AppShareOpenResult? {
        val e = pending ?: return null
        val k = Key(shortUrl.trim(), pickupCode.trim())
        if (e.key != k) return null
        pending = null
        return e.result
    }
}
