/*
 * Gives the unstyled tooltip components one fixed look. The host function passes straight through
 * to TooltipHost. The tooltip function forwards placement, offsets and delay unchanged to
 * UnstyledTooltip, and wraps the caller's panel in a white, bordered, rounded box.
 */
package com.syrolin.anymore.lib.ui.primitive

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.melvaro.AnchorAlignment
import com.melvaro.AnchorSide
import com.melvaro.TooltipHost
import com.melvaro.TooltipPanel
import com.melvaro.UnstyledTooltip

/**
 * Both the background and the border use this shape, so the outline follows the same 8 dp corners
 * as the fill.
 */
private val TooltipShape = RoundedCornerShape(8.dp)
private val TooltipBorderColor = Color(0xFFE5E6EB)

@Composable
fun UiTooltipHost(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Adds no styling of its own.
    TooltipHost(modifier = modifier, content = content)
}

@Composable
fun UiTooltip(
    enabled: Boolean = true,
    side: AnchorSide = AnchorSide.Top,
    alignment: AnchorAlignment = AnchorAlignment.Center,
    sideOffset: Dp = 8.dp,
    alignmentOffset: Dp = 0.dp,
    hoverDelayMillis: Long = 0L,
    panel: @Composable () -> Unit,
    anchor: @Composable () -> Unit,
) {
    // The hoverDelayMillis value goes to hoverDelay, and the anchor becomes the content the
    // tooltip attaches to.
    UnstyledTooltip(
        enabled = enabled,
        panel = {
            TooltipPanel(
                modifier = Modifier
                    .zIndex(15f)
                    .widthIn(max = 280.dp),
            ) {
                // Background and border come before padding, so the 12 dp by 8 dp inset falls
                // inside the drawn box.
                Column(
                    modifier = Modifier
                        .background(Color.White, TooltipShape)
                        .border(1.dp, TooltipBorderColor, TooltipShape)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                ) {
                    // The caller's panel children stack vertically.
                    panel()
                }
            }
        },
        side = side,
        alignment = alignment,
        sideOffset = sideOffset,
        alignmentOffset = alignmentOffset,
        hoverDelay = hoverDelayMillis,
        content = anchor,
    )
}
