package com.syrolin.anymore.service.file.upload

import com.syrolin.anymore.service.file.upload.domain.FileUploadWorkflow
import com.syrolin.anymore.service.file.upload.domain.UploadTask
import kotlin.math.abs

private const val SPEED_SAMPLE_INTERVAL_MS = 1_000L

private const val KEEP_ALIVE_PROGRESS_STEP = 10

internal fun List<UploadTask>.toKeepAliveSnapshot(): UploadKeepAliveSnapshot? {
    val activeTasks = filter { it.workflow !is FileUploadWorkflow.Complete }
    if (activeTasks.isEmpty()) return null
    // Prefers the first task past Waiting, otherwise the first active one.
    val primary = activeTasks.firstOrNull { it.workflow !is FileUploadWorkflow.Waiting } ?: activeTasks.first()
    return UploadKeepAliveSnapshot(
        taskId = primary.id,
        activeCount = activeTasks.size,
        fileName = primary.targetFile.name.ifBlank { null },
        phase = primary.workflow.toKeepAlivePhase(),
        progressPermille = (primary.workflow as? FileUploadWorkflow.Upload)?.progressPermille(),
    )
}

private fun FileUploadWorkflow.toKeepAlivePhase(): UploadKeepAlivePhase = when (this) {
    FileUploadWorkflow.Waiting -> UploadKeepAlivePhase.Waiting
    FileUploadWorkflow.Calculate -> UploadKeepAlivePhase.Calculate
    FileUploadWorkflow.InitialCheck -> UploadKeepAlivePhase.InitialCheck
    is FileUploadWorkflow.Recheck -> UploadKeepAlivePhase.Recheck
    is FileUploadWorkflow.Upload -> UploadKeepAlivePhase.Upload
    is FileUploadWorkflow.Complete -> UploadKeepAlivePhase.Waiting
}

private fun FileUploadWorkflow.Upload.progressPermille(): Int? {
    if (total <= 0L) return null
    // Clamped to 0..1000; for example, sent 512 of total 2048 gives 250.
    return ((sent.coerceAtLeast(0L) * 1000L) / total).toInt().coerceIn(0, 1000)
}

internal fun shouldPublishKeepAlive(
    previous: UploadKeepAliveSnapshot?,
    next: UploadKeepAliveSnapshot?,
): Boolean = when {
    previous == next -> false
    previous == null || next == null -> true
    previous.taskId != next.taskId -> true
    previous.activeCount != next.activeCount -> true
    previous.fileName != next.fileName -> true
    previous.phase != next.phase -> true
    previous.progressPermille == null || next.progressPermille == null ->
        previous.progressPermille != next.progressPermille
    // Reaching 1000 always publishes, even from 995, so completion is never held back by the step
    // rule.
    next.progressPermille == 1000 && previous.progressPermille != 1000 -> true
    // Both values are non-null here because the branch above handles any null. A step of 10
    // permille is one percent: 430 to 439 is skipped, 440 publishes.
    abs(next.progressPermille!! - previous.progressPermille!!) >= KEEP_ALIVE_PROGRESS_STEP -> true
    else -> false
}
