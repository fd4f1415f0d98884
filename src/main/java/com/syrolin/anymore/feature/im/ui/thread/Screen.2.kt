package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.chat_safety_tip
import anymore.feature_im.generated.resources.dismiss_safety_tip
import com.syrolin.anymore.feature.im.ui.components.ImLinkUrlHelper
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.lib.ui.platform.PlatformActions
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.web.bridge.BridgeWebLauncher
import com.syrolin.lib.web.bridge.api.BridgeOrigins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

private val SafetyTipBannerBackground = Color(0xFFFFF9E6)
private val SafetyTipBannerText = Color(0xFFB48A4D)

private fun MutableState<Boolean>.readFlag(): Boolean = value

private fun MutableState<Boolean>.writeFlag(value: Boolean) {
    this.value = value
}

private fun MutableState<String?>.readText(): String? = value

private fun MutableState<String?>.readLink(): String? = value

// Routes a tapped chat link: app deep links, blocked links, bridge pages, in-app preview or the system browser.
internal fun openChatLink(
    scope: CoroutineScope,
    platform: PlatformActions,
    linkBlockedMessage: String,
    onOpenDeepLink: suspend (String) -> Boolean,
    previewLinkState: MutableState<String?>,
    url: String,
) {
    // Trimming first means surrounding whitespace can't defeat the deep-link or allow checks, and
    // every branch gets the same trimmed URL.
    val normalizedUrl = url.trim()
    // App deep links are tested before the allow check, so they never go through isAllowed. A
    // false result from the handler shows the blocked message instead.
    if (ImLinkUrlHelper.isAppDeepLink(normalizedUrl)) {
        scope.launch {
            if (!onOpenDeepLink(normalizedUrl)) {
                platform.showShortMessage(linkBlockedMessage)
            }
        }
    } else if (!ImLinkUrlHelper.isAllowed(normalizedUrl)) {
        platform.showShortMessage(linkBlockedMessage)
    } else if (BridgeOrigins.matchesUrl(normalizedUrl) && supportsInAppChatLinkPreview()) {
        BridgeWebLauncher.open(normalizedUrl)
    } else if (supportsInAppChatLinkPreview()) {
        previewLinkState.value = normalizedUrl
    } else {
        // Any allowed link reaches this branch only when in-app preview is unsupported.
        platform.openUrl(normalizedUrl)
    }
}

private fun showChatSnackbar(scope: CoroutineScope, hostState: AppSnackbarHostState, message: String) {
    scope.launch { hostState.showMessage(message) }
}

private fun showChatSnackbarAlt(
    scope: CoroutineScope,
    hostState: AppSnackbarHostState,
    message: String,
) {
    scope.launch { hostState.showMessage(message) }
}

@Composable
private fun ChatSafetyTipBanner(
    onDismiss: () -> Unit,
) {
    // The string is read here because the semantics block below is not composable and can't call
    // stringResource.
    val dismissDescription = stringResource(Res.string.dismiss_safety_tip)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(SafetyTipBannerBackground)
            .padding(horizontal = AppSpacing.base, vertical = AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        AppText(
            text = stringResource(Res.string.chat_safety_tip),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.listMeta,
            color = SafetyTipBannerText,
        )
        // The clickable Box carries the accessibility label, so the icon inside passes a null
        // description and the label isn't announced twice.
        Box(
            modifier = Modifier
                .size(AppSize.Icon.sm)
                .semantics { contentDescription = dismissDescription }
                .uiClickable(onClick = onDismiss),
            contentAlignment = Alignment.Center,
        ) {
            AppUiGlyphIcon(
                icon = AppUiGlyph.Close,
                contentDescription = null,
                tint = SafetyTipBannerText,
                size = AppSize.Icon.sm,
            )
        }
    }
}
