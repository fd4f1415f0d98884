/*
 * Counts the upload and download tasks that are not yet complete, and recomposes whenever either
 * task manager's tasks flow emits. The counts also pick which direction to prefer.
 */
package com.syrolin.anymore.feature.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.DownloadTask
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.domain.FileUploadWorkflow
import com.syrolin.anymore.service.file.upload.domain.UploadTask

// Returns (activeUploadCount, activeDownloadCount).
@Composable
internal fun rememberActiveTransferCounts(): Pair<Int, Int> {
    // Calls ensureInitialized once, and before the managers are fetched and their task flows
    // collected, because remember blocks run in order.
    remember { TransferTaskScope.ensureInitialized() }
    val uploadManager = remember { UploadTaskManager.getInstance() }
    val downloadManager = remember { DownloadTaskManager.getInstance() }
    val uploadTasks: List<UploadTask> by uploadManager.tasks.collectAsState()
    val downloadTasks: List<DownloadTask> by downloadManager.tasks.collectAsState()
    // Any task whose workflow is anything other than Complete counts as active.
    val activeUploadCount = uploadTasks.count { it.workflow !is FileUploadWorkflow.Complete }
    val activeDownloadCount = downloadTasks.count { it.workflow !is FileDownloadWorkflow.Complete }
    return activeUploadCount to activeDownloadCount
}

internal fun preferredTransferDirection(
    activeDownloadCount: Int,
    activeUploadCount: Int,
): TransferDirection =
    when {
        // Upload is chosen only when no downloads are active and some uploads are. For example,
        // (0, 3) gives Upload, while (0, 0) and (2, 5) give Download. The arguments take the
        // download count first, the reverse of the pair returned above.
        activeDownloadCount == 0 && activeUploadCount > 0 -> TransferDirection.Upload
        else -> TransferDirection.Download
    }
