package com.syrolin.anymore.service.file.download

import com.syrolin.anymore.service.file.download.domain.DownloadTask
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.anymore.service.file.showKeepAliveNotification
import kotlin.math.abs

/** What the download notification shows: the leading task, how many are active, and its progress. */
internal data class DownloadKeepAliveSnapshot(
    val taskId: String,
    val activeCount: Int,
    val fileName: String?,
    val phase: String,
    val progressPermille: Int?,
)

/** The first running task leads, else the first waiting one; null when nothing is active. */
internal fun List<DownloadTask>.toKeepAliveSnapshot(): DownloadKeepAliveSnapshot? {
    val active = filter { it.workflow !is FileDownloadWorkflow.Complete }
    val primary = active.firstOrNull { it.workflow !is FileDownloadWorkflow.Waiting } ?: active.firstOrNull() ?: return null
    val workflow = primary.workflow
    return DownloadKeepAliveSnapshot(
        taskId = primary.id,
        activeCount = active.size,
        fileName = primary.fileName?.ifBlank { null },
        phase = when (workflow) {
            FileDownloadWorkflow.Prepare -> "准备中"
            is FileDownloadWorkflow.Download -> "下载中"
            FileDownloadWorkflow.Merge -> "合并中"
            FileDownloadWorkflow.Uncompress -> "解压中"
            else -> "等待下载"
        },
        progressPermille = (workflow as? FileDownloadWorkflow.Download)
            ?.takeIf { it.total > 0L }
            ?.let { ((it.current.coerceAtLeast(0L) * 1000L) / it.total).toInt().coerceIn(0, 1000) },
    )
}

/** Same rule as the upload notification: any change but progress, or a progress step of 1%, or 100%. */
internal fun shouldPublishKeepAlive(previous: DownloadKeepAliveSnapshot?, next: DownloadKeepAliveSnapshot?): Boolean {
    if (previous == null || next == null || previous.copy(progressPermille = next.progressPermille) != next) {
        return previous != next
    }
    val before = previous.progressPermille ?: return next.progressPermille != null
    val after = next.progressPermille ?: return true
    return (after == 1000 && before != 1000) || abs(after - before) >= 10
}

/** Keeps the running downloads visible in an ongoing notification; a null snapshot removes it. */
internal object DownloadKeepAlive {
    private const val NOTIFICATION_ID = 0x5502

    fun sync(snapshot: DownloadKeepAliveSnapshot?) {
        val progress = snapshot?.progressPermille?.let { " ${it / 10}%" }.orEmpty()
        showKeepAliveNotification(
            NOTIFICATION_ID,
            android.R.drawable.stat_sys_download,
            snapshot?.let { it.fileName ?: it.phase },
            snapshot?.let { "${it.phase}$progress · ${it.activeCount}" }.orEmpty(),
        )
    }
}
