/*
 * Wraps an okio FileSystem, read from FileStoreConfig on every access, behind suspend file
 * operations that each switch to Dispatchers.IO. Results come back as AppResult, and any Exception
 * thrown inside becomes AppResult.Exception. String paths pass through toPath, which rejects blank
 * input. requireExistingFile guards paths that are read from, and prepareWritePath creates missing
 * parent directories for paths that are written to. openRead and exists go through ReadablePath
 * instead of the file system, so they may resolve a path differently from the other operations.
 */
package com.syrolin.lib.file.store

import com.syrolin.lib.foundation.AppResult
import java.io.FileNotFoundException
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.BufferedSink
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.Source
import okio.buffer

/**
 * 应用默认实现。``FileSystem`` 取自 ``FileStoreConfig``，``path`` 全部为字符串。
 */
object FileStore : FileStoreProtocol {

    // FileSystem 恒取自 ``FileStoreConfig``。
    internal val fileSystem: FileSystem
        get() = FileStoreConfig.fileSystem

    // ========= 字节流读 =========

    override suspend fun <T> read(path: String, block: (BufferedSource) -> T): AppResult<T, String> =
        withContext(Dispatchers.IO) {
            try {
                val file = path.requireExistingFile()
                val source = fileSystem.source(file).buffer()
                // use closes the source even if block throws, so block must consume everything it
                // needs before returning and must not hand the source back out.
                val value = source.use { block(it) }
                AppResult.Success(value)
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    override suspend fun openRead(path: String): AppResult<Source, String> =
        withContext(Dispatchers.IO) {
            try {
                // 由 ``ReadablePath`` 统一解析路径并打开。
                AppResult.Success(ReadablePath.openSource(path))
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    /** 释放对某路径持有的读权限，交由 ``ReadablePath`` 处理。 */
    fun releaseReadPermission(path: String) {
        ReadablePath.releaseReadPermission(path)
    }

    override suspend fun write(path: String, source: Source): AppResult<String, String> =
        withContext(Dispatchers.IO) {
            try {
                val file = path.prepareWritePath()
                // The caller's source is drained by writeAll and then closed, so it cannot be
                // reused after this call.
                source.use { src ->
                    fileSystem.sink(file).buffer().use { sink -> sink.writeAll(src) }
                }
                AppResult.Success()
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    override suspend fun openWrite(path: String): AppResult<BufferedSink, String> =
        withContext(Dispatchers.IO) {
            try {
                val file = path.prepareWritePath()
                // 调用方负责 close。
                AppResult.Success(fileSystem.sink(file).buffer())
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    // ========= 文件管理 =========

    override suspend fun delete(path: String): AppResult<String, String> = withContext(Dispatchers.IO) {
        try {
            val file = toPath(path)
            // okio's delete throws for a missing path by default. The exists check makes deleting
            // an absent file succeed, so repeated calls are harmless.
            if (fileSystem.exists(file)) fileSystem.delete(file)
            AppResult.Success()
        } catch (t: Exception) {
            AppResult.Exception(t)
        }
    }

    override suspend fun deleteRecursively(path: String): AppResult<String, String> =
        withContext(Dispatchers.IO) {
            try {
                val dir = toPath(path)
                // As in delete, a missing path counts as success. deleteRecursively removes a
                // directory with its contents and also accepts a plain file.
                if (fileSystem.exists(dir)) fileSystem.deleteRecursively(dir)
                AppResult.Success()
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    override suspend fun move(from: String, to: String): AppResult<String, String> =
        withContext(Dispatchers.IO) {
            try {
                val source = from.requireExistingFile()
                val target = to.prepareWritePath()
                // atomicMove throws when the platform cannot move atomically, for example across
                // volumes. That surfaces as AppResult.Exception, not as a copy fallback.
                fileSystem.atomicMove(source, target)
                AppResult.Success()
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    override suspend fun append(dest: String, src: String, deleteSrc: Boolean): AppResult<String, String> =
        withContext(Dispatchers.IO) {
            try {
                // Unlike appendUtf8, the destination here must already exist; neither file is
                // created on demand.
                val destFile = dest.requireExistingFile()
                val srcFile = src.requireExistingFile()
                fileSystem.appendingSink(destFile).buffer().use { sink ->
                    fileSystem.source(srcFile).use { source -> sink.writeAll(source) }
                }
                // With deleteSrc the result is whatever delete returns, so a failed delete reports
                // an exception even though the bytes were already appended.
                if (deleteSrc) {
                    delete(src)
                } else {
                    AppResult.Success()
                }
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    override suspend fun appendUtf8(path: String, text: String): AppResult<String, String> =
        withContext(Dispatchers.IO) {
            try {
                val file = path.prepareWritePath()
                // appendingSink creates the file when it is absent, and prepareWritePath has
                // already made its parent directories.
                fileSystem.appendingSink(file).buffer().use { it.writeUtf8(text) }
                AppResult.Success()
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    override suspend fun copy(src: String, dst: String): AppResult<String, String> =
        withContext(Dispatchers.IO) {
            try {
                val from = src.requireExistingFile()
                val to = dst.prepareWritePath()
                fileSystem.source(from).use { source ->
                    fileSystem.sink(to).buffer().use { sink -> sink.writeAll(source) }
                }
                // An existing destination is overwritten, not appended to.
                AppResult.Success()
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    /**
     * Returns a plain Boolean without a try, so an exception from ReadablePath propagates to the
     * caller instead of becoming an AppResult.
     */
    override suspend fun exists(path: String): Boolean = withContext(Dispatchers.IO) {
        // 与 openRead 一致，交由 ReadablePath 判断。
        ReadablePath.exists(path)
    }

    override suspend fun createDirectories(path: String): AppResult<String, String> =
        withContext(Dispatchers.IO) {
            try {
                fileSystem.createDirectories(toPath(path))
                AppResult.Success()
            } catch (t: Exception) {
                AppResult.Exception(t)
            }
        }

    override suspend fun list(path: String): AppResult<List<String>, String> = withContext(Dispatchers.IO) {
        try {
            val dir = toPath(path)
            // The two checks give callers distinct errors: a missing "logs" gives
            // FileNotFoundException, and a regular file "logs/a.txt" gives
            // IllegalArgumentException.
            if (!fileSystem.exists(dir)) throw FileNotFoundException("$dir 未找到")
            if (!fileSystem.metadata(dir).isDirectory) {
                throw IllegalArgumentException("$dir 不是目录")
            }
            // okio returns each child already resolved against dir, so listing "a/b" yields
            // entries such as "a/b/c.txt" rather than bare names.
            val names = fileSystem.list(dir).map { it.toString() }
            AppResult.Success(names)
        } catch (t: Exception) {
            AppResult.Exception(t)
        }
    }

    // ========= 内部 helpers =========

    internal fun toPath(path: String): Path {
        // Blank input such as "  " is rejected before parsing, and callers receive the
        // IllegalArgumentException as AppResult.Exception.
        if (path.isBlank()) throw IllegalArgumentException("path 不能为空")
        return path.toPath()
    }

    /** 写入前置：确保父目录存在。 */
    internal fun String.prepareWritePath(): Path {
        val path = toPath(this)
        val parent = path.parent
        // A single-segment relative path such as "a.txt" has no parent, so no directory is created
        // for it.
        if (parent != null && !fileSystem.exists(parent)) {
            fileSystem.createDirectories(parent)
        }
        return path
    }

    /** 要求路径存在且不是目录。 */
    internal fun String.requireExistingFile(): Path {
        val path = toPath(this)
        if (!fileSystem.exists(path)) throw FileNotFoundException("$path 未找到")
        // Directories are refused here so read, move, append and copy never open a directory as a
        // byte stream.
        if (fileSystem.metadata(path).isDirectory) {
            throw IllegalArgumentException("$path 是目录，不能按文件操作")
        }
        return path
    }
}
