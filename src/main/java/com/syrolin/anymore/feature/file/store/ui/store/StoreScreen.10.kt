package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.component.AppCheckbox
import com.syrolin.anymore.ui.theme.AppSpacing

// Body of a temp-file card: a context-menu host when menus are enabled outside selection
// mode, otherwise a tappable content column with a selection checkbox or an overflow menu.
@Composable
private fun ColumnScope.TempFileCardBody(
    selectionMode: Boolean,
    contextMenuEnabled: Boolean,
    temp: StoreContract.FileCardState.Temp,
    onEvent: (StoreContract.Event) -> Unit,
    onOpenMenu: () -> Unit,
    context: FileActionContext,
    isSelected: Boolean,
    isHighlighted: Boolean,
    isChecked: Boolean,
) {
    // Selection mode always takes the checkbox path, even when context menus are enabled.
    if (!selectionMode && contextMenuEnabled) {
        StoreFileContextMenuHost(
            rawItem = temp,
            onEvent = onEvent,
            layout = StoreFileMenuLayout.Grid,
            modifier = Modifier.fillMaxSize(),
            showCloseAction = true,
            actionContext = context,
            onOpenContextMenu = onOpenMenu,
            showHeader = true,
        ) { openMenu, rowModifier ->
            Box(
                modifier = Modifier.fillMaxSize().then(rowModifier),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    TempFileCardContent(this, temp, isSelected, isHighlighted, context.isDownloaded)
                }
                // Placed after the Column in the Box so the button draws over the content at the
                // top end. It opens the host's menu.
                StoreFileOverflowButton(openMenu, Modifier.align(Alignment.TopEnd), true)
            }
        }
        // Return here so the fallback layout below is not emitted as well; without it the card
        // body would render twice.
        return
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier =
                Modifier.fillMaxSize().clickable {
                    // In both fallback cases a tap forwards to onOpenMenu; in selection mode the
                    // selection changes only through the checkbox.
                    onOpenMenu()
                },
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            TempFileCardContent(this, temp, isSelected, isHighlighted, context.isDownloaded)
        }
        if (selectionMode) {
            // Keyed on onEvent and temp so the checkbox keeps the same lambda across
            // recompositions. The checked value is ignored: every change toggles temp.id.
            val onToggle =
                remember(onEvent, temp) {
                    { _: Boolean -> onEvent(StoreContract.Event.ToggleFileSelection(temp.id)) }
                }
            AppCheckbox(
                checked = isChecked,
                onCheckedChange = onToggle,
                modifier = Modifier.align(Alignment.TopStart),
            )
        } else {
            StoreFileOverflowMenu(
                rawItem = temp,
                onEvent = onEvent,
                modifier = Modifier.align(Alignment.TopEnd),
                layout = StoreFileMenuLayout.Grid,
                showCloseAction = true,
                actionContext = context,
                showHeader = true,
            )
        }
    }
}
