package com.syrolin.lib.file.store

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.syrolin.platform.android.ContextProvider
import java.io.FileNotFoundException
import okio.Path.Companion.toPath
import okio.Source
import okio.source

/** True for a `content://` URI string, as the file picker hands them out. */
fun isContentUriPath(path: String): Boolean = path.startsWith("content://", ignoreCase = true)

/**
 * Read access to a path that is either a file path or a content URI string.
 */
object ReadablePath {
    private val resolver get() = ContextProvider.context.contentResolver

    fun exists(path: String): Boolean =
        if (isContentUriPath(path)) {
            runCatching { resolver.openAssetFileDescriptor(Uri.parse(path), "r")?.use { true } ?: false }
                .getOrDefault(false)
        } else {
            FileStoreConfig.fileSystem.exists(path.toPath())
        }

    fun size(path: String): Long {
        if (!isContentUriPath(path)) {
            return FileStoreConfig.fileSystem.metadata(path.toPath()).size ?: 0L
        }
        val uri = Uri.parse(path)
        val queried = resolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
        }
        return queried ?: resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: 0L
    }

    fun openSource(path: String): Source =
        if (isContentUriPath(path)) {
            (resolver.openInputStream(Uri.parse(path)) ?: throw FileNotFoundException("$path 未找到")).source()
        } else {
            FileStoreConfig.fileSystem.source(path.toPath())
        }

    /** Gives up the persisted read grant of a content URI; a file path holds none. */
    fun releaseReadPermission(path: String) {
        if (!isContentUriPath(path)) return
        runCatching { resolver.releasePersistableUriPermission(Uri.parse(path), Intent.FLAG_GRANT_READ_URI_PERMISSION) }
    }
}
