// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: the tooltip, a panel shown
// next to its anchor while a pointer hovers it.
package com.melvaro

import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/** Which tooltip of a [TooltipHost] is showing; one at a time. */
internal class TooltipHostState {
    var shown by mutableStateOf<Any?>(null)
}

private val LocalTooltipHost = staticCompositionLocalOf<TooltipHostState?> { null }

/** Groups the tooltips in [content] so that only one of them shows at a time. */
@Composable
fun TooltipHost(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val state = remember { TooltipHostState() }
    CompositionLocalProvider(LocalTooltipHost provides state) {
        Box(modifier) { content() }
    }
}

/**
 * Shows [panel] on [side] of [content] once a pointer has hovered it for [hoverDelay] ms, until
 * the pointer leaves; nothing while [enabled] is false.
 */
@Composable
fun UnstyledTooltip(
    enabled: Boolean = true,
    panel: @Composable () -> Unit,
    side: AnchorSide = AnchorSide.Top,
    alignment: AnchorAlignment = AnchorAlignment.Center,
    sideOffset: Dp = 0.dp,
    alignmentOffset: Dp = 0.dp,
    hoverDelay: Long = 0L,
    content: @Composable () -> Unit,
) {
    val host = LocalTooltipHost.current ?: remember { TooltipHostState() }
    val key = remember { Any() }
    val hover = remember { MutableInteractionSource() }
    val hovered by hover.collectIsHoveredAsState()
    LaunchedEffect(hovered, enabled) {
        if (hovered && enabled) {
            delay(hoverDelay)
            host.shown = key
        } else if (host.shown === key) {
            host.shown = null
        }
    }
    Box(Modifier.hoverable(hover, enabled)) {
        content()
        if (enabled && host.shown === key) {
            AnchoredPopup(side, alignment, sideOffset, alignmentOffset, focusable = false, onDismissRequest = { host.shown = null }) {
                panel()
            }
        }
    }
}

/** The tooltip's panel. */
@Composable
fun TooltipPanel(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier) { content() }
}
