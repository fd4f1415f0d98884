package com.syrolin.lib.web.view

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.syrolin.lib.web.bridge.WebBridge
import java.lang.ref.WeakReference

internal class AndroidBridgeInterface(
    webView: WebView,
    private val bridge: WebBridge,
) {
    // Held weakly so the bridge does not keep the WebView alive.
    private val webViewRef = WeakReference(webView)

    // Called from page JavaScript; messages are treated as coming from the main frame.
    @JavascriptInterface
    fun postMessage(message: String) {
        val currentWebView = webViewRef.get() ?: return
        currentWebView.post {
            bridge.handleIncoming(
                message,
                currentWebView.pageOrigin(),
                true,
            )
        }
    }
}
