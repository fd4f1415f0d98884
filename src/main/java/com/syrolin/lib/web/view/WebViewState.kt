package com.syrolin.lib.web.view

/**
 * 页面加载状态信息：加载中标记、进度、标题、URL、前进/后退能力与错误信息。
 */
data class WebViewState(
    val isLoading: Boolean = true,
    val progress: Float   = 0f,
    val title: String     = "",
    val url: String       = "",
    val canGoBack: Boolean      = false,
    val canGoForward: Boolean   = false,
    val error: String?    = null,
)
