package com.syrolin.anymore.service.file.download.data

import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.DownloadTask
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow

/**
 * Only finished tasks are stored. Fields a source kind lacks are stored as 0, "" or null, so one
 * flat record can hold every kind.
 */
private fun DownloadTask.toRecord(): PersistedDownloadRecord? {
    // Queued or running tasks return null here and are never persisted.
    val complete = workflow as? FileDownloadWorkflow.Complete ?: return null
    return PersistedDownloadRecord(
        id = id,
        sourceKind = when (source) {
            is DownloadSource.OwnFile -> "OwnFile"
            is DownloadSource.ShareApp -> "ShareApp"
            is DownloadSource.ShareAppFolderFile -> "ShareAppFolderFile"
            is DownloadSource.ShareWeb -> "ShareWeb"
            is DownloadSource.ImFileCard -> "ImFileCard"
        },
        fileId = when (val current = source) {
            is DownloadSource.OwnFile -> current.fileId
            is DownloadSource.ShareAppFolderFile -> current.fileId
            else -> 0
        },
        shareUuid = when (val current = source) {
            is DownloadSource.ShareApp -> current.shareUuid
            is DownloadSource.ShareAppFolderFile -> current.shareUuid
            is DownloadSource.ShareWeb -> current.shareUuid
            else -> ""
        },
        vid = (source as? DownloadSource.ShareWeb)?.vid.orEmpty(),
        expire = (source as? DownloadSource.ShareWeb)?.expire ?: 0L,
        sign = (source as? DownloadSource.ShareWeb)?.sign.orEmpty(),
        pickupCode = (source as? DownloadSource.ShareWeb)?.pickupCode,
        sc = (source as? DownloadSource.ShareWeb)?.sc,
        cardUuid = (source as? DownloadSource.ImFileCard)?.cardUuid.orEmpty(),
        fileName = fileName,
        destinationPath = destinationPath ?: (complete as? FileDownloadWorkflow.Complete.Success)?.destinationPath,
        succeeded = complete is FileDownloadWorkflow.Complete.Success,
        failureMessage = (complete as? FileDownloadWorkflow.Complete.Failure)?.message,
        cancelled = complete is FileDownloadWorkflow.Complete.Cancelled,
    )
}

/**
 * Returns null for an unknown kind, a blank uuid, or a folder file id that is not positive, so a
 * bad record is dropped rather than restored.
 */
private fun PersistedDownloadRecord.toTask(): DownloadTask? {
    // These kind strings must match the ones toRecord writes; any other string makes the record
    // unreadable.
    val source = when (sourceKind) {
        "OwnFile" -> DownloadSource.OwnFile(fileId)
        "ShareApp" -> if (shareUuid.isBlank()) return null else DownloadSource.ShareApp(shareUuid)
        "ShareAppFolderFile" -> if (shareUuid.isBlank() || fileId <= 0) return null else DownloadSource.ShareAppFolderFile(shareUuid, fileId)
        "ShareWeb" -> DownloadSource.ShareWeb(shareUuid, vid, expire, sign, pickupCode, sc)
        "ImFileCard" -> if (cardUuid.isBlank()) return null else DownloadSource.ImFileCard(cardUuid)
        else -> return null
    }
    val complete = when {
        // Cancelled is checked before succeeded, so a record with both flags set comes back as
        // Cancelled.
        cancelled -> FileDownloadWorkflow.Complete.Cancelled
        // A success stored without a path comes back with an empty path.
        succeeded -> FileDownloadWorkflow.Complete.Success(destinationPath.orEmpty())
        else -> FileDownloadWorkflow.Complete.Failure(failureMessage)
    }
    return DownloadTask(id, source, complete, fileName, destinationPath)
}
