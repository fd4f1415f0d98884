package com.syrolin.anymore.service.file.download.data

import com.syrolin.anymore.service.file.download.domain.DownloadTask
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
    /**
     * Held by both load and save, so a read never overlaps a write and concurrent saves run one
     * after another.
     */
    private val mutex = Mutex()

    suspend fun load(): List<DownloadTask> = mutex.withLock {
        // A missing file means no records and is not logged.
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

    suspend fun save(tasks: List<DownloadTask>) {
        mutex.withLock {
            // Tasks that produce no record are left out of the file.
            val records = tasks.mapNotNull { it.toRecord() }
            val text = json.encodeToString<List<PersistedDownloadRecord>>(records)
            when (val result = fileStore.write(FILE_PATH, Buffer().writeUtf8(text))) {
                is AppResult.Success -> Unit
                is AppResult.Exception -> AppLog.e(LOG_TAG, "写入下载记录失败", result.throwable)
                is AppResult.Failure -> AppLog.e(LOG_TAG, "写入下载记录失败")
            }
        }
    }

    private fun decode(text: String): List<DownloadTask> {
        if (text.isBlank()) {
            return emptyList()
        }
        // Any decode error is logged and yields an empty list for the whole file, never a partial
        // one.
        return runCatching {
            json.decodeFromString<List<PersistedDownloadRecord>>(text).mapNotNull { it.toTask() }
        }.onFailure { AppLog.e(LOG_TAG, "解析下载记录失败", it) }.getOrDefault(emptyList())
    }

    private companion object {
        const val LOG_TAG = "service-file-download/DownloadRecordStore"
        val FILE_PATH = StorageScope.DATA.resolve("transfer/downloads.json").toString()
        /**
         * ignoreUnknownKeys lets records with extra fields still decode; encodeDefaults writes
         * fields even when they hold default values.
         */
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
    }
}
