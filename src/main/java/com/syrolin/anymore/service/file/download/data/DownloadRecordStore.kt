/*
 * Persists finished download tasks as a JSON list in one data-scope file and restores them on
 * load. save keeps only tasks whose workflow is Complete and flattens each DownloadSource variant
 * into a flat record tagged with a kind string. load maps those records back and drops any whose
 * kind is unknown or whose required ids are missing. A single Mutex serializes load and save, so
 * within one instance a read never overlaps a write. Read, parse and write errors are logged and
 * turned into an empty list or a no-op instead of being thrown.
 */
package com.syrolin.anymore.service.file.download.data

import com.syrolin.anymore.service.file.download.domain.DownloadSource
import com.syrolin.anymore.service.file.download.domain.DownloadTask
import com.syrolin.anymore.service.file.download.domain.FileDownloadWorkflow
import com.syrolin.lib.file.store.FileStore
import com.syrolin.lib.file.store.FileStoreProtocol
import com.syrolin.lib.file.store.StorageScope
import com.syrolin.lib.file.store.resolve
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import okio.Buffer

/**
 * 下载任务记录的 JSON 持久化仓库。
 *
 * @property fileStore 底层文件仓库。
 */
class DownloadRecordStore(private val fileStore: FileStoreProtocol = FileStore) {
    private val mutex = Mutex()

    /**
     * A missing file or a Failure result yields an empty list without logging. An Exception is
     * logged before returning empty. Null data is passed to decode, which treats it as blank.
     */
    suspend fun load(): List<DownloadTask> = mutex.withLock {
        if (!fileStore.exists(FILE_PATH)) {
            emptyList()
        } else when (val result = fileStore.read(FILE_PATH) { it.readUtf8() }) {
            is AppResult.Success -> decode(result.data ?: "")
            is AppResult.Failure -> emptyList()
            is AppResult.Exception -> {
                AppLog.e(LOG_TAG, "读取下载记录失败", result.throwable)
                emptyList()
            }
        }
    }

    /**
     * Replaces the whole file with the given list rather than merging. Tasks still in progress are
     * dropped by toRecord, so saving only active tasks writes an empty JSON array.
     */
    suspend fun save(tasks: List<DownloadTask>) {
        mutex.withLock {
            val records = tasks.mapNotNull { it.toRecord() }
            val text = json.encodeToString<List<PersistedDownloadRecord>>(records)
            when (val result = fileStore.write(FILE_PATH, Buffer().writeUtf8(text))) {
                is AppResult.Success -> Unit
                is AppResult.Exception -> AppLog.e(LOG_TAG, "写入下载记录失败", result.throwable)
                is AppResult.Failure -> AppLog.e(LOG_TAG, "写入下载记录失败")
            }
        }
    }

    /**
     * Decoding is all-or-nothing: one malformed element fails the whole list, which is logged and
     * replaced by an empty list.
     */
    private fun decode(text: String): List<DownloadTask> {
        if (text.isBlank()) {
            return emptyList()
        }
        return runCatching {
            json.decodeFromString<List<PersistedDownloadRecord>>(text).mapNotNull { it.toTask() }
        }.onFailure { AppLog.e(LOG_TAG, "解析下载记录失败", it) }.getOrDefault(emptyList())
    }

    private companion object {
        const val LOG_TAG = "service-file-download/DownloadRecordStore"
        /**
         * Resolved once when the companion is initialized, not on every call.
         */
        val FILE_PATH = resolve(StorageScope.DATA, "transfer/downloads.json").toString()
        val json = Json {
            // Unknown keys are ignored so files carrying extra fields still parse. encodeDefaults
            // writes properties that hold their default values.
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}

/**
 * Returns null for any non-Complete task. Fields that do not belong to the source kind get neutral
 * values: 0, blank, 0L or null. The task's own destinationPath wins, falling back to the Success
 * path.
 */
private fun DownloadTask.toRecord(): PersistedDownloadRecord? {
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
 * Only ShareApp, ShareAppFolderFile and ImFileCard are validated. For example, a ShareApp record
 * with a blank shareUuid returns null and is skipped by decode's mapNotNull. OwnFile and ShareWeb
 * are rebuilt as stored.
 */
private fun PersistedDownloadRecord.toTask(): DownloadTask? {
    val source = when (sourceKind) {
        "OwnFile" -> DownloadSource.OwnFile(fileId)
        "ShareApp" -> if (shareUuid.isBlank()) return null else DownloadSource.ShareApp(shareUuid)
        "ShareAppFolderFile" -> if (shareUuid.isBlank() || fileId <= 0) return null else DownloadSource.ShareAppFolderFile(shareUuid, fileId)
        "ShareWeb" -> DownloadSource.ShareWeb(shareUuid, vid, expire, sign, pickupCode, sc)
        "ImFileCard" -> if (cardUuid.isBlank()) return null else DownloadSource.ImFileCard(cardUuid)
        else -> return null
    }
    // cancelled is checked before succeeded. A record with both flags false becomes a Failure
    // carrying the stored message, which may be null.
    val complete = when {
        cancelled -> FileDownloadWorkflow.Complete.Cancelled
        succeeded -> FileDownloadWorkflow.Complete.Success(destinationPath.orEmpty())
        else -> FileDownloadWorkflow.Complete.Failure(failureMessage)
    }
    // The rebuilt task's workflow is always one of the Complete states chosen above.
    return DownloadTask(id, source, complete, fileName, destinationPath)
}
