/*
 * Counts upload and download tasks whose workflow is not Complete by collecting each manager's
 * task flow as Compose state.
 */
package com.syrolin.anymore.feature.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.DownloadTask
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.anymore.service.file.upload.UploadTaskManager
import com.syrolin.anymore.service.file.upload.domain.FileUploadWorkflow
import com.syrolin.anymore.service.file.upload.domain.UploadTask

@Composable
internal fun rememberActiveTransferCounts(): Pair<Int, Int> {
    // If getInstance throws, the error is swallowed and the manager becomes null.
    val uploadManager = remember { runCatching { UploadTaskManager.getInstance() }.getOrNull() }
    val downloadManager = remember { runCatching { DownloadTaskManager.getInstance() }.getOrNull() }

    // With no manager, a remembered empty list stands in, so the count is zero.
    val uploadTasks = uploadManager?.tasks?.collectAsState(initial = emptyList())
        ?: remember { mutableStateOf(emptyList<UploadTask>()) }
    val downloadTasks = downloadManager?.tasks?.collectAsState(initial = emptyList())
        ?: remember { mutableStateOf(emptyList<DownloadTask>()) }

    // Anything not Complete counts as active, whatever other state it is in.
    val activeUpload = uploadTasks.value.count { task -> task.workflow !is FileUploadWorkflow.Complete }
    val activeDownload = downloadTasks.value.count { task -> task.workflow !is FileDownloadWorkflow.Complete }
    return activeUpload to activeDownload
}
