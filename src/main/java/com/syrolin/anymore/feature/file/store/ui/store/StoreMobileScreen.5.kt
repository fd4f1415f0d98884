package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.empty_subtitle
import anymore.feature_file_store.generated.resources.empty_title
import com.syrolin.anymore.ui.component.AppEmptyState
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
private fun BoxWithConstraintsScope.StoreMobileFilesCardContent(
    isFilesCardVisible: Boolean,
    onFilesCardVisibilityChange: (Boolean) -> Unit,
    onEvent: (StoreContract.Event) -> Unit
) {
    // Keyed on onEvent so these lambdas keep their identity across recompositions and the FAB is
    // not handed new callbacks each time.
    val onUpload = remember(onEvent) { { onEvent(StoreContract.Event.Upload) } }
    val onUploadMedia = remember(onEvent) { { onEvent(StoreContract.Event.UploadMedia) } }
    val onCreateFolder = remember(onEvent) { { onEvent(StoreContract.Event.NewFolder) } }
    StoreMobileUploadFab(
        isFilesCardVisible,
        onFilesCardVisibilityChange,
        onUpload,
        onUploadMedia,
        onCreateFolder,
        constraints
    )
}

@Composable
private fun StoreMobileFileContent(
    state: StoreContract.State,
    onEvent: (StoreContract.Event) -> Unit
) {
    val card = AppTheme.colors.screen.card
    // In search mode the search results replace the file list, so an empty search also falls
    // through to the empty state below.
    val files = if (state.isSearchMode()) state.searchResults else state.fileList
    // Loading only hides content while the active list is empty, so results already on screen stay
    // visible during a refresh.
    val showLoading = state.isLoading() && files.isEmpty()
    // Bottom space reserves room for the selection bar (72dp) or for the upload FAB plus spacing,
    // so the last items can scroll clear of it.
    val ctaSpace = if (state.isSelectionMode()) 72.dp else (StoreMobileMetrics.fabSize + AppSpacing.lg)
    val filesCardBottomPadding = ctaSpace + LocalAppBottomOverlayPadding.current
    val filesCardInnerPadding = StoreMobileMetrics.filesCardInnerPadding
    val contentPadding = PaddingValues(
        start = filesCardInnerPadding,
        top = filesCardInnerPadding,
        end = filesCardInnerPadding,
        bottom = filesCardBottomPadding
    )
    val openFilePrimary = remember(onEvent) {
        { file: StoreContract.FileCardState ->
            onEvent(StoreContract.Event.OpenFilePrimary(file))
        }
    }
    when {
        // Must be checked before the empty case, or a first load would briefly show the empty
        // message.
        showLoading -> {
            // 加载中且列表为空时不渲染内容。
        }
        files.isEmpty() -> {
            // Uses the same padding as the list, so the message centres in the area left above the
            // FAB and bottom overlay.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = filesCardInnerPadding,
                        top = filesCardInnerPadding,
                        end = filesCardInnerPadding,
                        bottom = filesCardBottomPadding
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(420.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppEmptyState(
                        title = stringResource(Res.string.empty_title),
                        modifier = Modifier.fillMaxWidth(),
                        body = stringResource(Res.string.empty_subtitle)
                    )
                }
            }
        }
        state.isListView() -> {
            StoreFileList(
                state = state,
                onEvent = onEvent,
                contentPadding = contentPadding,
                containerColor = card,
                onItemClick = openFilePrimary
            )
        }
        else -> {
            // Grid and list get the same padding and primary-open handler; only the layout
            // differs.
            StoreMobileFileGrid(
                state = state,
                onEvent = onEvent,
                contentPadding = contentPadding,
                onItemClick = openFilePrimary
            )
        }
    }
}
