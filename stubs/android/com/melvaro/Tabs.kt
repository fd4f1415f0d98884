// Stand-in for com.melvaro (an unstyled UI primitives library that is not served): own code,
// written from the app's callers, on Compose foundation. This file: the tab group, a list of tabs
// of which one is selected; arrow keys move the selection along the list.
package com.melvaro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.Role

/** The group's selection among [tabs], read and changed by its [Tab]s. */
class TabGroupScope<T> internal constructor(
    internal val selectedTab: T,
    internal val onSelect: (T) -> Unit,
    internal val tabs: List<T>,
)

/** A group of [tabs] of which [selectedTab] is selected; a pressed tab asks [onSelectedTabChange]. */
@Composable
fun <T> UnstyledTabGroup(
    selectedTab: T,
    onSelectedTabChange: (T) -> Unit,
    tabs: List<T>,
    modifier: Modifier = Modifier,
    content: @Composable TabGroupScope<T>.() -> Unit,
) {
    Box(modifier) { TabGroupScope(selectedTab, onSelectedTabChange, tabs).content() }
}

/** The row of tabs; left and right arrow keys select the previous or next tab. */
@Composable
fun <T> TabGroupScope<T>.TabList(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(
        modifier
            .selectableGroup()
            .onPreviewKeyEvent { event ->
                val step = when (event.key) {
                    Key.DirectionLeft -> -1
                    Key.DirectionRight -> 1
                    else -> return@onPreviewKeyEvent false
                }
                val next = tabs.getOrNull(tabs.indexOf(selectedTab) + step)
                if (event.type == KeyEventType.KeyDown && next != null) onSelect(next)
                next != null
            },
    ) {
        content()
    }
}

/** One tab: selected when [value] equals the group's selection, selects it when pressed. */
@Composable
fun <T> TabGroupScope<T>.Tab(
    value: T,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier.selectable(value == selectedTab, role = Role.Tab) { onSelect(value) },
        contentAlignment = contentAlignment,
        content = content,
    )
}
