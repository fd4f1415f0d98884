/*
 * Saves PNG bytes into the shared Pictures collection on the IO dispatcher. On Android 10 and
 * later it inserts a pending MediaStore row and streams into it. Earlier versions write a file
 * into the public Pictures folder and then register its path with MediaStore. Any thrown exception
 * becomes a Failure with the exception message, or a generic localized string when the message is
 * null.
 */
package com.syrolin.anymore.feature.share.poster

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.poster_create_dir_failed
import anymore.feature_share.generated.resources.poster_save_failed_generic
import anymore.feature_share.generated.resources.poster_write_album_failed

import com.syrolin.platform.android.ContextProvider

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.jetbrains.compose.resources.getString

/**
 * Exceptions from either path are caught here, including those rethrown after cleanup, so callers
 * always get a result value.
 */
suspend fun savePosterToAlbum(pngBytes: ByteArray, fileName: String): PosterSaveResult =
    withContext(Dispatchers.IO) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveViaMediaStore(pngBytes, fileName)
            } else {
                saveViaLegacyStorage(pngBytes, fileName)
            }
        } catch (e: Exception) {
            PosterSaveResult.Failure(
                e.message ?: getString(Res.string.poster_save_failed_generic),
            )
        }
    }

private suspend fun saveViaMediaStore(pngBytes: ByteArray, fileName: String): PosterSaveResult {
    val context = ContextProvider.context
    val resolver = context.contentResolver
    // For example, "poster" becomes "poster.png", while "Poster.PNG" is kept as is.
    val name = if (fileName.endsWith(".png", ignoreCase = true)) fileName else "$fileName.png"
    // The entry stays pending (hidden from other apps) until the bytes are written.
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        put(MediaStore.Images.Media.IS_PENDING, 1)
    }
    // A null Uri means no row was created, so there is nothing to delete.
    val uri =
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return PosterSaveResult.Failure(getString(Res.string.poster_write_album_failed))
    // written is Unit when the stream opened and null when openOutputStream returned null.
    val written = try {
        resolver.openOutputStream(uri)?.use { out -> out.write(pngBytes) }
    } catch (e: Exception) {
        // Removes the pending row before the exception reaches the outer catch.
        resolver.delete(uri, null, null)
        throw e
    }
    if (written == null) {
        resolver.delete(uri, null, null)
        return PosterSaveResult.Failure(getString(Res.string.poster_write_album_failed))
    }
    // After clear(), only IS_PENDING=0 is sent, which publishes the finished image.
    values.clear()
    values.put(MediaStore.Images.Media.IS_PENDING, 0)
    resolver.update(uri, values, null, null)
    return PosterSaveResult.Success
}

private suspend fun saveViaLegacyStorage(pngBytes: ByteArray, fileName: String): PosterSaveResult {
    val context = ContextProvider.context
    // Without this permission, the method returns before touching any file.
    if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        return PosterSaveResult.PermissionDenied
    }

    val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    // mkdirs runs only when the folder is missing.
    if (!directory.exists() && !directory.mkdirs()) {
        return PosterSaveResult.Failure(getString(Res.string.poster_create_dir_failed))
    }

    val name = if (fileName.endsWith(".png", ignoreCase = true)) fileName else "$fileName.png"
    val imageFile = File(directory, name)
    // Overwrites any existing file with the same name.
    imageFile.writeBytes(pngBytes)

    // The Uri returned by this insert isn't checked, so Success follows once the file is written.
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DATA, imageFile.absolutePath)
        put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    }
    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

    return PosterSaveResult.Success
}
