/*
 * Moves an app-private file into the shared Downloads folder and checks later whether a published
 * file is still there. publishFile runs on the IO dispatcher. On Android 10 and above it inserts
 * the file through MediaStore; below that it copies into the public directory. Both branches
 * choose a name not already taken, copy the bytes, then delete the source, falling back to
 * deleteOnExit. publishedFileExists accepts the path returned by either branch.
 */
package com.syrolin.lib.file.store

import android.Manifest
import android.content.ContentResolver
import android.content.ContentValues
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.annotation.RequiresApi

import com.syrolin.lib.foundation.AppResult
import com.syrolin.platform.android.ContextProvider

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PublicDownloads {

    /**
     * 发布文件到公共 [Environment.DIRECTORY_DOWNLOADS]。
     *
     * - Android 10+：写入 MediaStore Downloads，**无需**外部存储运行时权限。
     * - Android 9（API 28）及以下：写入公共下载目录，需要 [Manifest.permission.WRITE_EXTERNAL_STORAGE]。
     */
    suspend fun publishFile(
        sourceAbsolutePath: String,
        displayName: String,
    ): AppResult<String, String> = withContext(Dispatchers.IO) {
        val sourceFile = File(sourceAbsolutePath)
        // isFile is false for both missing paths and directories, so either case fails before any
        // shared storage is touched.
        if (!sourceFile.isFile) return@withContext AppResult.Failure("源文件不存在")

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                publishViaMediaStore(sourceFile, displayName)
            } else {
                publishViaLegacyDownloads(sourceFile, displayName)
            }
        } catch (e: Exception) {
            // Wraps anything thrown by either branch, including the copy error that the MediaStore
            // branch rethrows after its cleanup.
            AppResult.Exception(e)
        }
    }

    fun resolveUniqueFileName(directoryAbsolutePath: String, displayName: String): String {
        // Tests each candidate path against the real file system with File.exists, so only names
        // free at the moment of the check are returned.
        return buildUniqueDownloadFileNameInDirectory(
            directoryAbsolutePath = directoryAbsolutePath,
            displayName = displayName,
        ) { candidatePath -> File(candidatePath).exists() }
    }

    suspend fun publishedFileExists(publishedPath: String): Boolean = withContext(Dispatchers.IO) {
        val normalized = publishedPath.trim()
        // A blank or whitespace-only path is reported as absent.
        if (normalized.isEmpty()) return@withContext false

        val localFile = File(normalized)
        // An absolute path returned by the legacy branch is found directly on disk.
        if (localFile.isFile) return@withContext true
        // Below Android 10 nothing was published through MediaStore, so a file missing from disk
        // counts as gone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return@withContext false

        // Strips both kinds of separator, so "Download/report.pdf" becomes "report.pdf", which is
        // then looked up by display name.
        val displayName = normalized.substringAfterLast('/').substringAfterLast('\\').trim()
        // A path that ends in a separator yields no name and is reported as existing rather than
        // queried.
        if (displayName.isEmpty()) return@withContext true
        queryMediaStoreDownloadExists(displayName)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun publishViaMediaStore(
        sourceFile: File,
        displayName: String,
    ): AppResult<String, String> {
        val resolver = ContextProvider.context.contentResolver
        val sanitized = sanitizeDownloadFileName(displayName)
        // The name is sanitized first and then made unique against the display names already in
        // Downloads.
        val uniqueDisplayName = resolveUniqueMediaStoreName(sanitized)

        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, uniqueDisplayName)
            put(MediaStore.Downloads.MIME_TYPE, guessMimeType(uniqueDisplayName))
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            // IS_PENDING 1 keeps the new row hidden from other apps until the bytes are written;
            // it is cleared after the copy.
            put(MediaStore.Downloads.IS_PENDING, 1)
        }

        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val uri = resolver.insert(collection, values) ?: return AppResult.Failure("无法写入下载目录")
        val output = resolver.openOutputStream(uri) ?: run {
            // Removes the inserted row so that no empty pending entry is left when no stream can
            // be opened.
            resolver.delete(uri, null, null)
            return AppResult.Failure("无法写入下载目录")
        }
        try {
            output.use { stream ->
                FileInputStream(sourceFile).use { input -> input.copyTo(stream) }
            }
        } catch (e: Exception) {
            // Deletes the half-written row and rethrows, so publishFile returns
            // AppResult.Exception.
            resolver.delete(uri, null, null)
            throw e
        }

        // The same ContentValues object is reused, so it is cleared first to make the update
        // change only IS_PENDING.
        values.clear()
        values.put(MediaStore.Downloads.IS_PENDING, 0)
        resolver.update(uri, values, null, null)

        // 删除源文件
        if (!sourceFile.delete()) {
            // Removing the source is best effort: if deletion fails now, it is retried at JVM
            // exit, and Success is still returned.
            sourceFile.deleteOnExit()
        }

        val publishedPath = queryMediaStoreDisplayPath(resolver, uri)
            ?: "${Environment.DIRECTORY_DOWNLOADS}/$uniqueDisplayName"
        return AppResult.Success(publishedPath)
    }

    @Suppress("DEPRECATION")
    private fun publishViaLegacyDownloads(
        sourceFile: File,
        displayName: String,
    ): AppResult<String, String> {
        if (ContextProvider.context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Without the runtime grant, nothing is copied.
            return AppResult.Failure("需要存储权限才能保存到下载目录")
        }

        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // mkdirs is attempted only when the directory is missing, and only a failed mkdirs stops
        // the publish.
        if (!downloadDir.exists() && !downloadDir.mkdirs()) {
            return AppResult.Failure("无法创建下载目录")
        }

        val uniqueName = resolveUniqueFileName(
            directoryAbsolutePath = downloadDir.absolutePath,
            displayName = displayName,
        )
        val destFile = File(downloadDir, uniqueName)
        // With overwrite=false, copyTo throws if the name was taken after it was chosen, and
        // publishFile turns that into AppResult.Exception.
        sourceFile.copyTo(destFile, overwrite = false)
        if (!sourceFile.delete()) {
            sourceFile.deleteOnExit()
        }
        return AppResult.Success(destFile.absolutePath)
    }

    /**
     * Collects into a set every display name whose relative path contains the Downloads folder
     * name, then asks buildUniqueDownloadFileName for a candidate not in that set.
     */
    private fun resolveUniqueMediaStoreName(displayName: String): String {
        val resolver = ContextProvider.context.contentResolver
        val existingNames = mutableSetOf<String>()

        val projection = arrayOf(MediaStore.Downloads.DISPLAY_NAME)
        val selection = "${MediaStore.Downloads.RELATIVE_PATH} LIKE ?"
        // The % on both sides also matches nested folders, so names in subfolders of Downloads
        // count as taken.
        val selectionArgs = arrayOf("%${Environment.DIRECTORY_DOWNLOADS}%")

        // A null cursor leaves the set empty, so every candidate passes the check.
        resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null)
            ?.use { cursor ->
                val nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Downloads.DISPLAY_NAME)
                while (cursor.moveToNext()) {
                    existingNames += cursor.getString(nameIndex)
                }
            }

        return buildUniqueDownloadFileName(
            sanitizedName = sanitizeDownloadFileName(displayName),
            exists = { candidate -> candidate in existingNames },
        )
    }

    private fun queryMediaStoreDownloadExists(displayName: String): Boolean {
        val resolver = ContextProvider.context.contentResolver
        val projection = arrayOf(MediaStore.Downloads._ID)
        val selection =
            "${MediaStore.Downloads.DISPLAY_NAME} = ? AND ${MediaStore.Downloads.RELATIVE_PATH} LIKE ?"
        val selectionArgs = arrayOf(displayName, "%${Environment.DIRECTORY_DOWNLOADS}%")

        // If the query fails, treat the file as existing.
        val cursor = resolver.query(
            MediaStore.Downloads.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null,
        ) ?: return true

        // moveToFirst is true when at least one row matched the name and folder.
        return cursor.use { it.moveToFirst() }
    }

    private fun queryMediaStoreDisplayPath(resolver: ContentResolver, uri: Uri): String? {
        val projection = arrayOf(
            MediaStore.Downloads.DISPLAY_NAME,
            MediaStore.Downloads.RELATIVE_PATH,
        )
        return resolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return null
            val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Downloads.DISPLAY_NAME))
            val relativePath = cursor.getString(
                cursor.getColumnIndexOrThrow(MediaStore.Downloads.RELATIVE_PATH),
            )
            // For example, relative path "Download/" and name "a.pdf" give "Download/a.pdf"; a
            // blank relative path gives just the name.
            if (!relativePath.isNullOrBlank()) {
                "${relativePath.trimEnd('/')}/$name"
            } else {
                name
            }
        }
    }

    private fun guessMimeType(fileName: String): String {
        // The extension after the last dot is lowercased: "Report.PDF" maps to application/pdf,
        // while "notes" with no dot, or "a.tar.gz" (extension "gz"), falls through to
        // octet-stream.
        val ext = fileName.substringAfterLast('.', "").lowercase()
        return when (ext) {
            "pdf" -> "application/pdf"
            "zip" -> "application/zip"
            "apk" -> "application/vnd.android.package-archive"
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "mp4", "m4v" -> "video/mp4"
            "mp3" -> "audio/mpeg"
            else -> "application/octet-stream"
        }
    }
}
