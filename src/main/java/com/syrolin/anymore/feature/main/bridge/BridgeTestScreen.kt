/*
 * Hosts a web page full-screen in Compose with a self-drawn header, loading bar, slide-down menu
 * and leave confirmation, and connects the page's JavaScript bridge to native callbacks.
 * BridgeWebScreen builds a WebBridge guarded by an origin interceptor and an AnymoreBridgeHost
 * whose callbacks write into local Compose state. A DisposableEffect installs the standard APIs,
 * and on dispose it releases media and destroys the bridge. WebView state flows back through
 * onStateChange into webState, which drives the title, host label, loading bar and menu buttons.
 * Back presses and close requests go through requestClose, which shows a leave confirmation while
 * the page keeps the web bar enabled.
 */
package com.syrolin.anymore.feature.main.bridge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.web_copied
import com.syrolin.anymore.navigation.main.MainNavigationState
import com.syrolin.anymore.ui.component.AppInAppWebHeader
import com.syrolin.anymore.ui.component.AppInAppWebHeaderDivider
import com.syrolin.anymore.ui.component.AppInAppWebLoadingBar
import com.syrolin.anymore.ui.component.AppInAppWebMorePanel
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.environment.WebViewUserAgentSuffix
import com.syrolin.lib.i18n.AppLocale
import com.syrolin.lib.i18n.LocalAppLocaleController
import com.syrolin.lib.web.bridge.WebBridge
import com.syrolin.lib.web.bridge.api.BridgeOrigins
import com.syrolin.lib.web.bridge.api.installStandardApis
import com.syrolin.lib.web.policy.NavigationPolicies
import com.syrolin.lib.web.policy.OriginInterceptor
import com.syrolin.lib.web.policy.OriginPatterns
import com.syrolin.lib.web.view.AppWebView
import com.syrolin.lib.web.view.WebContent
import com.syrolin.lib.web.view.WebViewConfig
import com.syrolin.lib.web.view.WebViewController
import com.syrolin.lib.web.view.WebViewState
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import org.jetbrains.compose.resources.stringResource as composeStringResource

/**
 * 桥接测试页。
 *
 * Bridge 站内浏览壳：全屏 WebView 内自绘导航条 + 过渡菜单 + 离开确认。
 */
@Composable
fun BridgeWebScreen(
    url: String,
    navigationState: MainNavigationState,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val systemIsDark = isSystemInDarkTheme()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { AppSnackbarHostState() }
    val webViewController = remember(url) { WebViewController() }
    // Not keyed on url, so one media session lives for the whole composition; it is released in
    // the DisposableEffect's onDispose.
    val mediaSession = remember { BridgeMediaSession(context) }
    val originPatterns = BridgeOrigins.allowedOriginPatterns
    val messageRules = remember(url) { BridgeOrigins.webMessageListenerRules(url) }
    // Fallback label for the header; it is empty when the url yields no origin.
    val pageHost = remember(url) { hostOfUrl(url).orEmpty() }

    // 语种优先取应用内设置，否则回退到系统语言。
    val localeController = LocalAppLocaleController.current
    // Falls back to the system language when there is no controller or it has no locale.
    val userAgentLang = localeController?.locale?.userAgentLang ?: AppLocale.detectFromSystem().userAgentLang
    // The WebView gets a provider lambda rather than a string; it is rebuilt only when the
    // language changes.
    val userAgentSuffix = remember(userAgentLang) {
        { WebViewUserAgentSuffix.build(userAgentLang) }
    }

    // Not keyed on url, and the page can toggle it through the host's header callback, so a hidden
    // header stays hidden across url changes.
    var headerVisible by remember { mutableStateOf(true) }
    var webHeaderTitle by remember(url) { mutableStateOf<String?>(null) }
    var webState by remember(url) { mutableStateOf(WebViewState()) }
    var webBarVisible by remember { mutableStateOf(false) }
    // The most recent message from the web-bar callback; it is shown by BridgeNativeOverlays.
    var lastBridgeEvent by remember { mutableStateOf<String?>(null) }
    var showLeaveConfirm by remember { mutableStateOf(false) }
    var webMoreMenuVisible by remember { mutableStateOf(false) }
    // 供长期持有的回调读取最新值。
    val webBarVisibleState = rememberUpdatedState(webBarVisible)
    val onBackState = rememberUpdatedState(onBack)
    val currentDarkState = rememberUpdatedState(if (systemIsDark) "dark" else "light")
    // Resolved during composition because stringResource is composable; onCopyLink runs later,
    // outside composition, and reuses this value.
    val copiedMessage = composeStringResource(Res.string.web_copied)
    // The title state is replaced when the URL changes, so the host writes through this holder.
    val webHeaderTitleSetter = rememberUpdatedState<(String?) -> Unit> { titleText -> webHeaderTitle = titleText }

    // The current WebView url is preferred, and the url parameter is used while that is still
    // blank. hostOfUrl keeps only what follows "://" in the origin. If neither url gives a host,
    // the label falls back to pageHost, which may be empty.
    val pageHostLabel = hostOfUrl(webState.url.ifBlank { url }).orEmpty().ifBlank { pageHost }
    // Priority: a non-blank title set by the page through the bridge, then the WebView's document
    // title, then the host label.
    val pageTitle = webHeaderTitle?.takeIf { it.isNotBlank() } ?: webState.title.ifBlank { pageHostLabel }

    // The menu toggle lives in the header, so hiding the header also closes the menu; otherwise it
    // would stay open with no button to dismiss it.
    LaunchedEffect(headerVisible) {
        if (!headerVisible) {
            webMoreMenuVisible = false
        }
    }

    // 启用离开确认时先弹窗，否则直接返回。
    fun requestClose() {
        webMoreMenuVisible = false
        if (webBarVisibleState.value) {
            showLeaveConfirm = true
        } else {
            onBackState.value()
        }
    }

    // Every bridge gets the origin interceptor before any API is installed on it; a change in
    // originPatterns produces a new bridge and, through the keys, a new host.
    val bridge = remember(originPatterns) {
        WebBridge().apply {
            addInterceptor(OriginInterceptor(originPatterns))
        }
    }

    // The callbacks are positional; their order must match BridgeHostCallbacks' parameters. Each
    // callback writes Compose state or delegates to the media session, bridge or image saver, so a
    // page call updates the UI on the next recomposition.
    val host = remember(navigationState, context, mediaSession, bridge) {
        val appContext = context.applicationContext
        AnymoreBridgeHost(
            navigationState,
            BridgeHostCallbacks(
                appContext,
                context,
                { currentDarkState.value },
                { requestClose() },
                { titleText -> webHeaderTitleSetter.value(titleText) },
                { visible -> headerVisible = visible },
                { _, message ->
                    scope.launch { snackbarHostState.showSnackbar(message = message) }
                },
                { enabled, message ->
                    webBarVisible = enabled
                    lastBridgeEvent = message
                    // When the page disables the web bar, any pending leave dialog is dismissed,
                    // because closing no longer needs confirmation.
                    if (!enabled) showLeaveConfirm = false
                },
                { event, payload -> bridge.emitEvent(event, payload ?: JsonNull) },
                { audioUrl, looping -> mediaSession.playAudio(audioUrl, looping) },
                { videoUrl -> mediaSession.playVideo(videoUrl) },
                { imageUrl -> mediaSession.previewImage(imageUrl) },
                { mediaSession.pause() },
                { mediaSession.resume() },
                { mediaSession.stop() },
                { imageUrl -> BridgeImageSaver.saveHttpsImage(context.applicationContext, imageUrl) },
            ),
        )
    }

    // Reruns when the bridge, host or session changes, installing the APIs on the new bridge. The
    // old pair is torn down first: media is released before the bridge is destroyed.
    DisposableEffect(bridge, host, mediaSession) {
        bridge.installStandardApis(host)
        onDispose {
            mediaSession.release()
            bridge.destroy()
        }
    }

    // 返回：先关菜单，其次网页后退，最后请求关闭。
    BackHandler(enabled = true) {
        // Order matters: an open menu is closed first, then WebView history is walked back, and
        // only then is closing requested, which may show the confirmation.
        when {
            webMoreMenuVisible -> webMoreMenuVisible = false
            webViewController.getCanGoBack() -> webViewController.goBack()
            else -> requestClose()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.screen.page),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (headerVisible) {
            AppInAppWebHeader(
                title = pageTitle,
                host = pageHostLabel,
                onMoreClick = { webMoreMenuVisible = !webMoreMenuVisible },
                onCloseClick = { requestClose() },
            )
            AppInAppWebHeaderDivider()
        }

        // Shown only while loading, so the WebView shifts down by the bar's height during loads.
        if (webState.isLoading) {
            AppInAppWebLoadingBar(progress = webState.progress)
        }

        // weight(1f) gives the WebView area all height left below the header and the loading bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // onStateChange replaces webState wholesale on each update; the derived title, host
            // label and menu availability all follow from it.
            AppWebView(
                content = WebContent.Url(url),
                config = WebViewConfig(
                    javaScriptEnabled = true,
                    domStorageEnabled = true,
                    bridge = bridge,
                    bridgeAllowedOrigins = messageRules,
                    navigationPolicy = NavigationPolicies.handOffNonHttp(),
                    userAgentSuffixProvider = userAgentSuffix,
                ),
                modifier = Modifier.fillMaxSize(),
                controller = webViewController,
                onStateChange = { webState = it },
            )

            // The scrim is declared before the panel, so the panel draws above it. A tap on the
            // scrim closes the menu, and indication = null suppresses the ripple.
            androidx.compose.animation.AnimatedVisibility(
                visible = webMoreMenuVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.screen.overlay.copy(alpha = 0.35f))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                        ) { webMoreMenuVisible = false },
                )
            }

            androidx.compose.animation.AnimatedVisibility(
                visible = webMoreMenuVisible,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = slideInVertically() + fadeIn(),
                exit = slideOutVertically() + fadeOut(),
            ) {
                // Each action closes the menu before acting, so the panel never stays over the
                // page after a choice.
                AppInAppWebMorePanel(
                    canGoBack = webState.canGoBack,
                    canGoForward = webState.canGoForward,
                    onPrev = {
                        webMoreMenuVisible = false
                        webViewController.goBack()
                    },
                    onNext = {
                        webMoreMenuVisible = false
                        webViewController.goForward()
                    },
                    onRefresh = {
                        webMoreMenuVisible = false
                        // 刷新前停止媒体播放。
                        scope.launch { host.mediaStop() }
                        webViewController.reload()
                    },
                    onCopyLink = {
                        webMoreMenuVisible = false
                        val linkToCopy = webState.url.ifBlank { url }
                        copyPlainText(context, linkToCopy)
                        scope.launch {
                            // Copying happens before the launch, so the snackbar shows only after
                            // the clipboard has been written.
                            snackbarHostState.showSnackbar(message = copiedMessage)
                        }
                    },
                )
            }

            // Declared last in the Box, so snackbars draw above the WebView, the scrim and the
            // panel.
            AppSnackbarHost(
                state = snackbarHostState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
            )
        }
    }

    // 原生媒体浮层与离开确认弹窗。
    BridgeNativeOverlays(
        session = mediaSession,
        webBarVisible = webBarVisible,
        webBarMessage = lastBridgeEvent,
        leaveConfirmVisible = showLeaveConfirm,
        onLeaveConfirmDismiss = { showLeaveConfirm = false },
        onLeaveConfirmConfirm = {
            showLeaveConfirm = false
            onBackState.value()
        },
    )
}

/**
 * Returns null when OriginPatterns cannot derive an origin. Otherwise the scheme and "://" are
 * stripped; an origin without "://" is returned unchanged.
 */
private fun hostOfUrl(url: String): String? {
    val origin = OriginPatterns.originOf(url) ?: return null
    val schemeEnd = origin.indexOf("://")
    return if (schemeEnd >= 0) origin.substring(schemeEnd + 3) else origin
}

private fun copyPlainText(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces the whole primary clip with a single plain-text item labelled "bridge-web".
    clipboard.setPrimaryClip(ClipData.newPlainText("bridge-web", text))
}
