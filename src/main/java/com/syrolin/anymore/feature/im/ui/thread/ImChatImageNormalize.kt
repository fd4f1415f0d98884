package com.syrolin.anymore.feature.im.ui.thread

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.syrolin.anymore.service.im.domain.ImOutgoingChatImage
import com.syrolin.lib.file.store.ReadablePath
import java.io.ByteArrayOutputStream
import okio.buffer

/**
 * Makes a picked image sendable: an image whose format and file name agree and that fits
 * [IM_IMAGE_MAX_BYTES] and [IM_IMAGE_MAX_EDGE] goes as it is; any other decodable image is turned
 * upright and re-encoded as JPEG, lowering quality and then scale until it fits.
 */
internal fun normalizeImChatImage(path: String, fileName: String): ImImageNormalizeResult {
    // The picker hands out content URI strings; ReadablePath reads those and file paths alike.
    if (!ReadablePath.exists(path)) return ImImageNormalizeResult.Unsupported
    if (ReadablePath.size(path) > IM_IMAGE_READ_CAP_BYTES) return ImImageNormalizeResult.TooLarge
    val bytes = ReadablePath.openSource(path).buffer().use { it.readByteArray() }
    val kind = detectImImageKind(bytes)
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return ImImageNormalizeResult.Unsupported
    val orientation = if (kind == ImImageKind.Jpeg) jpegExifOrientation(bytes) else 1
    val (width, height) = orientedImageSize(bounds.outWidth, bounds.outHeight, orientation)
    val ext = passthroughExt(kind, fileName)
    if (ext != null && bytes.size <= IM_IMAGE_MAX_BYTES && maxOf(width, height) <= IM_IMAGE_MAX_EDGE) {
        return ImImageNormalizeResult.Ready(ImOutgoingChatImage(bytes, outputImageName(fileName, ext), width, height))
    }
    val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return ImImageNormalizeResult.Unsupported
    val upright = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, exifMatrix(orientation), true)
    var quality = 0.9
    var scale = minOf(1.0, IM_IMAGE_MAX_EDGE.toDouble() / maxOf(width, height))
    while (scale * maxOf(width, height) >= 1) {
        val w = (width * scale).toInt().coerceAtLeast(1)
        val h = (height * scale).toInt().coerceAtLeast(1)
        val out = ByteArrayOutputStream()
        Bitmap.createScaledBitmap(upright, w, h, true).compress(Bitmap.CompressFormat.JPEG, (quality * 100).toInt(), out)
        if (out.size() <= IM_IMAGE_MAX_BYTES) {
            return ImImageNormalizeResult.Ready(ImOutgoingChatImage(out.toByteArray(), outputImageName(fileName, "jpg"), w, h))
        }
        val next = nextJpegAttempt(quality, scale)
        quality = next.first
        scale = next.second
    }
    return ImImageNormalizeResult.TooLarge
}

/** Turns a bitmap stored with EXIF orientation 1..8 upright. */
private fun exifMatrix(orientation: Int): Matrix = Matrix().apply {
    when (orientation) {
        2 -> postScale(-1f, 1f)
        3 -> postRotate(180f)
        4 -> postScale(1f, -1f)
        5 -> { postRotate(90f); postScale(-1f, 1f) }
        6 -> postRotate(90f)
        7 -> { postRotate(270f); postScale(-1f, 1f) }
        8 -> postRotate(270f)
    }
}
