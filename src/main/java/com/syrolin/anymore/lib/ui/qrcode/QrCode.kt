package com.syrolin.anymore.lib.ui.qrcode

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

private const val QrImageSizePx = 512
private const val Dark = 0xFF000000.toInt()
private const val Light = 0xFFFFFFFF.toInt()

/**
 * [content] as a QR code of [sizePx] by [sizePx] ARGB pixels, row by row: black modules on white
 * with a one-module quiet zone. Null when it can't be encoded (empty, or too long for a QR code).
 */
fun generateQrPixels(content: String, sizePx: Int): IntArray? {
    val matrix = try {
        QRCodeWriter().encode(
            content,
            BarcodeFormat.QR_CODE,
            sizePx,
            sizePx,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1),
        )
    } catch (_: WriterException) {
        return null
    } catch (_: IllegalArgumentException) {
        return null
    }
    return IntArray(sizePx * sizePx) { i -> if (matrix[i % sizePx, i / sizePx]) Dark else Light }
}

/** The [width] by [height] ARGB [pixels] as an image; null when there are fewer pixels than that. */
fun pixelsToImageBitmap(pixels: IntArray, width: Int, height: Int): ImageBitmap? {
    if (width <= 0 || height <= 0 || pixels.size < width * height) return null
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).asImageBitmap()
}

/** [content] drawn as a QR code filling [modifier]'s bounds with sharp modules; nothing if it can't be encoded. */
@Composable
fun QrCodeImage(content: String, modifier: Modifier = Modifier, contentDescription: String? = null) {
    val bitmap = remember(content) {
        generateQrPixels(content, QrImageSizePx)?.let { pixelsToImageBitmap(it, QrImageSizePx, QrImageSizePx) }
    } ?: return
    Image(
        bitmap = bitmap,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        filterQuality = FilterQuality.None,
    )
}
