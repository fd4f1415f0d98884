// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: the dropdown menu, a panel
// anchored to the side of its anchor that animates in and out, and its items.
package com.melvaro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val LocalMenuVisibility = staticCompositionLocalOf { MutableTransitionState(true) }

/**
 * A menu anchored to [anchor]: while [expanded] (and while its panel animates out) [panel] shows in
 * a popup on [side] of the anchor. A press outside or back asks [onExpandedChange] for `false`.
 */
@Composable
fun UnstyledDropdownMenu(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    side: AnchorSide = AnchorSide.Bottom,
    alignment: AnchorAlignment = AnchorAlignment.Start,
    sideOffset: Dp = 0.dp,
    alignmentOffset: Dp = 0.dp,
    panel: @Composable () -> Unit,
    anchor: @Composable () -> Unit,
) {
    val visibility = remember { MutableTransitionState(false) }
    visibility.targetState = expanded
    Box(modifier) {
        anchor()
        if (visibility.currentState || visibility.targetState) {
            AnchoredPopup(side, alignment, sideOffset, alignmentOffset, focusable = expanded, onDismissRequest = { onExpandedChange(false) }) {
                CompositionLocalProvider(LocalMenuVisibility provides visibility, content = panel)
            }
        }
    }
}

/** The items of a [DropdownMenuPanel], laid out in a column. */
class DropdownMenuPanelScope internal constructor(scope: ColumnScope) : ColumnScope by scope

/** The menu's panel: shows [content] with [enter] and hides it with [exit] as the menu opens and closes. */
@Composable
fun DropdownMenuPanel(
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    content: @Composable DropdownMenuPanelScope.() -> Unit,
) {
    AnimatedVisibility(visibleState = LocalMenuVisibility.current, enter = enter, exit = exit) {
        Column(modifier) { DropdownMenuPanelScope(this).content() }
    }
}

/** One menu entry: runs [onClick] when pressed, unless disabled. */
@Composable
fun DropdownMenuPanelScope.MenuItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    indication: Indication? = LocalIndication.current,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClick = onClick,
        ),
        content = content,
    )
}
