/*
 * Adds a profile's public-files section to a lazy list, choosing from Contract.State among a
 * loading spinner, an empty state, one grid item, or one row per file. Taps in the grid or rows
 * become Contract.Event values passed to onEvent. Transfer controls show only when the profile is
 * not the user's own (isSelf false). After the chosen content it can add a small spinner while
 * more files load, then a load-more sentinel item once any files exist.
 */
package com.syrolin.anymore.feature.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.empty_files

import com.syrolin.anymore.feature.profile.ui.components.ProfileFileRow
import com.syrolin.anymore.feature.profile.ui.components.ProfileFileRowMetaLayout
import com.syrolin.anymore.feature.profile.ui.components.ProfilePublicFilesGrid
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.theme.AppSpacing

import org.jetbrains.compose.resources.stringResource

/** 主页公开文件列表项：加载中、空状态、网格或列表视图，以及分页加载 */
fun LazyListScope.profilePublicFilesLazyItems(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    contentModifier: Modifier = Modifier
        .padding(horizontal = AppSpacing.base)
        .padding(top = AppSpacing.md),
) {
    // Branch order matters: each test assumes the ones before it failed, so exactly one kind of
    // content is emitted.
    when {
        // The full spinner appears only before any files exist; a reload with files already
        // present keeps showing them.
        state.isFilesLoading && state.files.isEmpty() -> {
            item(key = "files_loading") {
                Box(
                    modifier = contentModifier
                        .fillMaxWidth()
                        .padding(vertical = AppSpacing.xxl),
                    contentAlignment = Alignment.Center,
                ) {
                    AppCircularProgress()
                }
            }
        }

        // Reached with an empty list only when isFilesLoading is false, so the empty message never
        // flashes during the first load.
        state.files.isEmpty() -> {
            item(key = "files_empty") {
                AppEmptyState(
                    title = stringResource(Res.string.empty_files),
                    modifier = contentModifier.padding(vertical = AppSpacing.xxl),
                )
            }
        }

        state.viewMode == Contract.ViewMode.Grid -> {
            // The whole grid is one lazy item. Its key holds the file count and page, so 20 files
            // on page 1 give "files_grid_20_1" and appending a page gives a new key.
            item(key = "files_grid_${state.files.size}_${state.filesPage}") {
                ProfilePublicFilesGrid(
                    files = state.files,
                    showTransfer = !state.isSelf,
                    transferringFileId = state.transferringFileId,
                    onOpen = { f -> onEvent(Contract.Event.OpenFileDetail(f)) },
                    onEnterFolder = { f -> onEvent(Contract.Event.OpenFolder(f)) },
                    onQuickTransfer = { f -> onEvent(Contract.Event.QuickTransfer(f.fileId)) },
                    onTransferTo = { f -> onEvent(Contract.Event.TransferTo(f.fileId)) },
                    modifier = contentModifier,
                    fixedColumnCount = 2,
                )
            }
        }

        else -> {
            // One lazy item per file, keyed by fileId, so duplicate fileIds would break Compose's
            // unique-key rule.
            items(
                items = state.files,
                key = { it.fileId },
            ) { file ->
                Box(
                    modifier = contentModifier,
                    contentAlignment = Alignment.TopStart,
                ) {
                    ProfileFileRow(
                        file = file,
                        showTransfer = !state.isSelf,
                        isTransferring = state.transferringFileId == file.fileId,
                        onOpen = { onEvent(Contract.Event.OpenFileDetail(file)) },
                        onEnterFolder = { onEvent(Contract.Event.OpenFolder(file)) },
                        onQuickTransfer = { onEvent(Contract.Event.QuickTransfer(file.fileId)) },
                        onTransferTo = { onEvent(Contract.Event.TransferTo(file.fileId)) },
                        metaLayout = ProfileFileRowMetaLayout.BelowName,
                    )
                    // Matching by fileId rather than position hides the divider under only the
                    // final row.
                    val isLastItem = state.files.lastOrNull()?.fileId == file.fileId
                    if (!isLastItem) {
                        AppDivider()
                    }
                }
            }
        }
    }

    // Emitted after any branch and padded with a plain Modifier rather than contentModifier.
    if (state.isLoadingMoreFiles) {
        item(key = "files_loading_more") {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppSpacing.base),
                contentAlignment = Alignment.Center,
            ) {
                AppCircularProgress(size = 24.dp)
            }
        }
    }

    // No sentinel for an empty list, so an empty or first-loading section adds nothing more.
    if (state.files.isNotEmpty()) {
        // Count and page in the key make each appended page produce a fresh sentinel item, for
        // example going from 20 to 40 files.
        item(key = "files_load_more_sentinel_${state.files.size}_${state.filesPage}") {
            Box(modifier = contentModifier) {
                ProfileFilesLoadMoreSentinel(state = state, onEvent = onEvent)
            }
        }
    }
}
