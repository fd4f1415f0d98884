package com.syrolin.lib.web.view

import com.syrolin.lib.web.bridge.WebBridge
import com.syrolin.lib.web.policy.NavigationPolicies
import com.syrolin.lib.web.policy.NavigationPolicy

/**
 * [WebViewHost] 的能力配置。所有字段均有默认值。
 *
 * - [javaScriptEnabled] 默认 false，必须显式开启。
 * - [domStorageEnabled] 默认 false。
 * - [bridge] 默认 null，无桥时不注册任何桥接口。
 * - [bridgeAllowedOrigins] 默认空集合；为空时不附加桥。
 *   同时用作 WebMessageListener 与 documentStartScript 的 allowedOriginRules；
 *   仅当 [javaScriptEnabled] 且 [bridge] 非空时生效。
 * - [navigationPolicy] 默认 [NavigationPolicies.blockAll]。
 */
data class WebViewConfig(
    val javaScriptEnabled: Boolean = false,
    val domStorageEnabled: Boolean = false,
    val bridge: WebBridge? = null,
    val bridgeAllowedOrigins: Set<String> = emptySet(),
    val navigationPolicy: NavigationPolicy = NavigationPolicies.blockAll(),
    val userAgentSuffix: String? = null,
    /**
     * 懒加载 UA 后缀提供者。
     */
    val userAgentSuffixProvider: (() -> String?)? = null,
)
