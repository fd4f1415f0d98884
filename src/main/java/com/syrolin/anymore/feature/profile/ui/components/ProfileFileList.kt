/*
 * Renders a vertical list of profile files and folders, with one row per item and dividers between
 * rows. ProfileFileList turns each item into a ProfileFileRow, binds the item into that row's
 * callbacks, and marks the row as transferring when its fileId equals transferringFileId. Each row
 * uses one of two meta layouts: size and date stacked under the name, or placed in fixed-width
 * columns beside it. Tapping a folder row enters the folder, and tapping a file row opens the
 * file.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.feature.profile.ui.formatCreatedDate
import com.syrolin.anymore.feature.profile.ui.formatFileSize
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Stands in for a folder's size and for a blank formatted date, and fills the transfer column of
 * folder rows in the side-column layout.
 */
private const val FolderSizePlaceholder = "—"

@Composable
fun ProfileFileRow(
    file: Contract.ProfileFileUi,
    showTransfer: Boolean,
    isTransferring: Boolean,
    onOpen: () -> Unit,
    onEnterFolder: () -> Unit,
    onQuickTransfer: () -> Unit,
    onTransferTo: () -> Unit,
    modifier: Modifier = Modifier,
    metaLayout: ProfileFileRowMetaLayout = ProfileFileRowMetaLayout.SideColumns,
) {
    val colors = AppTheme.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = if (file.isFolder) onEnterFolder else onOpen)
            .padding(vertical = AppSpacing.xs),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (metaLayout) {
            ProfileFileRowMetaLayout.BelowName -> {
                // The text column beside this thumbnail holds up to three lines: two for the name
                // and one for the meta text.
                ProfileListThumbnailSlot(
                    file = file,
                    sizeMode = ProfileListThumbnailSizeMode.ThreeLinesPlusPadding,
                )
                // The weight lets the text column take the width left after the thumbnail and
                // trailing actions, so long names ellipsize instead of pushing the actions out of
                // the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(0.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    AppText(
                        text = file.fileName,
                        modifier = Modifier.fillMaxWidth(),
                        style = ProfileFileTextStyle.fileName,
                        color = if (file.isFolder) colors.theme.primary else colors.text.primary,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    AppText(
                        text = belowNameMetaText(file),
                        modifier = Modifier.fillMaxWidth(),
                        style = ProfileFileTextStyle.meta,
                        color = colors.text.placeholder,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            ProfileFileRowMetaLayout.SideColumns -> {
                ProfileListThumbnailSlot(file = file)
                // The name takes the remaining width, just as the column does in the stacked
                // layout, while the size and date columns keep their fixed widths.
                AppText(
                    text = file.fileName,
                    modifier = Modifier.weight(1f),
                    style = ProfileFileTextStyle.fileName,
                    color = if (file.isFolder) colors.theme.primary else colors.text.primary,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                AppText(
                    text = if (file.isFolder) FolderSizePlaceholder else formatFileSize(file.fileSize),
                    modifier = Modifier.width(108.dp),
                    style = ProfileFileTextStyle.meta,
                    color = colors.text.placeholder,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // If the date formatter returns a blank string, the dash is shown instead, so the
                // date cell is never visibly empty.
                val createdText = formatCreatedDate(file.createdAt).ifBlank { FolderSizePlaceholder }
                AppText(
                    text = createdText,
                    modifier = Modifier.width(112.dp),
                    style = ProfileFileTextStyle.meta,
                    color = colors.text.placeholder,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Transfer buttons appear only on file rows, because a folder has nothing to transfer in
        // this row.
        if (showTransfer && !file.isFolder) {
            ProfileTransferActions(
                isTransferring = isTransferring,
                onQuickTransfer = onQuickTransfer,
                onTransferTo = onTransferTo,
            )
        } else if (showTransfer && metaLayout == ProfileFileRowMetaLayout.SideColumns) {
            // Folder rows in the side-column layout still get a dash at least 56dp wide to fill
            // the trailing column. In the stacked layout, folder rows show nothing here.
            AppText(
                text = FolderSizePlaceholder,
                modifier = Modifier.widthIn(min = 56.dp),
                style = ProfileFileTextStyle.meta,
                color = colors.text.placeholder,
            )
        }
    }
}

/**
 * Joins the size and date into the single meta line of the stacked layout. For example, a folder
 * whose date formats to blank gives "— · —".
 */
private fun belowNameMetaText(file: Contract.ProfileFileUi): String {
    val size = if (file.isFolder) FolderSizePlaceholder else formatFileSize(file.fileSize)
    val date = formatCreatedDate(file.createdAt).ifBlank { FolderSizePlaceholder }
    return "$size · $date"
}

@Composable
fun ProfileFileList(
    files: List<Contract.ProfileFileUi>,
    showTransfer: Boolean,
    transferringFileId: Int?,
    onOpen: (Contract.ProfileFileUi) -> Unit,
    onEnterFolder: (Contract.ProfileFileUi) -> Unit,
    onQuickTransfer: (Contract.ProfileFileUi) -> Unit,
    onTransferTo: (Contract.ProfileFileUi) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every row is composed eagerly inside a plain Column. A row counts as transferring only
        // when its fileId equals transferringFileId, so a null transferringFileId marks no row
        // that has a non-null id.
        files.forEachIndexed { index, file ->
            ProfileFileRow(
                file = file,
                showTransfer = showTransfer,
                isTransferring = transferringFileId == file.fileId,
                onOpen = { onOpen(file) },
                onEnterFolder = { onEnterFolder(file) },
                onQuickTransfer = { onQuickTransfer(file) },
                onTransferTo = { onTransferTo(file) },
            )
            // Dividers go only between rows. Three files produce two dividers, after indices 0 and
            // 1, and an empty list renders nothing.
            if (index < files.lastIndex) {
                AppDivider()
            }
        }
    }
}
