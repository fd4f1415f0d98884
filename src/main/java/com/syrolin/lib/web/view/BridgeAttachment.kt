/*
 * Binds one WebBridge to one WebView at a time and later tears the binding down. When the web
 * message listener is supported, messages arrive through a listener limited to the allowed
 * origins; otherwise a JavaScript interface object is added. attachIfNeeded fills the shared
 * fields. detach reads them to undo what was registered and then resets them. injectShimIfNeeded
 * checks the same fields, so it only evaluates the shim after attachIfNeeded bound this WebView
 * and no document-start script was registered.
 */
package com.syrolin.lib.web.view

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.ScriptHandler
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.syrolin.lib.web.bridge.WebBridge
import com.syrolin.lib.web.bridge.bridgeShimScript

/**
 * 原生桥的生命周期与消息链路管理器，集中持有 [WebBridge] 的绑定状态
 * （attachedWebView、bridge、fallbackInterface、usesDocumentStartScript）。
 *
 * 能力分发原则：
 * - 主通道：WebMessageListener + allowedOriginRules
 * - shim：支持时通过 addDocumentStartJavaScript 注入，否则由 [injectShimIfNeeded] 手动注入
 * - 兜底：AndroidBridgeInterface（不支持 WebMessageListener 时降级）
 *
 * 收包端以 sourceOrigin 作为来源交给 [WebBridge.handleIncoming]。
 */
internal class BridgeAttachment {

    private var attachedWebView: WebView? = null
    private var bridge: WebBridge? = null
    private var fallbackInterface: AndroidBridgeInterface? = null
    /**
     * True only when a document-start script was registered; while it is set, injectShimIfNeeded
     * does nothing.
     */
    private var usesDocumentStartScript: Boolean = false
    /**
     * Kept so that detach can remove the document-start script; stays null on the other paths.
     */
    private var documentStartScript: ScriptHandler? = null

    /**
     * 根据 [config] 决定是否附加桥链路；无桥、未开启 JS 或允许来源为空时 detach 清理旧连接。
     *
     * 同一个 [WebView] 且 bridge 未变化时直接 return，不重复注册；
     * 只有首次 attach、WebView 变化或 bridge 实例被替换时才走注册流程。
     */
    fun attachIfNeeded(webView: WebView, config: WebViewConfig) {
        val incomingBridge = config.bridge
        // Detaching here means that turning the bridge off in config removes a binding made by an
        // earlier call.
        if (incomingBridge == null || !config.javaScriptEnabled || config.bridgeAllowedOrigins.isEmpty()) {
            detach()
            return
        }

        // 同 WebView + 同 bridge 时跳过重复 attach
        if (attachedWebView === webView && bridge === incomingBridge) {
            return
        }

        // 需要重新 attach（首次、WebView 变化、或 bridge 实例被替换）
        detach()

        attachedWebView = webView
        bridge = incomingBridge
        // Outgoing scripts are posted to the WebView, so they are evaluated on its thread no
        // matter which thread the bridge calls from.
        incomingBridge.attach { script ->
            webView.post { webView.evaluateJavascript(script, null) }
        }
        val effectiveOrigins = config.bridgeAllowedOrigins.toSet()

        if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
            // 注册接收监听，来源范围由 allowedOriginRules 限定，收到的消息连同来源交给 handleIncoming。
            WebViewCompat.addWebMessageListener(
                webView,
                "NativeBridgeHost",
                effectiveOrigins
            ) { _: WebView, message: WebMessageCompat, sourceOrigin: Uri, isMainFrame: Boolean, _: JavaScriptReplyProxy ->
                val payload = message.data ?: return@addWebMessageListener
                val rawOrigin = sourceOrigin.toString().trimEnd('/')
                incomingBridge.handleIncoming(payload, rawOrigin, isMainFrame)
            }

            // 文档级脚本注入：支持时在每个文档开始前自动注入桥壳
            if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
                usesDocumentStartScript = true
                documentStartScript = WebViewCompat.addDocumentStartJavaScript(
                    webView,
                    bridgeShimScript(),
                    effectiveOrigins
                )
            } else {
                usesDocumentStartScript = false
            }
        } else {
            usesDocumentStartScript = false
            // 降级：追加 addJavascriptInterface 兜底
            val fallback = AndroidBridgeInterface(webView, incomingBridge)
            fallbackInterface = fallback
            // Both paths use the name "NativeBridgeHost", and detach removes the listener and the
            // interface by that name.
            webView.addJavascriptInterface(fallback, "NativeBridgeHost")
        }
    }

    /**
     * 手动注入 shim。
     *
     * 若已通过 [WebViewCompat.addDocumentStartJavaScript] 自动注入，则不重复注入。
     */
    fun injectShimIfNeeded(webView: WebView) {
        // 只有当 attachedWebView 与当前 WebView 一致，且当前路径下未走 documentStartScript
        // 时才需要手动注入 shim。
        if (attachedWebView === webView && bridge != null && !usesDocumentStartScript) {
            // Evaluated again on every qualifying call, so it runs once per call for the current
            // page.
            webView.evaluateJavascript(bridgeShimScript(), null)
        }
    }

    /**
     * Does nothing harmful when nothing is attached, because each step checks for null. The bridge
     * is detached first, and each removal is wrapped in runCatching.
     */
    fun detach() {
        val webView = attachedWebView
        val currentBridge = bridge

        currentBridge?.detach()

        documentStartScript?.let { handler -> runCatching { handler.remove() } }
        documentStartScript = null

        if (webView != null) {
            // 移除过程可能抛异常，用 runCatching 兜底，避免阻塞后续清理。
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
                runCatching { WebViewCompat.removeWebMessageListener(webView, "NativeBridgeHost") }
            }
            if (fallbackInterface != null) {
                runCatching { webView.removeJavascriptInterface("NativeBridgeHost") }
            }
        }

        // The fields are reset even if a removal above failed, so the next attach starts clean.
        attachedWebView = null
        bridge = null
        fallbackInterface = null
        usesDocumentStartScript = false
    }
}
