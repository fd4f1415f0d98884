/*
 * Turns a user-picked image, given as a file path or content URI, into an editor preview and then
 * into a square avatar file under 5 MiB. Both suspend entry points run on the IO dispatcher, read
 * the raw bytes and decode them with the EXIF orientation baked into the pixels, so sizes and crop
 * rectangles refer to the upright image. cropAndCompress cuts the square and hands it to
 * writeLimited, which re-encodes with falling quality and then smaller long sides until the bytes
 * fit, writing a temp file in the cache directory. Each intermediate bitmap is recycled once a
 * newer one replaces it.
 */
package com.syrolin.anymore.feature.account.ui.settings.avatar

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import androidx.compose.ui.graphics.asImageBitmap
import com.syrolin.lib.utils.Utils
import com.syrolin.platform.android.ContextProvider
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

/**
 * Android 版 [AvatarCropper] 重編碼器：把裁切結果壓回上限內的暫存檔。
 *
 * 預覽與重編碼皆先把 EXIF 方向烘進像素再計算裁切矩形，因此平台應回傳
 * 「與使用者所見一致」（已轉正）的像素。
 */
internal object AvatarImageProcessor {

    /** 供編輯器預覽：長邊縮到 <=2048 的可繪 bitmap + 原圖像素尺寸。失敗回 null。 */
    suspend fun loadPreview(sourcePath: String, sourceExtension: String): AvatarPreview? =
        withContext(Dispatchers.IO) {
            val data = readBytes(sourcePath) ?: return@withContext null
            // The full-size decode is used only to report the original pixel size; the preview
            // itself is a scaled copy.
            val source = decodeOrientedBitmap(data, maxSide = null) ?: return@withContext null
            val sourceWidth = source.width
            val sourceHeight = source.height
            val display = downscaleIfNeeded(source, 2048)
            // When no scaling happened, display is the same object as source and must stay alive
            // for the returned preview.
            if (display !== source) source.recycle()
            AvatarPreview(
                display.asImageBitmap(),
                sourceWidth,
                sourceHeight,
                sourceExtension,
            )
        }

    /**
     * 依編輯矩形從原檔裁方圖並壓回 <=5MB 暫存檔；任一步失敗回 null。
     *  - 解碼後的像素尺寸與 sourcePixelWidth/Height 不同時，裁切矩形依比例換算到實際像素。
     */
    suspend fun cropAndCompress(
        sourcePath: String,
        sourceExtension: String,
        viewWidthPx: Float,
        viewHeightPx: Float,
        scale: Float,
        offsetX: Float,
        offsetY: Float,
        previewWidth: Int,
        previewHeight: Int,
        sourcePixelWidth: Int,
        sourcePixelHeight: Int,
    ): String? = withContext(Dispatchers.IO) {
        val data = readBytes(sourcePath) ?: return@withContext null
        val source = decodeOrientedBitmap(data, maxSide = null) ?: return@withContext null
        try {
            // The crop is computed against sourcePixelWidth/Height, the size reported by
            // loadPreview, so it matches what the user framed.
            var cropRect = AvatarCropper.circleImageRect(
                viewWidthPx,
                viewHeightPx,
                AvatarCropper.Size(previewWidth.toFloat(), previewHeight.toFloat()),
                AvatarCropper.Size(sourcePixelWidth.toFloat(), sourcePixelHeight.toFloat()),
                scale,
                AvatarCropper.Offset(offsetX, offsetY),
            )
            // Mismatch case: a source that now decodes 1000 wide against a recorded 2000 gives x
            // and width halved, and integralSquare then fits the result back into the actual
            // bitmap.
            if (source.width != sourcePixelWidth || source.height != sourcePixelHeight) {
                val resized = source.width.toFloat()
                val resizedHeight = source.height.toFloat()
                val adapted = AvatarCropper.Rect(
                    x = cropRect.x * resized / sourcePixelWidth,
                    y = cropRect.y * resizedHeight / sourcePixelHeight,
                    width = cropRect.width * resized / sourcePixelWidth,
                    height = cropRect.height * resized / sourcePixelWidth,
                )
                cropRect = AvatarCropper.integralSquare(adapted, resized, resizedHeight)
            }
            val side = cropRect.width.roundToInt()
            if (side <= 0) return@withContext null
            // Origins are clamped inside the bitmap so createBitmap never gets a negative or
            // out-of-range start.
            val originX = cropRect.x.roundToInt().coerceIn(0, source.width - 1)
            val originY = cropRect.y.roundToInt().coerceIn(0, source.height - 1)
            // 夾進現存像素範圍，確保裁切不越界
            val safeSide = minOf(side, source.width - originX, source.height - originY)
            if (safeSide <= 0) return@withContext null
            val cropped = Bitmap.createBitmap(source, originX, originY, safeSide, safeSide)
            try {
                writeLimited(cropped, sourceExtension)
            } finally {
                // createBitmap may hand back source itself; recycling it here would clash with the
                // outer finally, which recycles source.
                if (cropped !== source) cropped.recycle()
            }
        } finally {
            source.recycle()
        }
    }

    /** bitmap 壓到 <=5MB 後寫暫存檔；PNG 來源維持 PNG 並縮長邊重試，其餘轉 JPEG（透明貼白），先降品質再縮長邊。 */
    private fun writeLimited(bitmap: Bitmap, sourceExtension: String): String? {
        val pngData = AvatarFormats.isPng(sourceExtension)
        // JPEG has no alpha, so transparent pixels are painted onto white first instead of being
        // left to the encoder.
        var working = if (!pngData && bitmap.hasAlpha()) flattenOnWhite(bitmap) else bitmap
        // ownsWorking marks a bitmap created inside this method; the caller's bitmap is never
        // recycled here.
        var ownsWorking = working !== bitmap
        try {
            val format = if (pngData) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            val fileExtension = if (pngData) "png" else "jpg"
            val qualities = if (pngData) {
                listOf(100)
            } else {
                // Fractional quality steps become 1..100 integers; for example 0.85 becomes 85.
                AvatarCropper.lossyQualitySteps.map { (it * 100f).roundToInt().coerceIn(1, 100) }
            }
            // 先試目前像素（最高品質）
            val first = encode(working, format, qualities.first()) ?: return null
            // 上限 5 MiB
            if (first.size <= 5_242_880) {
                // The first try uses the first quality step: 100 for PNG, the first lossy step for
                // JPEG.
                return writeTemp(first, fileExtension)
            }
            // JPEG：依序降品質重試
            if (!pngData) {
                for (quality in qualities.drop(1)) {
                    // A failed encode stops the quality loop and moves on to shrinking rather than
                    // giving up.
                    val data = encode(working, format, quality) ?: break
                    if (data.size <= 5_242_880) {
                        return writeTemp(data, fileExtension)
                    }
                }
            }
            // 仍超出：逐級縮長邊，以最低品質重試
            for (maxSide in AvatarCropper.shrinkMaxSides) {
                // Sizes that would not shrink the current bitmap are skipped, so each step only
                // ever makes the image smaller.
                if (maxOf(working.width, working.height) <= maxSide) continue
                val scaled = downscaleIfNeeded(working, maxSide)
                if (scaled === working) continue
                // The previous intermediate is freed before switching, keeping at most one scaled
                // copy alive.
                if (ownsWorking) working.recycle()
                working = scaled
                ownsWorking = true
                // Every shrink step encodes at the last quality step; for PNG that is still 100.
                val data = encode(scaled, format, qualities.last())
                if (data != null && data.size <= 5_242_880) {
                    return writeTemp(data, fileExtension)
                }
            }
            // Every quality and size step stayed above 5 MiB or failed to encode.
            return null
        } finally {
            if (ownsWorking) working.recycle()
        }
    }

    private fun encode(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int): ByteArray? {
        return try {
            val stream = ByteArrayOutputStream()
            // compress returning false, or throwing, both give null so callers treat them the
            // same.
            if (bitmap.compress(format, quality, stream)) stream.toByteArray() else null
        } catch (e: Exception) {
            null
        }
    }

    private fun writeTemp(bytes: ByteArray, ext: String): String? {
        return try {
            // Files go in an avatar-crop folder under the cache directory; mkdirs is a no-op when
            // it already exists.
            val dir = File(ContextProvider.context.cacheDir, "avatar-crop").apply { mkdirs() }
            // A random v4 UUID in the name keeps repeated crops from overwriting each other.
            val file = File(dir, "avatar-crop-${Utils.uuid.randomUuidV4()}.$ext")
            FileOutputStream(file).use { it.write(bytes) }
            file.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun flattenOnWhite(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.drawColor(Color.WHITE)
        // Drawing over the white fill turns any partly transparent pixel into its blend with
        // white.
        canvas.drawBitmap(source, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        return output
    }

    /** 長邊超過 [maxSide] 才等縮（短邊按比例夾 1），否則原樣回傳。 */
    private fun downscaleIfNeeded(source: Bitmap, maxSide: Int): Bitmap {
        val side = maxOf(source.width, source.height)
        if (side <= maxSide) return source
        // Example: 4000x3000 with maxSide 2048 gives ratio 0.512 and a 2048x1536 result.
        val ratio = maxSide.toFloat() / side.toFloat()
        // maxOf(1, …) keeps a very thin image from collapsing to zero width or height.
        val targetWidth = maxOf(1, (source.width * ratio).roundToInt())
        val targetHeight = maxOf(1, (source.height * ratio).roundToInt())
        return Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
    }

    private fun readBytes(sourcePath: String): ByteArray? {
        return try {
            if (sourcePath.startsWith("content://", ignoreCase = true)) {
                val uri = Uri.parse(sourcePath)
                // A null stream from openInputStream falls through as a null result.
                ContextProvider.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            } else {
                File(sourcePath).readBytes()
            }
        } catch (e: Exception) {
            null
        }
    }

    /** decode + 依 EXIF 方向轉正；maxSide 非 null 時先 inSampleSize 降取樣省記憶體。 */
    private fun decodeOrientedBitmap(data: ByteArray, maxSide: Int?): Bitmap? {
        return try {
            // The bounds pass reads only the header dimensions, which the sample-size loop needs
            // before the real decode.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(data, 0, data.size, bounds)
            val orientation = readOrientation(data)
            var sampleSize = 1
            if (maxSide != null) {
                val largest = maxOf(bounds.outWidth, bounds.outHeight).coerceAtLeast(1)
                // 只用 2 的冪降取樣，保留足夠解析度後續再等縮
                while (largest / sampleSize > maxSide * 2) sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply {
                inSampleSize = sampleSize
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val raw = BitmapFactory.decodeByteArray(data, 0, data.size, options) ?: return null
            val oriented = applyExifOrientation(raw, orientation)
            // The unrotated decode is dropped only if a rotated copy was actually made.
            if (oriented !== raw) raw.recycle()
            if (maxSide != null) {
                val scaled = downscaleIfNeeded(oriented, maxSide)
                if (scaled !== oriented) oriented.recycle()
                scaled
            } else {
                oriented
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun readOrientation(data: ByteArray): Int {
        return try {
            // Orientation is read from the same bytes, so content URIs need no second open; a
            // missing tag counts as normal.
            ExifInterface(ByteArrayInputStream(data)).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL,
            )
        } catch (e: Exception) {
            // Unreadable EXIF is treated as normal orientation rather than failing the whole
            // decode.
            ExifInterface.ORIENTATION_NORMAL
        }
    }

    /** 把 EXIF 方向烘進實體像素，之後一律當正常方向處理。 */
    private fun applyExifOrientation(source: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            // A 270-degree rotation is expressed as -90 degrees.
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
            // Transpose is a 90-degree rotation followed by a horizontal mirror; transverse below
            // does the same with -90 degrees.
            ExifInterface.ORIENTATION_TRANSPOSE -> { matrix.setRotate(90f); matrix.postScale(-1f, 1f) }
            ExifInterface.ORIENTATION_TRANSVERSE -> { matrix.setRotate(-90f); matrix.postScale(-1f, 1f) }
            else -> return source
        }
        return try {
            // The true flag filters while transforming, and a 90-degree turn swaps width and
            // height in the result.
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        } catch (e: Exception) {
            // If the transform fails, the upright-less original is returned, and the caller's
            // identity check keeps it from being recycled.
            source
        }
    }
}
