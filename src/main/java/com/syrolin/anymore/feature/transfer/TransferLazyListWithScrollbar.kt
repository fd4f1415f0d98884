/*
 * Shows a lazy column that fills its box and lays a thin, always-visible scrollbar over its end
 * edge, but only while the list can scroll. The scrollbar state comes from the same LazyListState
 * the column uses, so the thumb follows the list position. Callers supply the items through the
 * LazyListScope content lambda and may hoist the state to control scrolling themselves.
 */
package com.syrolin.anymore.feature.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.melvaro.Thumb
import com.melvaro.ThumbVisibility
import com.melvaro.UnstyledVerticalScrollbar
import com.melvaro.rememberScrollbarState
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppCornerRadius
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Both the track and the thumb use this width, so the thumb fills the track exactly.
 */
private val TransferScrollbarWidth = 4.dp

@Composable
internal fun TransferLazyListWithScrollbar(
    listState: LazyListState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: LazyListScope.() -> Unit,
) {
    val colors = AppTheme.colors
    val scrollbarState = rememberScrollbarState(listState)
    // derivedStateOf recomposes only when this boolean flips, not on every scroll offset change.
    // When all content fits, both flags are false and the scrollbar is removed.
    val canScroll by remember {
        derivedStateOf { listState.canScrollForward || listState.canScrollBackward }
    }

    Box(modifier = modifier) {
        LazyColumn(
            state = listState,
            contentPadding = contentPadding,
            modifier = Modifier.fillMaxSize(),
            content = content,
        )
        if (canScroll) {
            // It is drawn after the column in the same Box, so it sits on top of the list content.
            // It is inset by xxs at the top, end and bottom.
            UnstyledVerticalScrollbar(
                state = scrollbarState,
                modifier =
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(top = AppSpacing.xxs, end = AppSpacing.xxs, bottom = AppSpacing.xxs)
                        .fillMaxHeight()
                        .width(TransferScrollbarWidth),
            ) {
                Thumb(
                    visibility = ThumbVisibility.AlwaysVisible,
                    modifier =
                        Modifier
                            .width(TransferScrollbarWidth)
                            .clip(ContinuousRoundedCornerShape(AppCornerRadius.medium))
                            .background(colors.text.muted.copy(alpha = 0.4f)),
                )
            }
        }
    }
}
