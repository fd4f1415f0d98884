package com.syrolin.anymore.feature.home.ui

import com.syrolin.anymore.feature.home.data.RecentUploadsApi
import com.syrolin.anymore.ui.component.AppFileCover

/**
 * A cover is built only when both cdn_url and decrypt_secret are non-blank; otherwise the result
 * is null.
 */
private fun RecentUploadsApi.CoverDto?.toAppFileCover(): AppFileCover? {
    if (this == null) return null
    return if (cdn_url.isBlank() || decrypt_secret.isBlank()) null else AppFileCover(cdn_url, decrypt_secret, width, height)
}

/**
 * Compact social counters.
 *
 * 1000 -> 1k
 * 1100 -> 1.1k
 * 10000 -> 1w
 * 1200000 -> 120w
 */
fun formatSocialCount(value: Int): String {
    return when {
        value >= 10000 -> {
            // Truncates rather than rounds: 15999 gives (1.5999 * 10).toInt() / 10.0 = 1.5, so
            // "1.5w".
            val w = (value / 10000.0 * 10.0).toInt() / 10.0
            "${w.toString().removeSuffix(".0")}w"
        }

        value >= 1000 -> {
            val k = (value / 1000.0 * 10.0).toInt() / 10.0
            "${k.toString().removeSuffix(".0")}k"
        }

        else -> value.toString()
    }
}
