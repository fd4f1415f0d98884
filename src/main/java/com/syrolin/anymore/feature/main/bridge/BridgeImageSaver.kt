/*
 * Downloads an HTTPS image on the IO dispatcher and writes it into the shared image collection
 * through MediaStore. A non-HTTPS URL or a non-2xx response returns (false, false). Any exception,
 * including a malformed URL, becomes (false, true), as do a failed insert or a failed write. On
 * Android Q and later the row is inserted as pending under Pictures/Anymore and published only
 * after the bytes are in.
 */
package com.syrolin.anymore.feature.main.bridge

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.content.ContentValues

import com.syrolin.lib.web.bridge.api.BridgeSaveImageResult

import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BridgeImageSaver {
  suspend fun saveHttpsImage(context: Context, imageUrl: String): BridgeSaveImageResult =
    withContext(Dispatchers.IO) {
      runCatching {
        val url = URL(imageUrl)
        if (!url.protocol.equals("https", ignoreCase = true)) {
          return@runCatching BridgeSaveImageResult(false, false)
        }
        val conn =
          url.openConnection() as HttpURLConnection
        conn.connectTimeout = 15_000
        conn.readTimeout = 30_000
        conn.instanceFollowRedirects = true
        conn.requestMethod = "GET"
        conn.connect()
        // Any status outside 200..299, such as 404, ends here before MediaStore is touched.
        if (conn.responseCode !in 200..299) {
          conn.disconnect()
          return@runCatching BridgeSaveImageResult(false, false)
        }
        // Keeps only the part before the parameters, so "image/png; charset=x" becomes
        // "image/png"; a missing or non-image type falls back to image/jpeg.
        val mime =
          conn.contentType?.substringBefore(';')?.takeIf { it.startsWith("image/") } ?: "image/jpeg"
        // The whole body is read into memory, so the connection is closed before any MediaStore
        // work starts.
        val bytes = conn.inputStream.use { it.readBytes() }
        conn.disconnect()

        val resolver = context.contentResolver
        val name = "bridge_${System.currentTimeMillis()}.jpg"
        val values =
          ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, mime)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
              put(MediaStore.MediaColumns.IS_PENDING, 1)
              put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Anymore")
            }
          }
        val coll =
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
          } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
          }
        val uri = resolver.insert(coll, values) ?: return@runCatching BridgeSaveImageResult(false, true)
        // Counts as written only if openOutputStream gave a stream and the write did not throw; a
        // null stream or a write error both yield false.
        val written =
          runCatching { resolver.openOutputStream(uri)?.use { out -> out.write(bytes) } != null }
            .getOrDefault(false)
        if (!written) {
          // Deletes the freshly inserted row so a failed write leaves no empty entry behind.
          resolver.delete(uri, null, null)
          return@runCatching BridgeSaveImageResult(false, true)
        }
        // Clearing IS_PENDING makes the item visible to other apps; before Q no pending flag was
        // set, so there is nothing to clear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          values.clear()
          values.put(MediaStore.MediaColumns.IS_PENDING, 0)
          resolver.update(uri, values, null, null)
        }
        BridgeSaveImageResult(true, false)
      }.getOrElse { BridgeSaveImageResult(false, true) }
    }
}
