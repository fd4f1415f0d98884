/*
 * Appends diagnostic text files into the CONFIG storage scope. API exception entries go into one
 * log file per compact date, and a device summary is written once to device.txt. Both paths come
 * from resolve against StorageScope.CONFIG, and both writes go through FileStore.appendUtf8. A
 * failure returned as AppResult.Exception is only logged through AppLog, not passed to the caller.
 */
package com.syrolin.lib.file.store

import com.syrolin.lib.environment.Environment
import com.syrolin.lib.foundation.AppLog
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.utils.Utils

private const val DEVICE_INFO_FILE = "device.txt"

private const val TAG = "lib-file-store/ConfigScopeLogger"

object ConfigScopeLogger {

    suspend fun logApiException(
        method: String,
        path: String,
        throwable: Throwable,
        timestampMillis: Long
    ) {
        // The file name comes from the timestamp's date, so every exception logged on the same
        // formatted date lands in one file and accumulates by appending.
        val fileName = "${Utils.time.formatCompactDateFromTimestampMillis(timestampMillis)}.log"
        val absolutePath = resolve(StorageScope.CONFIG, fileName).toString()
        val entry = buildString {
            append(Utils.time.formatLogTimestampFromTimestampMillis(timestampMillis))
            append(' ')
            append(method)
            append(' ')
            append(path)
            append('\n')
            // trimEnd drops the stack trace's trailing newline, so the entry ends with exactly one
            // newline before the --- separator that divides consecutive entries.
            append(throwable.stackTraceToString().trimEnd())
            append("\n---\n")
        }

        when (val result = FileStore.appendUtf8(absolutePath, entry)) {
            is AppResult.Exception ->
                AppLog.e(TAG, "写入请求异常日志失败: $absolutePath", result.throwable)
            else -> Unit
        }
    }

    suspend fun writeDeviceInfoOnFirstOpenIfNeeded() {
        val absolutePath = resolve(StorageScope.CONFIG, DEVICE_INFO_FILE).toString()
        // The file's existence acts as the first-open marker, so after one successful write every
        // later call returns here without rebuilding the content.
        if (FileStore.exists(absolutePath)) return

        val timestampMillis = Utils.time.getCurrentTimestampMillis()
        val systemInfo = Environment.system
        val deviceInfo = Environment.device
        val content = buildString {
            append("[First Open Device Info]\n")
            append("written_at=").append(Utils.time.formatLogTimestampFromTimestampMillis(timestampMillis)).append('\n')
            append('\n')
            append("[System]\n")
            append("type=").append(systemInfo.type).append('\n')
            append("name=").append(systemInfo.name).append('\n')
            append("version=").append(systemInfo.version).append('\n')
            append("language=").append(systemInfo.language).append('\n')
            append("timezone=").append(systemInfo.timezone).append('\n')
            append('\n')
            append("[Device]\n")
            append("type=").append(deviceInfo.type).append('\n')
            append("name=").append(deviceInfo.name).append('\n')
            append("brand=").append(deviceInfo.brand).append('\n')
            append("model=").append(deviceInfo.model).append('\n')
            append("resolution=").append(deviceInfo.resolution.width)
                .append("x")
                .append(deviceInfo.resolution.height)
                .append('\n')
        }

        when (val result = FileStore.appendUtf8(absolutePath, content)) {
            is AppResult.Exception ->
                AppLog.e(TAG, "写入设备信息失败: $absolutePath", result.throwable)
            else -> Unit
        }
    }
}
