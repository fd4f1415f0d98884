// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: the modal bottom sheet, which
// opens over a scrim, drags between its detents and asks to be dismissed once it is hidden.
package com.melvaro

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A height the sheet can rest at: [calculateDetentHeight] gives how much of the sheet shows, from
 * the container's height and the sheet's own.
 */
class SheetDetent(
    val identifier: String,
    internal val calculateDetentHeight: (containerHeight: Dp, sheetHeight: Dp) -> Dp,
) {
    companion object {
        val Hidden = SheetDetent("hidden") { _, _ -> 0.dp }
        val FullyExpanded = SheetDetent("fully-expanded") { _, sheetHeight -> sheetHeight }
    }
}

/** Whether back and a press on the scrim hide the sheet. */
class ModalBottomSheetProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
)

/** Where the sheet rests or moves among its detents (it can always be hidden). */
class ModalBottomSheetState internal constructor(initialDetent: SheetDetent, detents: List<SheetDetent>) {
    internal val detents = (detents + SheetDetent.Hidden).distinct()
    internal val anchored = AnchoredDraggableState(initialDetent)
    internal var shown by mutableStateOf(initialDetent != SheetDetent.Hidden)
    internal var sheetHeight by mutableStateOf(0)

    /** The detent the sheet last settled at. */
    val currentDetent: SheetDetent get() = anchored.settledValue

    /** Moves the sheet to [detent], opening it first if it is hidden. */
    suspend fun animateTo(detent: SheetDetent) {
        if (detent != SheetDetent.Hidden) shown = true
        snapshotFlow { sheetHeight }.first { it > 0 }
        anchored.animateTo(detent)
    }

    /** How much of the sheet shows, 0..1. */
    internal fun visibleFraction(): Float {
        val offset = anchored.offset
        if (offset.isNaN() || sheetHeight == 0) return 0f
        return (1f - offset / sheetHeight).coerceIn(0f, 1f)
    }

    internal fun updateAnchors(sheetPx: Int, containerHeight: Dp, density: Density) {
        val sheetDp = with(density) { sheetPx.toDp() }
        anchored.updateAnchors(
            DraggableAnchors {
                for (detent in detents) {
                    val shownPx = with(density) { detent.calculateDetentHeight(containerHeight, sheetDp).toPx() }
                    detent at sheetPx - shownPx.coerceIn(0f, sheetPx.toFloat())
                }
            },
        )
        sheetHeight = sheetPx
    }
}

@Composable
fun rememberModalBottomSheetState(
    initialDetent: SheetDetent = SheetDetent.Hidden,
    detents: List<SheetDetent> = listOf(SheetDetent.Hidden, SheetDetent.FullyExpanded),
): ModalBottomSheetState = remember { ModalBottomSheetState(initialDetent, detents) }

/** The layer behind the sheet, over the whole window; it fades with how much of the sheet shows. */
class ModalBottomSheetOverlayScope internal constructor(scope: BoxScope) : BoxScope by scope

/** Where the [Sheet] goes. */
class ModalBottomSheetScope internal constructor(
    internal val state: ModalBottomSheetState,
    internal val containerHeight: Dp,
    scope: BoxScope,
) : BoxScope by scope

/**
 * A modal bottom sheet: while [state] shows it, a window holds [overlay] and the sheet that
 * [content] draws. Back or a press on the overlay hides the sheet as [properties] allow; once it
 * has been shown and settles hidden (dragged down, pressed away or moved there), [onDismissRequest]
 * runs.
 */
@Composable
fun UnstyledModalBottomSheet(
    state: ModalBottomSheetState,
    properties: ModalBottomSheetProperties = ModalBottomSheetProperties(),
    onDismissRequest: () -> Unit,
    overlay: @Composable ModalBottomSheetOverlayScope.() -> Unit = {},
    content: @Composable ModalBottomSheetScope.() -> Unit,
) {
    val dismiss by rememberUpdatedState(onDismissRequest)
    LaunchedEffect(state) {
        // Only a change counts: a sheet that starts hidden and is being opened is not dismissed.
        snapshotFlow { state.anchored.settledValue }.drop(1).collect { settled ->
            if (settled == SheetDetent.Hidden && state.shown) {
                state.shown = false
                dismiss()
            }
        }
    }
    if (!state.shown) return
    val scope = rememberCoroutineScope()
    val hide = { scope.launch { state.animateTo(SheetDetent.Hidden) }; Unit }
    ModalWindow(hide.takeIf { properties.dismissOnBackPress }) {
        BoxWithConstraints(Modifier.matchParentSize()) {
            Box(
                Modifier
                    .matchParentSize()
                    .graphicsLayer { alpha = state.visibleFraction() }
                    .pressOutside(hide.takeIf { properties.dismissOnClickOutside }),
            ) {
                ModalBottomSheetOverlayScope(this).overlay()
            }
            ModalBottomSheetScope(state, maxHeight, this).content()
        }
    }
}

/** The sheet: rests at the bottom, shown as far as its detent says, and drags between detents. */
@Composable
fun ModalBottomSheetScope.Sheet(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    Box(
        Modifier
            .align(Alignment.BottomCenter)
            .onSizeChanged { state.updateAnchors(it.height, containerHeight, density) }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                layout(placeable.width, placeable.height) {
                    val offset = state.anchored.offset.takeUnless { it.isNaN() } ?: placeable.height.toFloat()
                    placeable.place(0, offset.roundToInt())
                }
            }
            .anchoredDraggable(state.anchored, Orientation.Vertical)
            .then(modifier),
    ) {
        content()
    }
}

/** The handle at the top of a sheet that shows it can be dragged. */
@Composable
fun DragIndication(modifier: Modifier = Modifier) {
    Box(modifier.size(width = 32.dp, height = 4.dp).background(Color.Gray.copy(alpha = 0.4f), CircleShape))
}
