package com.syrolin.lib.web.bridge.api

import com.syrolin.lib.web.policy.OriginPatterns

/**
 * 允许加载 Bridge 的 HOME 来源白名单（origin 粒度，`https://` 前缀）。
 * 规则语法与 [com.syrolin.lib.web.policy.OriginPatterns] 一致。
 *
 * - [PAN_TEST]：固定测试域名；不使用 { } 模板。
 * - [allowedOriginPatterns]：生产白名单，新增业务域名只需在此集合追加一条模式。
 */
object BridgeOrigins {

    /** 网盘 Web 测试环境根地址（固定测试域名，勿用模板占位符） */
    const val PAN_TEST = "https://test.storage.example"

    /** 固定测试环境联调页 */
    const val PAN_BRIDGE_TEST_URL = "$PAN_TEST/bridge-test.html"

    /**
     * 允许加载 Bridge 的 HOME 来源模式集合。
     * 精确匹配用无通配主机模式（如 [PAN_TEST]）；批量：`https://` + `*` + `.storage.example` 等。
     */
    val allowedOriginPatterns: Set<String> =
        setOf(
            PAN_TEST,
            "https://*.storage.example",
            "https://*.files.example",
            "https://*.portal.example",
            "https://*.company.example",
            "https://*.company-cn.example",
        )

    /** 判断来源是否命中白名单。 */
    fun matchesOrigin(origin: String): Boolean = OriginPatterns.matches(origin, allowedOriginPatterns)

    /**
     * Checks a full URL against the same patterns that matchesOrigin uses.
     */
    fun matchesUrl(url: String): Boolean = OriginPatterns.matchesUrl(url, allowedOriginPatterns)

    /**
     * AndroidX WebViewCompat.addWebMessageListener 的来源规则。
     * - 静态规则：[allowedOriginPatterns] 展开
     * - 可选动态规则：当前页面 origin
     */
    fun webMessageListenerRules(pageUrl: String? = null): Set<String> {
        // Copied into a mutable set so the page origin can be added without touching
        // allowedOriginPatterns.
        val rules = OriginPatterns.toWebMessageListenerRules(allowedOriginPatterns).toMutableSet()
        // A null pageUrl, or one where originOf returns null, leaves only the static rules.
        pageUrl?.let { url ->
            OriginPatterns.originOf(url)?.let(rules::add)
        }
        return rules
    }
}
