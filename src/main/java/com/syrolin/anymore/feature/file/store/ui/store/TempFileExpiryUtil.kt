/*
 * Decides whether a temporary file's expiry, in epoch seconds, falls inside a renewal window
 * counted back from now.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import com.syrolin.lib.utils.Utils

object TempFileExpiryUtil {
    const val DEFAULT_RENEW_WINDOW_DAYS: Int = 3

    fun isInRenewWindow(
        expiresAt: Long,
        renewWindowDays: Int = DEFAULT_RENEW_WINDOW_DAYS,
        nowSeconds: Long = Utils.time.getCurrentTimestampSeconds(),
    ): Boolean {
        val secondsUntilExpiry = secondsUntilExpiry(expiresAt, nowSeconds)
        // A file already expired, or expiring this second, is never renewable; with a 3-day window
        // (259200 s), 172800 s remaining gives true and 300000 s gives false.
        if (secondsUntilExpiry <= 0L) return false
        // 86400 seconds per day
        return secondsUntilExpiry <= renewWindowDays * 86400L
    }

    fun secondsUntilExpiry(
        expiresAt: Long,
        nowSeconds: Long = Utils.time.getCurrentTimestampSeconds(),
    ): Long = expiresAt - nowSeconds
}
