/*
 * Hosts an Android WebView inside Compose, creating and configuring it once in the AndroidView
 * factory and reconciling it with new inputs on each update. A WebViewClient reports load state
 * through onStateChange, injects the shim through the shared BridgeAttachment, and routes every
 * URL override through config.navigationPolicy. The optional controller gets lambdas bound to the
 * live WebView. Those lambdas are cleared again in onRelease before the view is destroyed. A view
 * tag holds the current content key, so content is reloaded only when that key changes.
 */
package com.syrolin.lib.web.view

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.syrolin.lib.web.policy.NavigationDecision
import com.syrolin.lib.web.policy.NavigationRequest

/** View tag key under which the key of the currently loaded content is stored. */
private const val CONTENT_TAG_KEY = 2131427329

/**
 * Android app runtime WebView composable.
 *
 * Uses module-private [WebViewController] internals to access the Android WebView primitive
 * without expanding the public API surface of the `lib-web` library.
 */
@Composable
public actual fun AppWebView(
    content: WebContent,
    config: WebViewConfig,
    modifier: Modifier,
    controller: WebViewController?,
    onStateChange: (WebViewState) -> Unit,
    onHandOffScheme: (String) -> Unit,
    onOpenExternal: (String) -> Unit,
) {
    // Recomputed only when content changes; update compares it with the view tag to decide whether
    // to reload.
    val contentKey = remember(content) { content.contentKey() }
    // One instance survives recomposition and is shared by the factory, update, onRelease and the
    // dispose effect.
    val attachment = remember { BridgeAttachment() }

    // Release the bridge when this composable leaves composition.
    DisposableEffect(Unit) { onDispose { attachment.detach() } }

    // update also runs right after factory, so bindController, attachIfNeeded and applyUserAgent
    // run twice at creation. No second load happens because the tag already matches.
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            WebView(ctx).apply {
                // These settings are read only in the factory, so they reflect the config seen
                // when the view was created.
                settings.javaScriptEnabled = config.javaScriptEnabled
                settings.domStorageEnabled = config.domStorageEnabled
                // Applied before the first load so the initial request already carries any suffix.
                applyUserAgent(config)

                // This client is built once in the factory, so it keeps the config, onStateChange
                // and handler values captured at creation.
                webViewClient =
                    object : WebViewClient() {
                        // Inject the shim on the earliest page lifecycle event.
                        override fun onPageStarted(
                            view: WebView?,
                            url: String?,
                            favicon: Bitmap?,
                        ) {
                            // A null view skips injection, but state is still published, with an
                            // empty title and url.
                            view?.let { attachment.injectShimIfNeeded(it) }
                            publishState(view, onStateChange, isLoading = true, progress = 0f)
                        }

                        override fun onPageFinished(
                            view: WebView?,
                            url: String?,
                        ) {
                            // Idempotent safety net; primary injection happens in onPageStarted.
                            view?.let { attachment.injectShimIfNeeded(it) }
                            publishState(view, onStateChange, isLoading = false, progress = 1f)
                        }

                        // Subresource failures are ignored, so a failed image or script does not
                        // mark the page as failed.
                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?,
                        ) {
                            if (request?.isForMainFrame == true) {
                                publishState(
                                    view,
                                    onStateChange,
                                    isLoading = false,
                                    progress = 1f,
                                    error = error?.description?.toString(),
                                )
                            }
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?,
                        ): Boolean {
                            // A null request or url becomes "". Returning false for a blank value
                            // lets WebView load normally.
                            val uri = request?.url?.toString().orEmpty()
                            if (uri.isBlank()) return false
                            // Returning true cancels WebView's own navigation, and false lets it
                            // proceed.
                            return when (
                                val decision =
                                    config.navigationPolicy.decide(
                                        NavigationRequest(
                                            url = uri,
                                            isMainFrame = request?.isForMainFrame == true,
                                            isRedirect = request?.isRedirect == true,
                                        ),
                                    )
                            ) {
                                NavigationDecision.Allow -> false
                                NavigationDecision.Block -> true
                                // The external handler receives the requested URL, while
                                // HandOffScheme forwards decision.uri, which may differ.
                                NavigationDecision.OpenExternal -> {
                                    onOpenExternal(uri)
                                    true
                                }
                                is NavigationDecision.HandOffScheme -> {
                                    onHandOffScheme(decision.uri)
                                    true
                                }
                            }
                        }
                    }

                // The controller is bound before the first load, so its lambdas work from the
                // start.
                bindController(controller, webView = this, config = config)
                // Attach the bridge once per WebView.
                attachment.attachIfNeeded(this, config)
                // The tag is set before loading, so the update that follows creation sees a
                // matching key.
                setTag(CONTENT_TAG_KEY, contentKey)
                loadWebContent(content)
            }
        },
        update = { webView ->
            // Re-bind when recomposed (controller instance or content may change).
            bindController(controller, webView, config)
            attachment.attachIfNeeded(webView, config)
            webView.applyUserAgent(config)
            if (webView.getTag(CONTENT_TAG_KEY) as? String != contentKey) {
                // For example, if content switches from a Url to an Html with a different key, the
                // tag is updated and loadDataWithBaseURL runs.
                webView.setTag(CONTENT_TAG_KEY, contentKey)
                webView.loadWebContent(content)
            }
        },
        onRelease = { webView ->
            controller?.goBackImpl = null
            controller?.goForwardImpl = null
            controller?.reloadImpl = null
            controller?.canGoBackProvider = null
            controller?.canGoForwardProvider = null
            attachment.detach()
            webView.destroy()
        },
    )
}

/**
 * A non-null provider result wins over userAgentSuffix. A blank or missing suffix returns early
 * and leaves the current user agent untouched.
 */
private fun WebView.applyUserAgent(config: WebViewConfig) {
    val suffix = config.userAgentSuffixProvider?.invoke() ?: config.userAgentSuffix
    val normalized = suffix?.trim().orEmpty()
    if (normalized.isEmpty()) return

    // The default agent is fetched once and cached. The suffix is then always appended to that
    // default, not to the current string, so repeated calls do not stack suffixes.
    val base =
        WebViewUserAgent.rememberedDefault
            ?: WebSettings.getDefaultUserAgent(context).also(WebViewUserAgent::rememberDefault)
    settings.userAgentString = WebViewUserAgent.appended(base, normalized)
}

/**
 * A null view yields empty title and url and false for both history flags.
 */
private fun publishState(
    view: WebView?,
    onStateChange: (WebViewState) -> Unit,
    isLoading: Boolean,
    progress: Float,
    error: String? = null,
) {
    onStateChange(
        WebViewState(
            isLoading = isLoading,
            progress = progress,
            title = view?.title.orEmpty(),
            url = view?.url.orEmpty(),
            canGoBack = view?.canGoBack() == true,
            canGoForward = view?.canGoForward() == true,
            error = error,
        ),
    )
}

/**
 * Each lambda captures this specific WebView, and onRelease nulls them again before destroy.
 */
private fun bindController(
    controller: WebViewController?,
    webView: WebView,
    config: WebViewConfig,
) {
    if (controller == null) return
    controller.goBackImpl = { webView.goBack() }
    controller.goForwardImpl = { webView.goForward() }
    // The user agent is reapplied before reloading so a provider-based suffix is re-evaluated.
    controller.reloadImpl =
        {
            webView.applyUserAgent(config)
            webView.reload()
        }
    controller.canGoBackProvider = { webView.canGoBack() }
    controller.canGoForwardProvider = { webView.canGoForward() }
}

/**
 * For Html, the text/html type, utf-8 encoding and baseUrl are fixed, and the history URL is null.
 */
private fun WebView.loadWebContent(content: WebContent) {
    when (content) {
        is WebContent.Url -> loadUrl(content.url)
        is WebContent.Html -> loadDataWithBaseURL(content.baseUrl, content.html, "text/html", "utf-8", null)
    }
}

/** `scheme://host` (+ `:port` when explicit) of the loaded page, or `""` if unknown. */
internal actual fun WebView.pageOrigin(): String {
    // A null or blank URL returns "" without parsing.
    val u = url?.takeIf { it.isNotBlank() } ?: return ""
    return runCatching {
        val uri = Uri.parse(u)
        // The return inside runCatching exits pageOrigin directly. A parse exception yields ""
        // through getOrDefault.
        val scheme = uri.scheme ?: return ""
        val host = uri.host ?: return ""
        val port = uri.port
        if (port == -1) "$scheme://$host" else "$scheme://$host:$port"
    }.getOrDefault("")
}
