/*
 * Answers existence, directory, size and xxHash64 queries for one path. The path may be a content
 * URI served by ReadablePath or a file in the configured okio file system. The directory, size and
 * hash queries throw FileNotFoundException when the path is absent, and size and hash run on
 * Dispatchers.IO.
 */
package com.syrolin.lib.file.store

import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer

/** 分块 xxHash64 读取缓冲。 */
private const val HASH_READ_BUFFER_SIZE = 1024 * 1024

/**
 * 路径探测与只读访问。
 */
class FileProbe(
    private val absolutePath: String
) {
    private val path: Path = absolutePath.toPath()

    /** 文件系统 */
    private val fileSystem get() = FileStoreConfig.fileSystem

    fun isExists() =
        ReadablePath.exists(absolutePath)

    fun isDirectory(): Boolean {
        if (!isExists()) {
            throw FileNotFoundException("文件 $absolutePath 未找到")
        }
        // Content URIs skip the okio metadata lookup and are always reported as non-directories.
        if (isContentUriPath(absolutePath)) {
            return false
        }
        return fileSystem.metadata(path).isDirectory
    }

    suspend fun getSize() = withContext(Dispatchers.IO) {
        if (!isExists()) {
            throw FileNotFoundException("文件 $absolutePath 未找到")
        }

        return@withContext ReadablePath.size(absolutePath)
    }

    /**
     * A limitSize of 0 or less means hashing runs to end of file; otherwise at most limitSize
     * bytes are hashed after skipping offset.
     */
    suspend fun getHash(offset: Long = 0L, limitSize: Long = 0L) = withContext(Dispatchers.IO) {
        if (!isExists()) {
            throw FileNotFoundException("文件 $absolutePath 未找到")
        }

        val source = ReadablePath.openSource(absolutePath).buffer()
        source.use {
            if (offset > 0L) {
                source.skip(offset)
            }
            val hash = XXHash64()

            // A small limit shrinks the buffer: a limitSize of 4096 allocates 4096 bytes instead
            // of the 1 MiB default.
            val bufferSize = if (limitSize > 0L && limitSize < HASH_READ_BUFFER_SIZE) {
                limitSize.toInt()
            } else {
                HASH_READ_BUFFER_SIZE
            }
            val buffer = ByteArray(bufferSize)
            var totalRead = 0L
            var bytesRead: Int
            while (true) {
                val readSize = if (limitSize > 0L) {
                    val remaining = limitSize - totalRead
                    if (remaining <= 0L) break
                    minOf(bufferSize.toLong(), remaining).toInt()
                } else {
                    bufferSize
                }
                bytesRead = source.read(buffer, 0, readSize)
                if (bytesRead == -1) break
                hash.update(buffer, 0, bytesRead)
                totalRead += bytesRead
            }
            // The digest is written in base 16 and left-padded with zeros to at least 16
            // characters, so 0xabc gives 0000000000000abc.
            return@withContext hash.digest().toString(16).padStart(16, '0')
        }
    }

}
