package com.syrolin.lib.web.view

/**
 * WebView UA 字符串拼接助手 -- 把传入的 suffix 附加到默认 UA 末尾。
 *
 * `rememberedDefault` 缓存调用方通过 [rememberDefault] 记下的默认 UA,未记录时为 null。
 */
object WebViewUserAgent {
    private const val APP_TOKEN_MARKER = " Anymore/"

    @Volatile
    private var cachedDefaultUa: String? = null

    val rememberedDefault: String? get() = cachedDefaultUa

    fun rememberDefault(value: String) {
        val clean = value.trim()
        if (clean.isEmpty()) return
        // Cached without the app token, so appending a suffix to it later never duplicates that
        // token.
        cachedDefaultUa = stripAppSuffix(clean)
    }

    /**
     * 把 [suffix] 拼到 [defaultUserAgent] 末尾。[defaultUserAgent] 中已有的 App 标识段会先被去掉,
     * 避免反复把 suffix append 多次。
     */
    fun appended(defaultUserAgent: String, suffix: String): String {
        val normalizedDefault = stripAppSuffix(defaultUserAgent.trim())
        val normalizedSuffix = suffix.trim()
        // An empty suffix returns only the stripped default, with no trailing space.
        if (normalizedSuffix.isEmpty()) return normalizedDefault
        // An empty default returns the suffix alone, with no leading space.
        if (normalizedDefault.isEmpty()) return normalizedSuffix
        return "$normalizedDefault $normalizedSuffix"
    }

    /**
     * 截掉从 [APP_TOKEN_MARKER] 开始的部分(含其后所有内容),没有该标记时原样返回。
     */
    private fun stripAppSuffix(ua: String): String {
        // "Mozilla/5.0 X Anymore/2.1 extra" becomes "Mozilla/5.0 X". Everything from the first
        // marker on is dropped.
        val markerIndex = ua.indexOf(APP_TOKEN_MARKER)
        if (markerIndex >= 0) {
            return ua.substring(0, markerIndex).trimEnd()
        }
        return ua
    }
}
