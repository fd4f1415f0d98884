package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.created_at
import com.syrolin.anymore.ui.component.AppDownloadedCoverMarkBox
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
private fun ColumnScope.StorageFileCardContent(
    storage: StoreContract.FileCardState.Storage,
    isSearchMode: Boolean,
    uniformGridCell: Boolean,
    hasLocalCopy: Boolean = false,
) {
    // The downloaded mark is never shown on folders, even when hasLocalCopy is true.
    AppDownloadedCoverMarkBox(
        visible = hasLocalCopy && !storage.isFolder(),
        markSize = 16.dp,
    ) {
        AppFileCoverIcon(
            cover = storage.cover,
            name = storage.name,
            isFolder = storage.isFolder(),
            size = 48.dp,
        )
    }

    AppText(
        text = storage.name,
        modifier = if (uniformGridCell) Modifier.fillMaxWidth() else Modifier,
        style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        textAlign = if (uniformGridCell) TextAlign.Center else TextAlign.Start,
        maxLines = if (uniformGridCell) 2 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
    )
    if (uniformGridCell) {
        // The weight takes the leftover height, pushing size and date to the bottom so uniform
        // grid cells line up.
        Spacer(modifier = Modifier.weight(1f))
    } else {
        Spacer(modifier = Modifier.height(AppSpacing.sm))
    }
    if (!storage.isFolder()) {
        AppText(
            text = storage.size,
            style = AppTheme.typography.bodySmall,
        )
    }
    // Search mode and blank dates hide this line.
    if (!isSearchMode && storage.createDate.isNotBlank()) {
        AppText(
            text = stringResource(Res.string.created_at, storage.createDate),
            style = AppTheme.typography.labelSmall,
        )
    }
}

private fun storeFilePrimaryClick(
    isSelectionMode: Boolean,
    isSearchMode: Boolean,
    file: StoreContract.FileCardState,
    onFileClick: ((StoreContract.FileCardState) -> Unit)?,
    onEvent: (StoreContract.Event) -> Unit
): () -> Unit = {
            when {
                // Selection mode takes every click, folders included, so a tap only toggles
                // selection and never opens anything. In search mode a folder opens as a search
                // result, not through OpenFolder. A file outside search mode goes to onFileClick,
                // and when that is null the click does nothing.
                isSelectionMode -> onEvent(StoreContract.Event.ToggleFileSelection(file.id))
                file.isFolder() && isSearchMode -> onEvent(StoreContract.Event.OpenSearchResult(file))
                file.isFolder() -> onEvent(StoreContract.Event.OpenFolder(file))
                isSearchMode -> onEvent(StoreContract.Event.OpenSearchResult(file))
                onFileClick != null -> onFileClick(file)
            }
        }
