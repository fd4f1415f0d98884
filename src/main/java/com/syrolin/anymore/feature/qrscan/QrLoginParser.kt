package com.syrolin.anymore.feature.qrscan

/**
 * Pulls a login id out of scanned text and returns null for blank input or any format it does not
 * recognise. Custom-scheme links give the value of the first matching query pair, and other text
 * containing qr-login gives the regex's first capture group.
 */
internal fun parseQrLoginId(content: String): String? {
    val payload = content.trim().takeIf { it.isNotEmpty() } ?: return null
    if (payload.startsWith("anymore://", ignoreCase = true)) {
        return payload.substringAfter('?', "")
            .split(*charArrayOf())
            .mapNotNull { pair ->
                pair.split(*charArrayOf(), limit = 2)
                    .takeIf { it.size == 2 && it[0] == "" }
                    ?.get(1)
            }
            .firstOrNull()
    }
    if (payload.contains("qr-login")) {
        return Regex("")
            .find(payload)
            ?.groupValues
            ?.getOrNull(1)
    }
    return null
}
