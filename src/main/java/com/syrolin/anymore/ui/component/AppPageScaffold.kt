/*
 * Builds the standard page layout on top of AppScaffold: a full-size column with the themed page
 * background and optional aurora, the top bar, a body that takes the remaining height, and the
 * bottom bar. The body's maximum width comes from the AppPageWidth tier via maxWidth, and Full
 * falls back to the theme's content width. A full-width outer box positions a width-capped inner
 * box by contentAlignment. Scrolling and tap-to-dismiss-keyboard apply only to that inner box, so
 * the bars stay fixed while the body scrolls.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.interaction.dismissKeyboardOnTap
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.theme.AppLayout
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Anymore 业务页面脚手架：在通用 [AppScaffold] 之外封装页面结构。
 *
 * [showAurora] / [scrollable] / [contentWidth] 三项开关分别控制页面背景氛围光、
 * 正文整体纵向滚动、以及限制正文最大宽度。
 */
@Composable
fun AppPageScaffold(
    modifier: Modifier = Modifier,
    snackbarHostState: AppSnackbarHostState = rememberAppSnackbarHostState(),
    snackbarHost: @Composable (AppSnackbarHostState) -> Unit = { AppSnackbarHost(it) },
    showAurora: Boolean = false,
    scrollable: Boolean = false,
    scrollState: ScrollState? = null,
    contentWidth: AppPageWidth = AppPageWidth.Full,
    contentAlignment: Alignment = Alignment.TopCenter,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = AppTheme.layout.contentGutter,
        vertical = AppSpacing.base,
    ),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    val layout: AppLayout = AppTheme.layout
    // Full yields Dp.Unspecified, which the next line replaces with layout.contentMaxWidth, so
    // Full is capped by the theme rather than left unbounded.
    val limitedWidth: Dp = contentWidth.maxWidth()
    // 未指定宽度档位时回退到布局的最大内容宽度
    val resolvedMaxWidth: Dp = if (limitedWidth == Dp.Unspecified) layout.contentMaxWidth else limitedWidth

    AppScaffold(
        modifier = modifier,
        snackbarHostState = snackbarHostState,
        snackbarHost = snackbarHost,
        containerColor = AppTheme.colors.screen.page,
    ) { _ ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .appScreenBackground(showAurora = showAurora),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            topBar()

            // Falls back to a scroll state remembered here when the caller passes none; passing
            // one lets the caller read or drive the position.
            val resolvedScrollState = scrollState ?: rememberScrollState()
            val scrollModifier = if (scrollable) {
                // Applied before the width cap and padding, so the padded, capped column scrolls
                // as one unit; tap-to-dismiss applies whether or not scrolling is on.
                Modifier.verticalScroll(resolvedScrollState).dismissKeyboardOnTap()
            } else {
                Modifier.dismissKeyboardOnTap()
            }

            // weight(1f) gives the body all height left after topBar and bottomBar are measured,
            // keeping both bars pinned.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = contentAlignment,
            ) {
                Box(
                    modifier = Modifier
                        .then(scrollModifier)
                        .then(
                            if (resolvedMaxWidth != Dp.Unspecified) {
                                // widthIn before fillMaxWidth means fill up to the cap: with Form
                                // on a 900dp-wide area the box is 520dp and placed by
                                // contentAlignment, while on a 400dp area it fills all 400dp.
                                Modifier.widthIn(max = resolvedMaxWidth)
                            } else {
                                Modifier
                            },
                        )
                        .fillMaxWidth()
                        .padding(contentPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    content(contentPadding)
                }
            }

            bottomBar()
        }
    }
}

/** Anymore 业务页面各宽度档位对应的最大内容宽度。 */
internal fun AppPageWidth.maxWidth(): Dp = when (this) {
    // Each tier maps to a fixed dp cap that does not depend on the theme.
    AppPageWidth.Form -> 520.dp
    AppPageWidth.Standard -> 640.dp
    AppPageWidth.Wide -> 820.dp
    // Full 不指定宽度，沿用品牌布局的最大内容宽度。
    AppPageWidth.Full -> Dp.Unspecified
}
