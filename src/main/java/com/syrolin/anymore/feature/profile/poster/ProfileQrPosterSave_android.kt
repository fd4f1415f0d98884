/*
 * Saves or shares a poster PNG on Android, both on the IO dispatcher with the context taken from
 * ContextProvider. Saving picks a path by API level: from Q it inserts a pending MediaStore row
 * and streams the bytes into it, and below Q it writes a file into public Pictures and then
 * registers it. Sharing writes a copy under the cache directory and opens a chooser with a
 * FileProvider URI. Every path adds ".png" when the name lacks it, and exceptions become Failure
 * with the exception message or a fallback text.
 */
package com.syrolin.anymore.feature.profile.poster

import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.syrolin.platform.android.ContextProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Persists PNG bytes to the system Pictures album.
 *
 * @param pngBytes Encoded poster PNG.
 * @param fileName Suggested filename without extension.
 * @return [ProfileQrPosterSaveResult] describing the outcome.
 */
actual suspend fun saveProfileQrPoster(pngBytes: ByteArray, fileName: String): ProfileQrPosterSaveResult = withContext(Dispatchers.IO) {
    try {
        // RELATIVE_PATH and IS_PENDING, used by the MediaStore path, exist only from Q onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveViaMediaStore(pngBytes, fileName)
        } else {
            saveViaLegacyStorage(pngBytes, fileName)
        }
    } catch (e: Exception) {
        // Exceptions that saveViaMediaStore rethrows after deleting its row are reported here.
        ProfileQrPosterSaveResult.Failure(e.message ?: "save failed")
    }
}

/**
 * Shares the poster through a FileProvider URI of a copy in the cache directory.
 *
 * @param pngBytes Encoded poster PNG.
 * @param fileName Suggested filename without extension.
 * @return [ProfileQrPosterSaveResult] describing whether the native picker opened.
 */
actual suspend fun shareProfileQrPoster(pngBytes: ByteArray, fileName: String): ProfileQrPosterSaveResult = withContext(Dispatchers.IO) {
    try {
        val context = ContextProvider.context
        // For example, "homepage-qrcode-Ann" becomes "homepage-qrcode-Ann.png", while "poster.PNG"
        // stays unchanged because the check ignores case.
        val suggestedName = if (fileName.endsWith(".png", ignoreCase = true)) fileName else "$fileName.png"
        val cacheDirectory = File(context.cacheDir, "profile_qr").apply { mkdirs() }
        val imageFile = File(cacheDirectory, suggestedName)
        // A later share with the same name overwrites this file.
        imageFile.writeBytes(pngBytes)
        // FileProvider throws if the file lies outside its configured paths, and the catch turns
        // that into Failure.
        val contentUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            imageFile
        )
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, contentUri)
            // Lets the receiving app read the content URI without storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The chooser is started from a non-activity context, so it needs FLAG_ACTIVITY_NEW_TASK too.
        val chooser = Intent.createChooser(shareIntent, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
        ProfileQrPosterSaveResult.Success
    } catch (e: Exception) {
        ProfileQrPosterSaveResult.Failure(e.message ?: "share failed")
    }
}

private fun saveViaMediaStore(
    pngBytes: ByteArray,
    fileName: String
): ProfileQrPosterSaveResult {
    val context = ContextProvider.context
    val resolver = context.contentResolver
    val safeDisplayName = if (fileName.endsWith(".png", ignoreCase = true)) fileName else "$fileName.png"

    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, safeDisplayName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        // Keeps the entry hidden from other apps until the bytes are written, and it is cleared
        // after the write.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    // No row exists when insert returns null, so nothing needs deleting.
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        ?: return ProfileQrPosterSaveResult.Failure("write album failed")

    try {
        resolver.openOutputStream(uri)?.use { output ->
            output.write(pngBytes)
        } ?: run {
            resolver.delete(uri, null, null)
            return ProfileQrPosterSaveResult.Failure("write album failed")
        }
    } catch (e: Exception) {
        resolver.delete(uri, null, null)
        // Rethrowing lets the caller's catch report the exception message.
        throw e
    }

    // Clearing leaves only IS_PENDING in values, so the update changes just that column.
    values.clear()
    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
    resolver.update(uri, values, null, null)
    return ProfileQrPosterSaveResult.Success
}

@Suppress("DEPRECATION")
private fun saveViaLegacyStorage(
    pngBytes: ByteArray,
    fileName: String
): ProfileQrPosterSaveResult {
    val context = ContextProvider.context
    // Only this pre-Q path checks a permission, and a missing grant yields PermissionDenied rather
    // than Failure.
    if (context.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
        return ProfileQrPosterSaveResult.PermissionDenied
    }

    val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    if (!picturesDir.exists() && !picturesDir.mkdirs()) {
        return ProfileQrPosterSaveResult.Failure("create dir failed")
    }

    val safeDisplayName = if (fileName.endsWith(".png", ignoreCase = true)) fileName else "$fileName.png"
    val imageFile = File(picturesDir, safeDisplayName)
    imageFile.writeBytes(pngBytes)

    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DATA, imageFile.absolutePath)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
    }
    // The DATA column points MediaStore at the written file so galleries list it, and the returned
    // URI is not checked.
    context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    return ProfileQrPosterSaveResult.Success
}
