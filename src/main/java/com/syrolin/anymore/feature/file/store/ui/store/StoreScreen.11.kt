package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppCheckbox
import com.syrolin.anymore.ui.theme.AppSpacing

@Composable
private fun StorageFileCard(
    storage: StoreContract.FileCardState.Storage,
    onEvent: (StoreContract.Event) -> Unit,
    onTap: (() -> Unit)?,
    compact: Boolean,
    highlighted: Boolean,
    context: FileActionContext,
    checked: Boolean,
    selectionMode: Boolean,
    searching: Boolean,
    modifier: Modifier = Modifier,
) {
    // Shared by both layouts: the plain column uses it directly, and the search layout hands it to
    // the context menu host as its click.
    val openCard: () -> Unit = {
        when {
            // Selection mode is checked first so that every tap toggles selection and nothing
            // opens while items are being picked.
            selectionMode -> onEvent(StoreContract.Event.ToggleFileSelection(storage.id))
            // A folder found by search goes through OpenSearchResult rather than OpenFolder, so
            // this case must stay above the plain folder case.
            storage.isFolder && searching -> onEvent(StoreContract.Event.OpenSearchResult(storage))
            storage.isFolder -> onEvent(StoreContract.Event.OpenFolder(storage))
            searching -> onEvent(StoreContract.Event.OpenSearchResult(storage))
            // A non-folder outside search with no onTap matches no case, so tapping it does
            // nothing.
            onTap != null -> onTap()
        }
    }
    AppCard(
        modifier = modifier,
    ) {
        when {
            // The plain clickable layout is used in selection mode or outside search. The context
            // menu host is used only while searching without selection.
            selectionMode || !searching -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Column(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .clickable(onClick = openCard),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        StorageFileCardContent(
                            scope = this,
                            storage = storage,
                            compact = compact,
                            highlighted = highlighted,
                            downloaded = context.isDownloaded,
                        )
                    }
                    if (selectionMode) {
                        // The new checked value is ignored. The checkbox sends the same
                        // toggle-by-id event as tapping the card, so both stay in step.
                        AppCheckbox(
                            checked = checked,
                            onCheckedChange = { isChecked ->
                                onEvent(
                                    StoreContract.Event.ToggleFileSelection(
                                        storage.id,
                                    ),
                                )
                            },
                            modifier = Modifier.align(Alignment.TopStart),
                        )
                    } else {
                        StoreFileOverflowMenu(
                            item = storage,
                            onEvent = onEvent,
                            modifier = Modifier.align(Alignment.TopEnd),
                            layout = StoreFileMenuLayout.Grid,
                            enabled = true,
                            context = context,
                            menuEnabled = false,
                        )
                    }
                }
            }
            else -> {
                StoreFileContextMenuHost(
                    item = storage,
                    onEvent = onEvent,
                    layout = StoreFileMenuLayout.Grid,
                    modifier = Modifier.fillMaxSize(),
                    enabled = true,
                    onClick = openCard,
                    context = context,
                    menuEnabled = false,
                ) { openMenu, rowModifier ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .then(rowModifier),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            StorageFileCardContent(
                                scope = this@Column,
                                storage = storage,
                                compact = compact,
                                highlighted = highlighted,
                                downloaded = context.isDownloaded,
                            )
                        }
                        // Opens the menu through the callback from the host rather than through
                        // its own state.
                        StoreFileOverflowButton(
                            onClick = openMenu,
                            modifier = Modifier.align(Alignment.TopEnd),
                            enabled = true,
                        )
                    }
                }
            }
        }
    }
}
