/*
 * Converts upload tasks to persisted records and back for the record store. Only completed
 * workflows become records. The three completion kinds are stored as two booleans plus an optional
 * message, and toTask rebuilds them from those fields.
 */
@file:JvmName("UploadRecordStoreKt")

package com.syrolin.anymore.service.file.upload.data

import com.syrolin.anymore.service.file.upload.domain.FileUploadWorkflow
import com.syrolin.anymore.service.file.upload.domain.TargetFile
import com.syrolin.anymore.service.file.upload.domain.UploadTask
import com.syrolin.anymore.service.file.upload.domain.ZoneType

/** 将已完成的上传任务转换为持久化记录，未完成的返回 null。 */
internal fun UploadTask.toRecord(): PersistedUploadRecord? {
  // Any workflow that is not Complete returns null here, so the caller's mapNotNull skips it.
  val complete = workflow as? FileUploadWorkflow.Complete ?: return null
  return PersistedUploadRecord(
    id = id,
    name = targetFile.name,
    localPath = targetFile.localPath,
    remotePath = targetFile.remotePath,
    zoneType = targetFile.zoneType.value,
    succeeded = complete is FileUploadWorkflow.Complete.Success,
    failureMessage = (complete as? FileUploadWorkflow.Complete.Failure)?.message,
    cancelled = complete is FileUploadWorkflow.Complete.Cancelled
  )
}

/** 将持久化记录还原为上传任务。 */
internal fun PersistedUploadRecord.toTask(): UploadTask {
  // Cancelled is checked before succeeded. A record with both flags false becomes Failure, and its
  // message stays null if failureMessage was null.
  val completion: FileUploadWorkflow.Complete = when {
    cancelled -> FileUploadWorkflow.Complete.Cancelled
    succeeded -> FileUploadWorkflow.Complete.Success
    else -> FileUploadWorkflow.Complete.Failure(message = failureMessage)
  }

  // A restored task always has a Complete workflow, and its zone comes from the stored value
  // through ZoneType.fromValue.
  return UploadTask(
    id = id,
    targetFile = TargetFile(
      name = name,
      localPath = localPath,
      remotePath = remotePath,
      zoneType = ZoneType.fromValue(zoneType)
    ),
    workflow = completion
  )
}
