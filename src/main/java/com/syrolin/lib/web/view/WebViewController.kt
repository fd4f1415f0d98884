/*
 * Exposes back, forward, reload and can-go queries by delegating to lambdas assigned to its
 * internal fields. Each field is read at call time, so an unassigned field makes actions no-ops
 * and queries return false.
 */
package com.syrolin.lib.web.view

/**
 * 供外部持有的轻量控制句柄，封装了对 [WebView] 的有限操作（前进/后退/重载）。
 *
 * 具体实现通过闭包注入，调用方无需持有 WebView 实例；未注入时各操作为空操作。
 */
class WebViewController {

    /** 由框架内部注入的操作实现。 */
    internal var goBackImpl: (() -> Unit)? = null

    internal var goForwardImpl: (() -> Unit)? = null

    internal var reloadImpl: (() -> Unit)? = null

    internal var canGoBackProvider: (() -> Boolean)? = null

    internal var canGoForwardProvider: (() -> Boolean)? = null

    fun goBack() {
        goBackImpl?.invoke()
    }

    fun goForward() {
        goForwardImpl?.invoke()
    }

    fun reload() {
        reloadImpl?.invoke()
    }

    /** 未注入提供者时返回 false。 */
    fun getCanGoBack(): Boolean = canGoBackProvider?.invoke() == true

    /**
     * As with getCanGoBack, a null provider yields false.
     */
    fun getCanGoForward(): Boolean = canGoForwardProvider?.invoke() == true
}
