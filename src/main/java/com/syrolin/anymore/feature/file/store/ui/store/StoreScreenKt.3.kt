package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.created_at
import com.syrolin.anymore.ui.component.AppCard
import com.syrolin.anymore.ui.component.AppDownloadedCoverMarkBox
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Fixed height so every card in the grid lines up, regardless of name length.
 */
private val StoreGridUniformCellHeight = 164.dp

@Composable
private fun ColumnScope.TempFileCardContent(
    temp: StoreContract.FileCardState.Temp,
    isSearchMode: Boolean,
    uniformGridCell: Boolean,
    hasLocalCopy: Boolean = false,
) {
    // The local-copy mark is never drawn on folders.
    AppDownloadedCoverMarkBox(
        visible = hasLocalCopy && !temp.isFolder,
        markSize = 16.dp,
    ) {
        AppFileCoverIcon(
            cover = temp.cover,
            fileName = temp.name,
            isFolder = temp.isFolder,
            iconSize = 48.dp,
        )
    }
    // Names are capped at two lines only in uniform cells, so a long name cannot push content past
    // the fixed cell height. Elsewhere the card grows to fit.
    AppText(
        text = temp.name,
        style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        maxLines = if (uniformGridCell) 2 else Int.MAX_VALUE,
        overflow = TextOverflow.Ellipsis,
        textAlign = if (uniformGridCell) TextAlign.Center else TextAlign.Start,
        modifier = if (uniformGridCell) Modifier.fillMaxWidth() else Modifier,
    )
    // In a uniform cell the weighted spacer takes the leftover height of the fixed-size card, so
    // size and expiry sit at the bottom. This needs ColumnScope, which is why this is an extension
    // on it.
    if (uniformGridCell) {
        Spacer(Modifier.weight(1f))
    } else {
        Spacer(modifier = Modifier.height(AppSpacing.sm))
    }
    if (!temp.isFolder) {
        AppText(
            text = temp.size,
            style = AppTheme.typography.bodySmall,
        )
    }
    // Expiry is shown only for files with a positive timestamp and never in search mode. A zero or
    // negative value means no warning.
    if (!isSearchMode && !temp.isFolder && temp.expireTimestamp > 0) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppUiGlyphIcon(
                glyph = AppUiGlyph.Warning,
                tint = AppTheme.colors.fill.error,
                iconSize = 14.dp,
            )
            AppText(
                text = formatRemainingTime(temp.expireTimestamp),
                color = AppTheme.colors.fill.error,
            )
        }
    } else if (!isSearchMode && temp.isFolder && temp.createDate.isNotBlank()) {
        AppText(
            text = stringResource(Res.string.created_at, temp.createDate),
            style = AppTheme.typography.labelSmall,
        )
    }
}

@Composable
fun StorageFileCard(
    state: StoreContract.FileCardState.Storage,
    event: (StoreContract.Event) -> Unit,
    renewWindowDays: Int,
    isSearchMode: Boolean = false,
    isSelectionMode: Boolean = false,
    isSelected: Boolean = false,
    onFileClick: (() -> Unit)? = null,
    uniformGridCell: Boolean = false,
    enableContextMenu: Boolean = false,
) {
    val onClick = {
        storageFileCardOnClick(
            isSelectionMode,
            event,
            state,
            isSearchMode,
            onFileClick,
        )
    }
    val context = rememberFileActionContext(state, renewWindowDays)

    AppCard(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (uniformGridCell) Modifier.height(StoreGridUniformCellHeight) else Modifier),
        contentPadding = AppSpacing.md,
    ) {
        storageFileCardContent(
            isSelectionMode,
            enableContextMenu,
            state,
            event,
            onClick,
            context,
            isSearchMode,
            uniformGridCell,
            isSelected,
            this,
        )
    }
}
