/*
 * Draws a vertical scrollbar overlay for store lists and grids when the device is a desktop.
 * storeDesktopScrollbarEnabled reports the device check, and the two remember helpers wrap a
 * LazyListState or LazyGridState in a ScrollbarState. StoreDesktopScrollbar takes that state
 * inside a Box and pins a rounded track with an always-visible thumb to the end edge.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.melvaro.ScrollbarState
import com.melvaro.Thumb
import com.melvaro.ThumbVisibility
import com.melvaro.UnstyledVerticalScrollbar
import com.melvaro.rememberScrollbarState
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppCornerRadius
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.environment.DeviceType
import com.syrolin.lib.environment.Environment

private val StoreScrollbarWidth = 12.dp
private val StoreScrollbarInset = 2.dp
/**
 * Width plus end inset, 12 + 2 = 14 dp, is the horizontal space the track takes from the Box's end
 * edge.
 */
val storeDesktopScrollbarGutter = StoreScrollbarWidth + StoreScrollbarInset

fun storeDesktopScrollbarEnabled(): Boolean {
    return Environment.device.type == DeviceType.DESKTOP
}

/**
 * Both remember helpers only forward to the library's rememberScrollbarState overload for their
 * state type.
 */
@Composable
fun rememberStoreLazyListScrollbarState(listState: LazyListState): ScrollbarState {
    return rememberScrollbarState(listState)
}

@Composable
fun rememberStoreLazyGridScrollbarState(gridState: LazyGridState): ScrollbarState {
    return rememberScrollbarState(gridState)
}

@Composable
fun BoxScope.StoreDesktopScrollbar(
    scrollbarState: ScrollbarState,
    visible: Boolean,
) {
    // When not visible, nothing is composed, so no track or thumb takes space.
    if (!visible) {
        return
    }

    val colors = AppTheme.colors

    // Padding comes before fillMaxHeight, so the track spans the full height minus 2 dp at top and
    // bottom; clip comes before background, so the tint is rounded.
    UnstyledVerticalScrollbar(
        state = scrollbarState,
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = StoreScrollbarInset, top = StoreScrollbarInset, bottom = StoreScrollbarInset)
            .fillMaxHeight()
            .width(StoreScrollbarWidth)
            .clip(ContinuousRoundedCornerShape(AppCornerRadius.small))
            .background(colors.text.muted.copy(alpha = 0.16f)),
    ) {
        // Thumb matches the track's width and corners with a stronger tint, and stays shown even
        // when idle.
        Thumb(
            Modifier
                .width(StoreScrollbarWidth)
                .clip(ContinuousRoundedCornerShape(AppCornerRadius.small))
                .background(colors.text.secondary.copy(alpha = 0.85f)),
            ThumbVisibility.AlwaysVisible,
        )
    }
}
