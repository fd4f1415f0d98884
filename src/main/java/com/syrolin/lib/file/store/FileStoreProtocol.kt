/*
 * Declares a file store contract that addresses files by path strings and uses suspend functions.
 * Every operation except exists reports its outcome through AppResult, with a String as the error
 * type. read lets a caller-supplied block consume the stream, while openWrite and openRead hand
 * the open sink or source back to the caller.
 */
package com.syrolin.lib.file.store

import com.syrolin.lib.foundation.AppResult

import okio.BufferedSink
import okio.BufferedSource
import okio.Source

interface FileStoreProtocol {

    /** 判断路径是否存在 */
    suspend fun exists(path: String): Boolean

    suspend fun write(path: String, source: Source): AppResult<String, String>

    /** 读取（流式）：由 block 消费 BufferedSource */
    suspend fun <T> read(path: String, block: (BufferedSource) -> T): AppResult<T, String>

    suspend fun delete(path: String): AppResult<String, String>

    /** 递归删除 */
    suspend fun deleteRecursively(path: String): AppResult<String, String>

    suspend fun openWrite(path: String): AppResult<BufferedSink, String>

    suspend fun openRead(path: String): AppResult<Source, String>

    /** 移动/重命名 */
    suspend fun move(from: String, to: String): AppResult<String, String>

    suspend fun copy(src: String, dst: String): AppResult<String, String>

    suspend fun createDirectories(path: String): AppResult<String, String>

    suspend fun list(path: String): AppResult<List<String>, String>

    /** 向文件末尾追加 UTF-8 文本 */
    suspend fun appendUtf8(path: String, text: String): AppResult<String, String>

    /** 将源文件内容追加到目标文件末尾；deleteSrc 为 true 时删除源文件 */
    suspend fun append(dest: String, src: String, deleteSrc: Boolean = true): AppResult<String, String>

}
