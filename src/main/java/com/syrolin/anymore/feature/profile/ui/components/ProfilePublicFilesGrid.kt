/*
 * Lays out a profile's files as a fixed-column grid of cards, giving the grid an explicit height
 * that fits every row. ProfileFileGrid passes its arguments straight to ProfilePublicFilesGrid.
 * That function reads the available width, picks a column count, and adds a fixed footer height to
 * the cell width to get a row height. It then sizes a LazyVerticalGrid to hold all rows. Each cell
 * either enters a folder or opens a file, and shows transfer actions only on non-folder files.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.feature.profile.ui.formatCreatedDate
import com.syrolin.anymore.feature.profile.ui.formatFileSize
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Shown in place of a folder's size and in place of a blank formatted creation date.
 */
private const val FolderSizePlaceholder = "\u2014"
private val MinCellSize = 200.dp
private val GridHorizontalSpacing = 16.dp
private val GridVerticalSpacing = 16.dp
private val GridDetailsVerticalPadding = AppSpacing.sm
/**
 * Footer heights are fixed values rather than measured, so changing the text rows or transfer
 * actions inside a cell means updating them, or the computed grid height stops matching the
 * content.
 */
private val GridFooterHeightNoTransfer = 68.dp
private val GridFooterHeightWithTransfer = 108.dp

@Composable
fun ProfileFileGrid(
    files: List<Contract.ProfileFileUi>,
    showTransfer: Boolean,
    transferringFileId: Int?,
    onOpen: (Contract.ProfileFileUi) -> Unit,
    onEnterFolder: (Contract.ProfileFileUi) -> Unit,
    onQuickTransfer: (Contract.ProfileFileUi) -> Unit,
    onTransferTo: (Contract.ProfileFileUi) -> Unit,
    modifier: Modifier = Modifier,
    fixedColumnCount: Int? = null
) {
    // Arguments are passed by position, so both functions' parameter lists must stay in the same
    // order.
    ProfilePublicFilesGrid(
        files,
        showTransfer,
        transferringFileId,
        onOpen,
        onEnterFolder,
        onQuickTransfer,
        onTransferTo,
        modifier,
        fixedColumnCount
    )
}

@Composable
fun ProfilePublicFilesGrid(
    files: List<Contract.ProfileFileUi>,
    showTransfer: Boolean,
    transferringFileId: Int?,
    onOpen: (Contract.ProfileFileUi) -> Unit,
    onEnterFolder: (Contract.ProfileFileUi) -> Unit,
    onQuickTransfer: (Contract.ProfileFileUi) -> Unit,
    onTransferTo: (Contract.ProfileFileUi) -> Unit,
    modifier: Modifier = Modifier,
    fixedColumnCount: Int? = null
) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // A caller-supplied count replaces the width-based one and is expected to be positive,
        // since it divides the width and the item count below.
        val columnCount = fixedColumnCount ?: adaptiveColumnCount(maxWidth)
        // Row height assumes the thumbnail is as tall as the cell is wide. For example, a 432dp
        // width with 2 columns gives (432 - 16) / 2 = 208dp cells, and 208 + 68 = 276dp rows when
        // transfers are off.
        val rowContentHeight = gridCellWidth(maxWidth, columnCount,GridHorizontalSpacing) +
                if (showTransfer) GridFooterHeightWithTransfer else GridFooterHeightNoTransfer
        // Continuing the example, 5 files in 2 columns make 3 rows, so the height is 3 × 276 + 2 ×
        // 16 = 860dp.
        val gridHeight = estimateGridHeight( files.size , columnCount, rowContentHeight,GridVerticalSpacing)

        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            modifier = Modifier
                .fillMaxWidth()
                .height(gridHeight),
            verticalArrangement = Arrangement.spacedBy(GridVerticalSpacing),
            horizontalArrangement = Arrangement.spacedBy(GridHorizontalSpacing)
        ) {
            // Items are keyed by fileId, so ids must be unique. Compose rejects duplicate keys in
            // a lazy grid.
            items(files, key = { it.fileId }) { file ->
                ProfilePublicFilesGridCell(
                    file = file,
                    showTransfer = showTransfer,
                    isTransferring = transferringFileId == file.fileId,
                    onOpen = { onOpen(file) },
                    onEnterFolder = { onEnterFolder(file) },
                    onQuickTransfer = { onQuickTransfer(file) },
                    onTransferTo = { onTransferTo(file) }
                )
            }
        }
    }
}

@Composable
private fun ProfilePublicFilesGridCell(
    file: Contract.ProfileFileUi,
    showTransfer: Boolean,
    isTransferring: Boolean,
    onOpen: () -> Unit,
    onEnterFolder: () -> Unit,
    onQuickTransfer: () -> Unit,
    onTransferTo: () -> Unit,
    modifier: Modifier = Modifier
) {
    val colors = AppTheme.colors
    val cardShape = profileCardShape()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(colors.fill.fill2)
            .border(
                width = 1.dp,
                color = Color.Gray.copy(alpha = 0.12f),
                shape = cardShape
            )
            .clickable(onClick = if (file.isFolder) onEnterFolder else onOpen)
    ) {
        ProfileSquareThumbnail(file)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ProfileFileCardTextHorizontalPadding, vertical = GridDetailsVerticalPadding),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm)
        ) {
            AppText(
                text = file.fileName,
                modifier = Modifier.fillMaxWidth(),
                style = ProfileFileTextStyle.fileName,
                color = if (file.isFolder) colors.theme.primary else colors.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val sizeText = if (file.isFolder) FolderSizePlaceholder else formatFileSize(file.fileSize)
                AppText(
                    text = sizeText,
                    style = ProfileFileTextStyle.meta,
                    color = colors.text.placeholder,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                AppText(
                    text = formatCreatedDate(file.createdAt).ifBlank { FolderSizePlaceholder },
                    style = ProfileFileTextStyle.meta,
                    color = colors.text.placeholder,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }

            // Folders never get transfer actions, yet their row still uses the taller transfer
            // footer height whenever showTransfer is true.
            if (showTransfer && !file.isFolder) {
                ProfileTransferActions(
                    isTransferring,
                    onQuickTransfer,
                    onTransferTo,
                    Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}

private fun adaptiveColumnCount(maxWidth: Dp): Int {
    // A zero or negative width still yields one column, so the grid always has at least one.
    if (maxWidth <= 0.dp) return 1
    // A row of n cells needs n × cell + (n − 1) × spacing of width. Adding one spacing to both the
    // width and the cell size gives n directly. For example, (432 + 16) / (200 + 16) ≈ 2.07, which
    // truncates to 2 columns.
    val estimated = ((maxWidth + GridHorizontalSpacing) / (MinCellSize + GridHorizontalSpacing)).toInt()
    return maxOf(1, estimated)
}

private fun estimateGridHeight(
    itemCount: Int,
    columnCount: Int,
    rowHeight: Dp,
    verticalSpacing: Dp
): Dp {
    if (itemCount <= 0) return 0.dp
    // This is ceiling division, so a partly filled last row still counts as a full row.
    val rows = (itemCount + columnCount - 1) / columnCount
    // Gaps fall only between rows, so there is one fewer gap than there are rows.
    return rowHeight * rows + verticalSpacing * (rows - 1).coerceAtLeast(0)
}

private fun gridCellWidth(
    maxWidth: Dp,
    columnCount: Int,
    horizontalSpacing: Dp
): Dp {
    // Guards against dividing by zero, treating the whole width as one cell.
    if (columnCount <= 0) return maxWidth
    return (maxWidth - horizontalSpacing * (columnCount - 1)) / columnCount
}
