/*
 * Shows app-wide transient messages as a centered toast, and wraps screen content in a full-size
 * box. AppScaffold draws its content first, then places the snackbar host in a second full-size
 * box above it, so the toast overlays the screen. AppSnackbarHost reads currentMessage from an
 * AppSnackbarHostState: a non-null value fades the toast in, and null fades it out. The state
 * object is remembered by rememberAppSnackbarHostState and passed from the scaffold to the host.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.lib.ui.interaction.dismissKeyboardOnTap
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Milliseconds used by both the fade-in and fade-out tweens, so a toast appears and disappears
 * over the same 200 ms.
 */
private const val ToastFadeMillis = 200

@Composable
fun rememberAppSnackbarHostState(): AppSnackbarHostState {
    // remember keeps the same state object across recompositions, so messages posted to it are not
    // lost when the caller recomposes.
    return remember { AppSnackbarHostState() }
}

@Composable
fun AppSnackbarHost(
    state: AppSnackbarHostState,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    val dark = AppTheme.isDark
    val typography = AppTheme.typography

    val shape = ContinuousRoundedCornerShape(8.dp)
    // In dark theme the toast uses the card color and gets a border below; in light theme it uses
    // the primary text color at 92% alpha, inverting the page so the toast stands out.
    val toastContainerColor = if (dark) colors.screen.card else colors.text.primary.copy(alpha = 0.92f)
    val toastContentColor = if (dark) colors.text.primary else colors.text.onPrimary
    val message = state.currentMessage

    // Keep the most recent non-null message so the fade-out
    // animates with the last-displayed content instead of collapsing instantly
    // when AnimatedVisibility flips to invisible.
    var visibleMessage by remember { mutableStateOf("") }
    // This runs after each successful composition. If message goes from "A" to null,
    // visibleMessage stays "A"; if it goes from "A" to "B", it becomes "B".
    SideEffect {
        if (message != null) {
            visibleMessage = message
        }
    }

    // The caller's modifier follows fillMaxSize, so it can add padding or offsets while the box
    // still spans its space and centers the toast.
    Box(
        modifier = Modifier.fillMaxSize().then(modifier),
        contentAlignment = Alignment.Center,
    ) {
        AnimatedVisibility(
            visible = message != null,
            enter = fadeIn(animationSpec = tween(durationMillis = ToastFadeMillis)),
            exit = fadeOut(animationSpec = tween(durationMillis = ToastFadeMillis)),
        ) {
            val toastStyle = typography.bodyMedium
            // Modifier order matters here. The outer horizontal padding keeps the toast off the
            // screen edges. The clip, border and background all follow the same rounded shape. The
            // inner 10 dp padding spaces the text from that edge, and widthIn caps the toast at
            // 320 dp so long messages wrap.
            AppText(
                text = visibleMessage,
                modifier = Modifier
                    .widthIn(max = 320.dp)
                    .padding(horizontal = AppSpacing.base)
                    .clip(shape)
                    .then(if (dark) Modifier.border(1.dp, colors.border.subtle, shape) else Modifier)
                    .background(toastContainerColor)
                    .padding(10.dp),
                style = toastStyle,
                color = toastContentColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * アプリ共通の Scaffold ラッパ。
 *
 * 標準 Scaffold との違い:
 * - SnackbarHostState の代わりに AppSnackbarHostState を使用
 * - snackbarHost のデフォルトで画面中央の AppSnackbarHost を指定
 * - 背景色のデフォルトにアプリのパレットの screen.page を適用
 * - タップでキーボードを閉じる
 * - content は `content: @Composable (PaddingValues) -> Unit` の形で、常にゼロの PaddingValues を受け取る
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    snackbarHostState: AppSnackbarHostState = rememberAppSnackbarHostState(),
    snackbarHost: @Composable (AppSnackbarHostState) -> Unit = { AppSnackbarHost(it) },
    containerColor: Color = AppTheme.colors.screen.page,
    applyImePadding: Boolean = true,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The background comes before imePadding, so the container color still fills the area behind
    // the keyboard while the content and toast area shrink above it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(containerColor)
            .then(if (applyImePadding) Modifier.imePadding() else Modifier)
            .dismissKeyboardOnTap(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The content always receives zero padding, so system-bar insets are left to the content
        // itself.
        content(PaddingValues(0.dp))
        // This box is composed after the content, so the host draws on top of it, and fillMaxSize
        // gives AppSnackbarHost the whole area to center in.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            snackbarHost(snackbarHostState)
        }
    }
}
