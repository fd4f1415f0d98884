package com.syrolin.lib.web.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.webkit.WebView
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions

@Composable
public expect fun AppWebView(
    content: WebContent,
    config: WebViewConfig,
    modifier: Modifier,
    controller: WebViewController?,
    onStateChange: (WebViewState) -> Unit,
    onHandOffScheme: (String) -> Unit = rememberPlatformActions().openUrl,
    onOpenExternal: (String) -> Unit = rememberPlatformActions().openUrl,
)

internal expect fun WebView.pageOrigin(): String
