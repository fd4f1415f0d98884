/*
 * Renders one transfer row inside a lazy list item, given its index. It reads the row from items,
 * decides which actions apply, and builds remembered callback objects for cancel, delete and open.
 * Those objects keep the same identity across recompositions while their remember keys are
 * unchanged. The row is drawn by TransferTaskRow, and a divider follows unless the index is the
 * last index of rows.
 */
package com.syrolin.anymore.feature.transfer

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.ui.component.AppDivider
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppSpacing
import kotlinx.coroutines.CoroutineScope

internal class TransferTaskListItemContent(
    private val items: List<TransferRow>,
    private val direction: TransferDirection,
    private val onCancelTask: (String) -> Unit,
    private val onDeleteTask: (TransferRow) -> Unit,
    private val openScope: CoroutineScope,
    private val downloadManager: DownloadTaskManager,
    private val platformOpenLocalFile: (String) -> Unit,
    private val rows: List<TransferRow>,
    private val colors: AppColorScheme,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val row = items[index]
        // Opening is offered only for completed, non-upload rows in the download list whose local
        // file has not been deleted.
        val canOpen = direction == TransferDirection.Download &&
            row.isCompleted &&
            !row.isUpload &&
            !row.localFileDeleted
        val onCancel = remember(onCancelTask, row) { CancelTaskAction(onCancelTask, row) }
        val onDelete = if (row.canDelete) {
            remember(row, onDeleteTask) { DeleteTaskAction(onDeleteTask, row) }
        } else {
            null
        }
        val onOpen = if (canOpen) {
            remember(openScope, downloadManager, row, platformOpenLocalFile) {
                OpenLocalFileAction(openScope, downloadManager, row, platformOpenLocalFile)
            }
        } else {
            null
        }
        TransferTaskRow(
            row = row,
            onCancel = onCancel,
            onDelete = onDelete,
            onClick = onOpen,
        )
        // With three rows, lastIndex is 2, so dividers appear after indices 0 and 1 only.
        if (index < rows.lastIndex) {
            AppDivider(
                modifier = Modifier.padding(horizontal = AppSpacing.base),
                color = colors.border.subtle,
            )
        }
    }
}
