/*
 * Shows an Android full-screen preview of a chat link in an embedded web view, with a header,
 * loading indicators, an overflow panel and a snackbar. ChatLinkPreviewHost keeps the web view's
 * latest reported state in Compose state and builds the header title and host from it, falling
 * back to the original URL. Back presses, header buttons and panel actions share one showMorePanel
 * flag and one remembered controller. Copying a link goes through copyPlainText and then a
 * snackbar; hostOfUrl turns an origin into a display host.
 */
package com.syrolin.anymore.feature.im.ui.thread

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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.web_copied
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppInAppWebHeader
import com.syrolin.anymore.ui.component.AppInAppWebHeaderDivider
import com.syrolin.anymore.ui.component.AppInAppWebLoadingBar
import com.syrolin.anymore.ui.component.AppInAppWebMorePanel
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.environment.WebViewUserAgentSuffix
import com.syrolin.lib.web.policy.NavigationPolicies
import com.syrolin.lib.web.policy.OriginPatterns
import com.syrolin.lib.web.view.AppWebView
import com.syrolin.lib.web.view.WebContent
import com.syrolin.lib.web.view.WebViewConfig
import com.syrolin.lib.web.view.WebViewController
import com.syrolin.lib.web.view.WebViewState
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * 会话内链接预览：使用全局 in-app WebView [com.syrolin.lib.web.view.AppWebView]（自定义 UA 后缀，非 HTTP 链接交由外部处理）。
 */
@Composable
internal actual fun ChatLinkPreviewHost(url: String?, onDismiss: () -> Unit) {
    // A null or blank URL renders nothing and registers no back handler, so any dismissal then has
    // to come from the caller.
    if (url.isNullOrBlank()) return
    val colors = AppTheme.colors
    val context = LocalContext.current
    val platformActions = rememberPlatformActions()
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { AppSnackbarHostState() }
    // The controller and web state are keyed on url, so a new link gets a fresh controller and
    // empty state. The panel flag is not keyed and survives a URL change.
    val controller = remember(url) { WebViewController() }
    var webViewState by remember(url) { mutableStateOf(WebViewState()) }
    var showMorePanel by remember { mutableStateOf(false) }
    val userAgentSuffix = remember { WebViewUserAgentSuffix.build() }
    val fallbackTitle = remember(url) { hostOfUrl(url).orEmpty() }
    val copiedText = stringResource(Res.string.web_copied)

    // Before the page reports a URL, webViewState.url is blank and the host comes from the
    // original url; after a redirect the header follows the current page's host. The title falls
    // back to that host, and the host falls back to fallbackTitle.
    val displayHost = hostOfUrl(webViewState.url.ifBlank { url }).orEmpty()
    val headerSubtitle = displayHost.ifBlank { fallbackTitle }
    val headerTitle = webViewState.title.ifBlank { headerSubtitle }

    // 返回：先收起更多面板，其次网页内后退，最后关闭预览
    val handleBack = remember(controller, onDismiss) {
        {
            // The flag is read through its state delegate on every call, so the lambda sees the
            // current panel state even though it is remembered only on controller and onDismiss.
            // Back history is asked of the controller directly, not of the last reported state.
            when {
                showMorePanel -> showMorePanel = false
                controller.getCanGoBack() -> controller.goBack()
                else -> onDismiss()
            }
        }
    }
    BackHandler(onBack = handleBack)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.screen.page),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Close clears the panel flag before dismissing, so the panel is not left open in the
        // state this composable keeps.
        AppInAppWebHeader(
            title = headerTitle,
            host = headerSubtitle,
            onMoreClick = { showMorePanel = !showMorePanel },
            onCloseClick = {
                showMorePanel = false
                onDismiss()
            },
        )
        AppInAppWebHeaderDivider()

        if (webViewState.isLoading) AppInAppWebLoadingBar(progress = webViewState.progress)

        // weight(1f) gives the web area all the height left below the header, divider and optional
        // loading bar.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Content stays on the original url; in-page navigation comes back only through
            // onStateChange, which replaces the whole state. Scheme hand-off and external opening
            // both go to the same platform openUrl action.
            AppWebView(
                content = WebContent.Url(url),
                config = WebViewConfig(
                    navigationPolicy = NavigationPolicies.handOffNonHttp(),
                    userAgentSuffix = userAgentSuffix,
                ),
                controller = controller,
                onStateChange = { state ->
                    webViewState = state
                },
                modifier = Modifier.fillMaxSize(),
                onHandOffScheme = platformActions.openUrl,
                onOpenExternal = platformActions.openUrl,
            )

            // The explicit Column receiver picks the ColumnScope overload of AnimatedVisibility,
            // because the Column and Box scopes are both implicit receivers here. The scrim fades
            // in, and tapping it closes the panel without a ripple.
            this@Column.AnimatedVisibility(
                visible = showMorePanel,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                val scrimInteractionSource = remember { MutableInteractionSource() }
                val closeMorePanel = remember { { showMorePanel = false } }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(colors.screen.overlay.copy(alpha = 0.35f))
                        .clickable(
                            interactionSource = scrimInteractionSource,
                            indication = null,
                            onClick = closeMorePanel,
                        ),
                )
            }
            // Declared after the scrim, so the panel draws above it and takes taps first; Box
            // alignment pins it to the top centre.
            this@Column.AnimatedVisibility(
                visible = showMorePanel,
                modifier = Modifier.align(Alignment.TopCenter),
                enter = slideInVertically() + fadeIn(),
                exit = slideOutVertically() + fadeOut(),
            ) {
                // Every panel action closes the panel before it acts on the controller.
                val performGoBack = remember(controller) {
                    {
                        showMorePanel = false
                        controller.goBack()
                    }
                }
                val performForward = remember(controller) {
                    {
                        showMorePanel = false
                        controller.goForward()
                    }
                }
                val performReload = remember(controller) {
                    {
                        showMorePanel = false
                        controller.reload()
                    }
                }
                // Keyed on webViewState so the copied link is the current page's URL, or the
                // original url while the page has reported none.
                val performCopyLink: () -> Unit = remember(context, webViewState, url, scope, copiedText) {
                    {
                        showMorePanel = false
                        val target = webViewState.url.ifBlank { url }
                        copyPlainText(context, target)
                        // The snackbar runs in the composition's coroutine scope, so it is
                        // cancelled if the preview leaves composition.
                        scope.launch { snackbarHostState.showSnackbar(copiedText) }
                    }
                }
                AppInAppWebMorePanel(
                    canGoBack = webViewState.canGoBack,
                    canGoForward = webViewState.canGoForward,
                    onPrev = performGoBack,
                    onNext = performForward,
                    onRefresh = performReload,
                    onCopyLink = performCopyLink,
                )
            }
            // A non-blank error replaces the centred spinner; the spinner shows only while loading
            // with no error.
            val loadError = webViewState.error
            if (!loadError.isNullOrBlank()) {
                AppText(
                    text = loadError,
                    modifier = Modifier.align(Alignment.Center).padding(24.dp),
                    style = AppFont.callout,
                    color = colors.text.secondary,
                )
            } else if (webViewState.isLoading) {
                AppCircularProgress(modifier = Modifier.align(Alignment.Center))
            }

            // Declared last in the Box, so snackbars draw above the web view, scrim and panel.
            AppSnackbarHost(
                state = snackbarHostState,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
            )
        }
    }
}

private fun hostOfUrl(url: String): String? {
    val origin = OriginPatterns.originOf(url) ?: return null
    val scheme = origin.indexOf("://")
    return if (scheme >= 0) origin.substring(scheme + 3) else origin
}

private fun copyPlainText(context: Context, text: String) {
    // The unchecked cast throws if the service is not a ClipboardManager. The clip is labelled
    // "chat-link" and replaces the current primary clip.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("chat-link", text))
}

internal actual fun supportsInAppChatLinkPreview(): Boolean = true
