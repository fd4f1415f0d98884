// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: anchor sides and alignments,
// and the popup placement that the dropdown menu and the tooltip share.
package com.melvaro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/** The side of the anchor that a panel opens on. */
enum class AnchorSide { Top, Bottom }

/** How a panel lines up with its anchor across the side it opens on. */
enum class AnchorAlignment { Start, Center, End }

/**
 * Places a popup next to its anchor: [sideOffset] away from [side], lined up by [alignment] and
 * moved by [alignmentOffset] towards the end; kept inside the window.
 */
internal class AnchoredPositionProvider(
    private val side: AnchorSide,
    private val alignment: AnchorAlignment,
    private val sideOffset: Int,
    private val alignmentOffset: Int,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val rtl = layoutDirection == LayoutDirection.Rtl
        val startX = if (rtl) anchorBounds.right - popupContentSize.width else anchorBounds.left
        val endX = if (rtl) anchorBounds.left else anchorBounds.right - popupContentSize.width
        val x = when (alignment) {
            AnchorAlignment.Start -> startX
            AnchorAlignment.Center -> anchorBounds.left + (anchorBounds.width - popupContentSize.width) / 2
            AnchorAlignment.End -> endX
        } + if (rtl) -alignmentOffset else alignmentOffset
        val y = when (side) {
            AnchorSide.Top -> anchorBounds.top - popupContentSize.height - sideOffset
            AnchorSide.Bottom -> anchorBounds.bottom + sideOffset
        }
        return IntOffset(
            x.coerceIn(0, (windowSize.width - popupContentSize.width).coerceAtLeast(0)),
            y.coerceIn(0, (windowSize.height - popupContentSize.height).coerceAtLeast(0)),
        )
    }
}

/** A popup anchored to the layout it is called in. */
@Composable
internal fun AnchoredPopup(
    side: AnchorSide,
    alignment: AnchorAlignment,
    sideOffset: Dp,
    alignmentOffset: Dp,
    focusable: Boolean,
    onDismissRequest: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val provider = remember(side, alignment, sideOffset, alignmentOffset, density) {
        with(density) {
            AnchoredPositionProvider(side, alignment, sideOffset.roundToPx(), alignmentOffset.roundToPx())
        }
    }
    Popup(
        popupPositionProvider = provider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = focusable),
        content = content,
    )
}
