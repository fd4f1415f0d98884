package com.syrolin.lib.file.store.archive

import android.net.Uri
import com.syrolin.platform.android.ContextProvider
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException

/**
 * Scans a local file path or a `content:` URI. A `content:` URI is first
 * copied to a cache file, which is deleted afterwards; the copy stops when
 * [isActive] turns false.
 */
fun scanExpandedArchive(
    path: String,
    isActive: () -> Boolean,
): ArchiveInspectResult {
    if (!path.startsWith("content:")) {
        // A local path is scanned in place and never deleted.
        val file = File(path)
        if (!file.isFile) return ArchiveInspectResult.Undetermined(null, "不是文件")
        return ArchiveExpander.scan(file, isActive)
    }

    val context = ContextProvider.context
    // The copy is deleted in finally, also when the stream cannot be opened or the copy is
    // cancelled.
    val cached = File.createTempFile("upload-archive-", null, context.cacheDir)
    try {
        val input = context.contentResolver.openInputStream(Uri.parse(path))
            ?: return ArchiveInspectResult.Undetermined(null, "无法打开文件")
        input.use { source ->
            FileOutputStream(cached).use { target ->
                val buffer = ByteArray(1024 * 1024)
                while (true) {
                    // Cancellation is checked once per 1 MiB chunk, so a stop takes effect within
                    // one further read.
                    if (!isActive()) throw CancellationException("检测已取消")
                    val read = source.read(buffer)
                    if (read < 0) break
                    target.write(buffer, 0, read)
                }
            }
        }
        return ArchiveExpander.scan(cached, isActive)
    } finally {
        cached.delete()
    }
}
