/*
 * Resolves a local URI string to an image source on the IO dispatcher, yielding null whenever it
 * cannot.
 */
package com.syrolin.anymore.feature.preview

import android.net.Uri
import com.syrolin.lib.image.ImageSource
import com.syrolin.platform.android.ContextProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

actual suspend fun resolveLocalImageSource(localUri: String): ImageSource? = withContext(Dispatchers.IO) {
  try {
    val raw = localUri.trim()
    if (raw.isBlank()) return@withContext null

    val uri = Uri.parse(raw)
    // The scheme is lowercased before matching; a string with no scheme, such as /sdcard/a.jpg, is
    // checked as a plain file path.
    when (uri.scheme?.lowercase()) {
      "file" -> {
        val path = uri.path?.takeIf { it.isNotBlank() } ?: return@withContext null
        if (!File(path).isFile) null else ImageSource.Path(path)
      }
      "content" -> {
        val bytes = ContextProvider.context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@withContext null
        // An empty stream yields null.
        bytes.takeIf { it.isNotEmpty() }?.let { ImageSource.Bytes(it) }
      }
      null -> {
        if (File(raw).isFile) ImageSource.Path(raw) else null
      }
      else -> null
    }
  } catch (_: Exception) {
    null
  }
}
