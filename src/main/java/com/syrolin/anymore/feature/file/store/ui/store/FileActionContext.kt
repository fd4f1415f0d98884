/*
 * Works out which actions apply to a stored file card, using the download manager's task list and
 * the temp-file renew window. resolveFileActionContext is a pure mapping from the file's latest
 * download task to flags and a path. rememberFileActionContext collects the manager's task flow
 * and memoizes that mapping. It then asks the manager asynchronously for a confirmed local path
 * and uses that path for downloadedPath and isDownloaded.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import com.syrolin.anymore.service.file.download.DownloadTaskManager
import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.DownloadTask
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow

/**
 * The defaults describe a file with no local copy, no active download and no option to extend.
 */
data class FileActionContext(
    val isDownloaded: Boolean = false,
    val isDownloading: Boolean = false,
    val downloadedPath: String? = null,
    val canExtend: Boolean = false,
)

@Composable
fun rememberFileActionContext(
    file: StoreContract.FileCardState,
    renewWindowDays: Int,
): FileActionContext {
    val manager = remember { DownloadTaskManager.getInstance() }
    /**
     * Collecting tasks as state means any task change triggers recomposition and a new resolved
     * context.
     */
    val downloadTasks by manager.tasks.collectAsState()

    val context =
        remember(file.id, file, downloadTasks, renewWindowDays) {
            resolveFileActionContext(
                file = file,
                downloadTasks = downloadTasks,
                renewWindowDays = renewWindowDays,
            )
        }

    /**
     * The first value is the unconfirmed path, or null while downloading; the producer runs again
     * when the file id, download state, path or task list changes.
     */
    val resolvedLocalPath by
        produceState<String?>(
            context.downloadedPath
                .takeUnless { context.isDownloading },
            file.id,
            context.isDownloading,
            context.downloadedPath,
            downloadTasks,
        ) {
            value =
                if (context.isDownloading) {
                    null
                } else {
                    context.downloadedPath
                        ?.takeIf { localPath -> localPath.isNotBlank() }
                        ?.let { manager.resolvedDownloadedPath(file.id) }
                }
        }

    /**
     * isDownloaded is derived again from the confirmed path, so a task path the manager cannot
     * resolve is reported as not downloaded.
     */
    return remember(context, resolvedLocalPath) {
        context.copy(
            isDownloaded =
                !resolvedLocalPath.isNullOrBlank() &&
                    !context.isDownloading,
            downloadedPath = resolvedLocalPath,
        )
    }
}

internal fun resolveFileActionContext(
    file: StoreContract.FileCardState,
    downloadTasks: List<DownloadTask>,
    renewWindowDays: Int,
): FileActionContext {
    // The last matching entry in the list wins, so earlier tasks for the same file are ignored.
    val task =
        downloadTasks.lastOrNull { task ->
            val source = task.source
            source is DownloadSource.OwnFile && source.fileId == file.id
        }
    // Any Complete workflow, successful or not, ends downloading; with no task the file is neither
    // downloading nor downloaded.
    val isDownloading = task != null && task.workflow !is FileDownloadWorkflow.Complete
    // A successful workflow carries the final path; otherwise fall back to the task's target path.
    val downloadedPath =
        task
            ?.let { downloadTask ->
                when (val workflow = downloadTask.workflow) {
                    is FileDownloadWorkflow.Complete.Success -> workflow.destinationPath
                    else -> downloadTask.destinationPath
                }
            }
            ?.takeIf { destinationPath -> destinationPath.isNotBlank() }
    val isLocalFileAvailable = !downloadedPath.isNullOrBlank() && !isDownloading

    // Extending is offered only for temp files that are not folders and whose expiry timestamp is
    // positive and inside the renew window; a zero or negative timestamp never reaches the window
    // check.
    val isExpiring =
        file is StoreContract.FileCardState.Temp &&
            !file.isFolder &&
            file.expireTimestamp > 0L &&
            TempFileExpiryUtil.isInRenewWindow(
                expiresAt = file.expireTimestamp,
                renewWindowDays = renewWindowDays,
            )

    return FileActionContext(
        isDownloaded = isLocalFileAvailable,
        isDownloading = isDownloading,
        downloadedPath = downloadedPath,
        canExtend = isExpiring,
    )
}
