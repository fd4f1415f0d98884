package com.syrolin.lib.web.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.webkit.WebView

@Composable
public expect fun AppWebView(
    content: WebContent,
    config: WebViewConfig,
    modifier: Modifier,
    controller: WebViewController?,
    onStateChange: (WebViewState) -> Unit,
    onHandOffScheme: (String) -> Unit = {},
    onOpenExternal: (String) -> Unit = {},
)

internal expect fun WebView.pageOrigin(): String
