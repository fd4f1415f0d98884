/*
 * Keeps finished upload tasks as a JSON list in one file under the data storage scope, using the
 * injected file store. save turns tasks into records and writes them, and load reads the text back
 * and decodes it into tasks. Both run under the same per-instance mutex, so they do not overlap on
 * one store. Read failures and parse errors give an empty list, and write failures are only
 * logged.
 */
package com.syrolin.anymore.service.file.upload.data

import com.syrolin.anymore.service.file.upload.domain.UploadTask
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

/** 基于本地文件的上传记录仓库。 */
class UploadRecordStore(
  private val fileStore: FileStoreProtocol = FileStore
) {

  private companion object {
    const val LOG_TAG = "service-file-upload/UploadRecordStore"
    val FILE_PATH = resolve(StorageScope.DATA, "transfer/uploads.json").toString()

    /**
     * ignoreUnknownKeys lets a file with extra fields still decode, and encodeDefaults writes
     * fields that hold default values too.
     */
    val json = Json {
      ignoreUnknownKeys = true
      encodeDefaults = true
    }
  }

  /**
   * The lock belongs to this instance, so two store instances do not exclude each other.
   */
  private val mutex = Mutex()

  /** 读取历史上传记录列表。 */
  suspend fun load(): List<UploadTask> = mutex.withLock {
    // A missing file is normal and gives an empty list without a log entry.
    if (!fileStore.exists(FILE_PATH)) return emptyList()

    // Null data becomes empty text, which decode turns into an empty list.
    when (val result = fileStore.read(FILE_PATH) { source -> source.readUtf8() }) {
      is AppResult.Success -> decode(result.data.orEmpty())
      is AppResult.Failure -> emptyList()
      is AppResult.Exception -> {
        AppLog.e(LOG_TAG, "读取上传记录失败", result.throwable)
        emptyList()
      }
    }
  }

  /** 持久化上传记录列表。 */
  suspend fun save(tasks: List<UploadTask>) = mutex.withLock {
    // Unfinished tasks map to null and are dropped, so three tasks with one still running give two
    // records.
    val records = tasks.mapNotNull { it.toRecord() }
    val payload = json.encodeToString(records)
    when (val result = fileStore.write(FILE_PATH, Buffer().writeUtf8(payload))) {
      is AppResult.Success -> Unit
      is AppResult.Failure -> AppLog.e(LOG_TAG, "写入上传记录失败")
      is AppResult.Exception -> AppLog.e(LOG_TAG, "写入上传记录失败", result.throwable)
    }
  }

  /**
   * 将 JSON 文本反序列化为记录集合。
   */
  private fun decode(text: String): List<UploadTask> {
    if (text.isBlank()) return emptyList()

    // One malformed record makes the whole decode fail, so the entire list is discarded rather
    // than only that entry.
    return runCatching {
      json.decodeFromString<List<PersistedUploadRecord>>(text)
        .map { record -> record.toTask() }
    }.onFailure { throwable ->
      AppLog.e(LOG_TAG, "解析上传记录失败", throwable)
    }.getOrElse { emptyList() }
  }
}
