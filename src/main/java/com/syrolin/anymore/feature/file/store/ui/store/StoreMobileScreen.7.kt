package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.batch_delete
import anymore.feature_file_store.generated.resources.batch_move
import anymore.feature_file_store.generated.resources.deselect_all
import anymore.feature_file_store.generated.resources.select_all
import anymore.feature_file_store.generated.resources.selected_count
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.component.AppIconButton
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSize
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

// Batch action bar for the store list: a select-all toggle, a batch move button and,
// when allowed, a batch delete button.
@Composable
private fun StoreMobileBatchBar(
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colors.border.divider),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.screen.card)
                .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.md),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight uses fill = false, so the count text can shrink to leave room for the
            // buttons but never stretches to push them to the edge.
            AppText(
                text = stringResource(Res.string.selected_count, state.selectedFileIds.size),
                style = AppTheme.typography.bodySmall,
                modifier = Modifier.weight(1f, fill = false),
            )

            // In search mode, select-all works on the search results, so the toggle matches the
            // list on screen rather than the full file list.
            val items = if (state.isSearchMode) state.searchResults else state.fileList
            // The isNotEmpty check is needed because all() returns true on an empty list, which
            // would show "deselect all" with nothing to select. Ids selected outside the current
            // items do not count toward this.
            val allSelected = items.isNotEmpty() && items.all { it.id in state.selectedFileIds }

            // The click lambda is remembered with allSelected as a key, so it is rebuilt whenever
            // the toggle flips. Without that key, a stale lambda would keep sending the earlier
            // event.
            Box(
                modifier = Modifier
                    .height(AppSize.Touch.targetMin)
                    .uiClickable(
                        onClick = remember(allSelected, onEvent) {
                            {
                                if (allSelected) {
                                    onEvent(StoreContract.Event.ClearSelection)
                                } else {
                                    onEvent(StoreContract.Event.SelectAll)
                                }
                            }
                        },
                    )
                    .padding(horizontal = AppSpacing.xs),
                contentAlignment = Alignment.Center,
            ) {
                AppText(
                    text = stringResource(if (allSelected) Res.string.deselect_all else Res.string.select_all),
                    style = AppTheme.typography.bodySmall,
                    color = colors.theme.primary,
                    maxLines = 1,
                )
            }

            // Batch actions are disabled until at least one file is selected.
            AppIconButton(
                onClick = remember(onEvent) { { onEvent(StoreContract.Event.BatchMove) } },
                enabled = state.selectedFileIds.isNotEmpty(),
                content = {
                    AppText(
                        text = stringResource(Res.string.batch_move),
                        style = AppTheme.typography.bodySmall,
                        color = colors.theme.primary,
                    )
                },
            )

            // Delete is left out entirely, not just disabled, when the state does not allow batch
            // deletion.
            if (state.canBatchDelete) {
                AppIconButton(
                    onClick = remember(onEvent) { { onEvent(StoreContract.Event.BatchDelete) } },
                    enabled = state.selectedFileIds.isNotEmpty(),
                    content = {
                        AppText(
                            text = stringResource(Res.string.batch_delete),
                            style = AppTheme.typography.bodySmall,
                            color = colors.fill.error,
                        )
                    },
                )
            }
        }
    }
}
