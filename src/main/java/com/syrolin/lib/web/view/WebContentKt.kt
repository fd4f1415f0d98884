@file:JvmName("WebContentKt")

package com.syrolin.lib.web.view

/**
 * 针对 [WebContent] 的稳定内容键。
 *
 * HTML 内容的键同时包含 `baseUrl` 与 HTML 文本的哈希值。
 */
 internal fun WebContent.contentKey(): String = when (this) {
    is WebContent.Url -> "url:${url}"
    is WebContent.Html -> "html:${baseUrl}:${html.hashCode()}"
}
