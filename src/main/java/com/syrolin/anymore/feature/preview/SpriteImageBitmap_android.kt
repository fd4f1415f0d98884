/*
 * Decodes encoded image bytes into a Compose bitmap with the platform decoder, returning null when
 * decoding fails.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

actual fun decodeWebpToImageBitmap(bytes: ByteArray): ImageBitmap? {
  val bitmap = android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
  return bitmap.asImageBitmap()
}
