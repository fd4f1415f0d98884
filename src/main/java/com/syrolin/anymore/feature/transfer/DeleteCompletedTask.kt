/*
 * Removes the completed download task matching this transfer row's id through the download
 * manager.
 */
package com.syrolin.anymore.feature.transfer

import com.syrolin.anymore.service.file.download.DownloadTaskManager

internal suspend fun deleteDownloadedTask(
    manager: DownloadTaskManager,
    row: TransferRow,
) {
    manager.deleteCompleted(row.id, false)
}
