/*
 * Checks image URLs before they are shown. isSafe accepts a trimmed, non-empty https URL of at
 * most 1024 UTF-8 bytes that has a host and no embedded user or password. bubbleUrl and previewUrl
 * try the same two candidates in opposite order and return the first one, trimmed, that passes.
 */
package com.syrolin.anymore.service.im.domain

import io.ktor.http.Url

/** 图片气泡 URL 安全校验。 */
object ImImageUrls {
    /** 列表/历史预览正文。 */
    const val PREVIEW_TEXT = "[图片]"

    const val URL_MAX_BYTES = 1024

    fun isSafe(raw: String): Boolean {
        val s = raw.trim()
        if (s.isEmpty()) return false
        // The limit counts UTF-8 bytes, not characters, so a URL of 600 CJK characters (about 1800
        // bytes) is rejected.
        if (s.encodeToByteArray().size > URL_MAX_BYTES) return false
        // If Ktor cannot parse the string and throws, runCatching turns that into a rejection.
        val url = runCatching { Url(s) }.getOrNull() ?: return false
        if (!url.protocol.name.equals("https", ignoreCase = true)) return false
        if (url.host.isBlank()) return false
        // 不允许 URL 内嵌凭据
        if (!url.user.isNullOrEmpty() || !url.password.isNullOrEmpty()) return false
        return true
    }

    /** 历史气泡展示 URL：thumbUrl 优先，回落 url。 */
    fun bubbleUrl(thumbUrl: String?, url: String?): String? {
        // Null becomes an empty string, which fails isSafe, so two null inputs return null.
        val t = thumbUrl?.trim().orEmpty()
        val u = url?.trim().orEmpty()
        if (isSafe(t)) return t
        if (isSafe(u)) return u
        return null
    }

    /** 预览 URL：url 优先，回落 thumbUrl。 */
    fun previewUrl(url: String?, thumbUrl: String?): String? {
        val u = url?.trim().orEmpty()
        val t = thumbUrl?.trim().orEmpty()
        if (isSafe(u)) return u
        if (isSafe(t)) return t
        return null
    }

    /** 图片请求使用的 Referer。 */
    const val REFERER = "https://client.example"
}
