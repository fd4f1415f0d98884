package com.syrolin.anymore.feature.transfer

import com.syrolin.anymore.service.file.download.DownloadTaskManager

internal suspend fun deleteCompletedTask(
    downloadManager: DownloadTaskManager,
    target: TransferRow,
) {
    // The second argument is always false from this call.
    downloadManager.deleteCompleted(target.id, false)
}
