// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: scrollbars whose thumb follows
// a scroll state (a ScrollState, a LazyListState or a LazyGridState) and scrolls it when dragged.
package com.melvaro

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset

/** Where the viewport is, in pixels: its start within the content, its own length, the content's. */
internal class ScrollMetrics(val offset: Float, val viewport: Float, val content: Float)

/** A scroll state as a scrollbar sees it. */
class ScrollbarState internal constructor(
    internal val scrollable: ScrollableState,
    internal val metrics: () -> ScrollMetrics,
)

@Composable
fun rememberScrollbarState(scrollState: ScrollState): ScrollbarState = remember(scrollState) {
    ScrollbarState(scrollState) {
        val viewport = scrollState.viewportSize.toFloat()
        ScrollMetrics(scrollState.value.toFloat(), viewport, viewport + scrollState.maxValue)
    }
}

@Composable
fun rememberScrollbarState(listState: LazyListState): ScrollbarState = remember(listState) {
    ScrollbarState(listState) {
        val info = listState.layoutInfo
        val items = info.visibleItemsInfo
        lazyMetrics(
            items.firstOrNull()?.offset, items.lastOrNull()?.let { it.offset + it.size }, items.size,
            info.totalItemsCount, listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset,
            (info.viewportEndOffset - info.viewportStartOffset).toFloat(),
        )
    }
}

@Composable
fun rememberScrollbarState(gridState: LazyGridState): ScrollbarState = remember(gridState) {
    ScrollbarState(gridState) {
        val info = gridState.layoutInfo
        val items = info.visibleItemsInfo
        val vertical = info.orientation == Orientation.Vertical
        fun start(i: Int) = items[i].offset.let { if (vertical) it.y else it.x }
        fun end(i: Int) = start(i) + items[i].size.let { if (vertical) it.height else it.width }
        lazyMetrics(
            items.indices.minOfOrNull(::start), items.indices.maxOfOrNull(::end), items.size,
            info.totalItemsCount, gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset,
            (info.viewportEndOffset - info.viewportStartOffset).toFloat(),
        )
    }
}

/**
 * Lazy content is measured only where it shows: each item is taken to span the visible items'
 * extent divided by their count (in a grid, a line shared by its items).
 */
private fun lazyMetrics(
    visibleStart: Int?,
    visibleEnd: Int?,
    visibleCount: Int,
    totalCount: Int,
    firstIndex: Int,
    firstOffset: Int,
    viewport: Float,
): ScrollMetrics {
    if (visibleStart == null || visibleEnd == null || visibleCount == 0) return ScrollMetrics(0f, viewport, viewport)
    val perItem = (visibleEnd - visibleStart).toFloat() / visibleCount
    return ScrollMetrics(firstIndex * perItem + firstOffset, viewport, maxOf(totalCount * perItem, viewport))
}

/** When a scrollbar's thumb shows: the app asks for it at all times only. */
enum class ThumbVisibility { AlwaysVisible }

/** The inside of a scrollbar, where its [Thumb] goes. */
class ScrollbarScope internal constructor(
    internal val state: ScrollbarState,
    internal val orientation: Orientation,
    internal val trackLength: Float,
)

@Composable
fun UnstyledVerticalScrollbar(state: ScrollbarState, modifier: Modifier = Modifier, content: @Composable ScrollbarScope.() -> Unit) =
    Scrollbar(state, Orientation.Vertical, modifier, content)

@Composable
fun UnstyledHorizontalScrollbar(state: ScrollbarState, modifier: Modifier = Modifier, content: @Composable ScrollbarScope.() -> Unit) =
    Scrollbar(state, Orientation.Horizontal, modifier, content)

@Composable
private fun Scrollbar(state: ScrollbarState, orientation: Orientation, modifier: Modifier, content: @Composable ScrollbarScope.() -> Unit) {
    BoxWithConstraints(modifier) {
        val length = if (orientation == Orientation.Vertical) constraints.maxHeight else constraints.maxWidth
        ScrollbarScope(state, orientation, length.toFloat()).content()
    }
}

/**
 * The thumb: as long, relative to the track, as the viewport is to the content, at the matching
 * place; dragging it scrolls the content by as much as the thumb moves, scaled to the content.
 */
@Composable
fun ScrollbarScope.Thumb(modifier: Modifier = Modifier, visibility: ThumbVisibility = ThumbVisibility.AlwaysVisible) {
    val metrics = state.metrics()
    if (metrics.content <= 0f) return
    val thumbLength = trackLength * (metrics.viewport / metrics.content).coerceIn(0f, 1f)
    val thumbStart = (trackLength * metrics.offset / metrics.content).coerceIn(0f, trackLength - thumbLength)
    val scale = metrics.content / trackLength
    val drag = rememberDraggableState { delta -> state.scrollable.dispatchRawDelta(delta * scale) }
    val lengthDp = with(LocalDensity.current) { thumbLength.toDp() }
    val vertical = orientation == Orientation.Vertical
    Box(
        Modifier
            .offset { if (vertical) IntOffset(0, thumbStart.toInt()) else IntOffset(thumbStart.toInt(), 0) }
            .then(if (vertical) Modifier.height(lengthDp) else Modifier.width(lengthDp))
            .draggable(drag, orientation)
            .then(modifier),
    )
}
