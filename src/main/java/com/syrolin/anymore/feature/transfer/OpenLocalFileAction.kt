/*
 * Click handler that launches in the given scope, resolves the row's downloaded file path, and
 * passes that path to the platform opener.
 */
package com.syrolin.anymore.feature.transfer

import com.syrolin.anymore.service.file.download.DownloadTaskManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenLocalFileAction(
    private val openScope: CoroutineScope,
    private val downloadManager: DownloadTaskManager,
    private val row: TransferRow,
    private val platformOpenLocalFile: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        openScope.launch {
            // A null path ends the coroutine silently, so nothing is opened.
            val path = downloadManager.resolvedDownloadedPathForTask(row.id) ?: return@launch
            platformOpenLocalFile(path)
        }
    }
}
