/*
 * Decides whether a session token is due for refresh by reading its exp and type claims.
 * shouldRefresh calls decodeClaims, which base64url-decodes the second dot-separated segment and
 * extracts claims with regexes. Any unreadable token yields no refresh.
 */
package com.syrolin.anymore.service.auth.domain

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.text.Regex

object SessionCredentialPolicy {
    /**
     * Ninety days in seconds, 7,776,000.
     */
    const val REFRESH_WITHIN_SECONDS: Long = 90L * 24L * 60L * 60L

    private const val EMBED_TOKEN_TYPE = "embed"
    private val EXP_PATTERN = Regex("\"exp\"\\s*:\\s*(-?\\d+)")
    private val TYPE_PATTERN = Regex("\"type\"\\s*:\\s*\"([^\"]*)\"")

    fun shouldRefresh(token: String, nowEpochSeconds: Long): Boolean {
        val claims = decodeClaims(token) ?: return false
        if (claims.type == EMBED_TOKEN_TYPE) {
            return false
        }
        // Already expired tokens are never refreshed here.
        if (claims.exp < nowEpochSeconds) {
            return false
        }
        // Example: exp 1,000 with now 0 leaves 1,000 seconds, inside the window, so it refreshes.
        return claims.exp - nowEpochSeconds <= REFRESH_WITHIN_SECONDS
    }

    // Reads exp/type from the token's payload segment without verifying its signature.
    @OptIn(ExperimentalEncodingApi::class)
    private fun decodeClaims(token: String): Claims? {
        val payload = token.split('.').getOrNull(1)
        if (payload.isNullOrEmpty()) return null
        val payloadJson = runCatching {
            Base64.UrlSafe.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL).decode(payload).decodeToString()
        }.getOrNull() ?: return null
        val exp = EXP_PATTERN.find(payloadJson)?.groupValues?.getOrNull(1)?.toLongOrNull() ?: return null
        // A missing type becomes empty, which never matches the embed type.
        val type = TYPE_PATTERN.find(payloadJson)?.groupValues?.getOrNull(1).orEmpty()
        return Claims(exp = exp, type = type)
    }

    private data class Claims(val exp: Long, val type: String)
}
