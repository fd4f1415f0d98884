/*
 * Turns a stored download path into a Uri, first as a plain file Uri and otherwise by looking up
 * the path's last segment in MediaStore Downloads. The public suspend function runs all disk and
 * resolver work on the IO dispatcher. It hands the name to the private query helper, which returns
 * the newest matching row's content Uri or null.
 */
@file:JvmName("LocalDownloadedUri_androidKt")

package com.syrolin.anymore.feature.preview.local

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun resolveLocalDownloadedUri(
    context: Context,
    destinationPath: String,
): Uri? = withContext(Dispatchers.IO) {
    // Whitespace is trimmed first, so a path of only spaces returns null instead of reaching File.
    val normalizedPath = destinationPath.trim()
    if (normalizedPath.isBlank()) {
        return@withContext null
    }

    val file = File(normalizedPath)
    // isFile is false for missing paths and for directories, so those cases go on to the name
    // lookup.
    if (file.isFile) {
        return@withContext Uri.fromFile(file)
    }

    // Not a readable file path: look the file up by name in the MediaStore downloads.
    val displayName = normalizedPath
        .substringAfterLast('/')
        .trim()
        .takeIf { it.isNotBlank() }
        ?: return@withContext null

    queryMediaStoreDownloadUri(
        context = context,
        displayName = displayName,
    )
}

private fun queryMediaStoreDownloadUri(
    context: Context,
    displayName: String,
): Uri? {
    val resolver = context.contentResolver
    val projection = arrayOf(MediaStore.Downloads._ID)
    val selection = "${MediaStore.Downloads.DISPLAY_NAME} = ? AND ${MediaStore.Downloads.RELATIVE_PATH} LIKE ?"
    // The LIKE pattern matches any relative path that contains the Downloads directory name,
    // including a subfolder beneath it.
    val selectionArgs = arrayOf(
        displayName,
        "%${Environment.DIRECTORY_DOWNLOADS}%",
    )

    // Newest-first ordering means that when several downloads share a name, the first row is the
    // latest; use closes the cursor, and a null cursor falls through to return null.
    resolver.query(
        MediaStore.Downloads.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        selectionArgs,
        "${MediaStore.Downloads.DATE_ADDED} DESC",
    )?.use { cursor ->
        if (!cursor.moveToFirst()) {
            return null
        }

        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Downloads._ID)
        val mediaId = cursor.getLong(idColumn)
        // Appending row id 42 to the collection Uri yields that Uri ending in /42.
        return ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, mediaId)
    }

    return null
}
