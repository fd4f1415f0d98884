package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.theme.AppSpacing

internal fun storeBreadcrumbBarItemClick(onPath: (String) -> Unit, item: BreadcrumbItem) {
    onPath(item.path)
}

/** 目录树卡片。 */
@Composable
internal fun StoreDirectoryTreePanel(
    root: DirectoryNode,
    isLoading: Boolean,
    onToggle: (String) -> Unit,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    enableContextMenu: Boolean = false,
    isTemp: Boolean = true,
    event: (StoreContract.Event) -> Unit = {},
) {
    val lazyListState = rememberLazyListState()
    val scrollbarState = rememberStoreLazyListScrollbarState(lazyListState)
    // The desktop scrollbar is shown only when the list can actually scroll.
    val showDesktopScrollbar by remember {
        // derivedStateOf recomposes readers only when the Boolean flips, not on every scroll
        // offset change.
        derivedStateOf {
            storeDesktopScrollbarEnabled() && (lazyListState.canScrollForward || lazyListState.canScrollBackward)
        }
    }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The end padding reserves room for the scrollbar only while it is shown, so rows are
        // never drawn under the thumb.
        LazyColumn(
            state = lazyListState,
            contentPadding = PaddingValues(vertical = AppSpacing.xs),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(end = if (showDesktopScrollbar) storeDesktopScrollbarGutter else 0.dp),
        ) {
            // The root row is the list's only item, rendered at depth 0.
            item {
                DirectoryTreeNodeRow(
                    node = root,
                    depth = 0,
                    onToggle = onToggle,
                    onSelect = onSelect,
                    enableContextMenu = enableContextMenu,
                    isTemp = isTemp,
                    event = event,
                )
            }
        }
        // Drawn after the list, so the spinner overlays the tree instead of replacing it.
        if (isLoading) {
            AppCircularProgress(modifier = Modifier.align(Alignment.Center))
        }
        // Placed last in the Box, so it draws above the list. It reads the same list state that
        // drives the rows.
        StoreDesktopScrollbar(
            state = scrollbarState,
            visible = showDesktopScrollbar,
        )
    }
}
