package com.syrolin.anymore.feature.file.store.ui.store

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.files_mesh_gradient
import anymore.feature_file_store.generated.resources.page_title
import anymore.feature_file_store.generated.resources.shared_area
import anymore.feature_file_store.generated.resources.temporary_area
import com.syrolin.anymore.ui.component.AppAdaptiveMeshBackground
import com.syrolin.anymore.ui.component.LocalAppBottomOverlayPadding
import org.jetbrains.compose.resources.stringResource

@Composable
fun StoreMobileScreen(
    state: StoreContract.State,
    event: (StoreContract.Event) -> Unit,
    onOpenSearch: () -> Unit = {},
    onOpenMyShares: () -> Unit = {},
) {
    val topBarPadding = WindowInsets.statusBars.asPaddingValues()
    // Search mode at "/" counts as not at root, so search results use the folder layout with its
    // top bar instead of the root content.
    val isAtRoot = state.path == "/" && !state.isSearchMode
    // Kept above both branches so the checkbox value survives switching between the root and
    // folder layouts while this screen stays composed.
    val uploadLimitChecked = remember { mutableStateOf(false) }
    // Back closes the path picker, or goes up one folder when no overlay or selection is active.
    BackHandler(
        enabled = state.pathPicker != null || (!isAtRoot && !state.isSearchMode &&
            !state.showTreeSheet && !state.showNewFolderDialog && state.shareSheet == null &&
            state.renameDialog == null && state.deleteDialog == null && state.extendDialog == null &&
            state.pathPicker == null && state.uploadBatchLimitDialog == null && !state.isSelectionMode)
    ) {
        // An open path picker takes priority: Back dismisses it, even at root, instead of moving
        // up a folder.
        if (state.pathPicker != null) event(StoreContract.Event.DismissPathPicker)
        else event(StoreContract.Event.NavigateToPath(parentDirectoryPath(state.path)))
    }

    // In a subfolder, the title is the last breadcrumb label; if that is missing or blank, it is
    // the last path segment.
    val rootTitle: String = when {
        isAtRoot -> stringResource(Res.string.page_title)
        // Only reached in search mode at "/", where the title names the current area rather than
        // the page.
        state.path == "/" -> if (state.isTemp) stringResource(Res.string.temporary_area) else stringResource(Res.string.shared_area)
        else -> state.breadcrumbItems.lastOrNull()?.label?.takeIf { it.isNotBlank() } ?: state.path.substringAfterLast('/')
    }

    Box(Modifier.fillMaxSize()) {
        AppAdaptiveMeshBackground(drawableResource = Res.drawable.files_mesh_gradient, modifier = Modifier.fillMaxSize())

        if (isAtRoot) {
            StoreMobileRootContent(state = state, event = event, onOpenSearch = onOpenSearch, onOpenMyShares = onOpenMyShares,
                uploadLimitChecked = uploadLimitChecked.value, onUploadLimitCheckedChange = { uploadLimitChecked.value = it }, fileAreaTopPadding = topBarPadding.calculateTopPadding())
        } else {
            Column(Modifier.fillMaxSize()) {
                StoreMobileTopBar(title = rootTitle, isAtRoot = false, fileAreaTopPadding = topBarPadding.calculateTopPadding(),
                    isSelectionMode = state.isSelectionMode, isListView = state.isListView, onOpenSearch = onOpenSearch,
                    onExitSelection = { event(StoreContract.Event.ExitSelectionMode) },
                    onToggleViewMode = { event(StoreContract.Event.ToggleViewMode) },
                    onEnterSelection = { event(StoreContract.Event.EnterSelectionMode) },
                    onOpenJumpToFolder = { event(StoreContract.Event.OpenTreeSheet) },
                    onRefresh = { event(StoreContract.Event.Refresh) },
                    onOpenNewFolder = { event(StoreContract.Event.NewFolder) })

                // The breadcrumb is hidden while searching.
                if (!state.isSearchMode) {
                    val browseLabel = if (state.isTemp) stringResource(Res.string.temporary_area) else stringResource(Res.string.shared_area)
                    StoreMobileBreadcrumbBar(breadcrumbItems = state.breadcrumbItems, browseLabel = browseLabel,
                        onNavigate = { p -> event(StoreContract.Event.NavigateToPath(p)) })
                }

                // weight(1f) gives the card the height left below the top bar and breadcrumb.
                StoreMobileFilesCard(state = state, event = event, isRootCard = false,
                    uploadLimitChecked = uploadLimitChecked.value, onUploadLimitCheckedChange = { uploadLimitChecked.value = it },
                    modifier = Modifier.weight(1f))
            }
        }

        // Drawn after the content inside the Box so it sits over the file list at the bottom,
        // raised by the shared bottom overlay padding.
        if (state.isSelectionMode) {
            StoreMobileBatchBar(state = state, event = event,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = LocalAppBottomOverlayPadding.current))
        }
    }

    StoreJumpToFolderSheet(state = state, event = event)
}
