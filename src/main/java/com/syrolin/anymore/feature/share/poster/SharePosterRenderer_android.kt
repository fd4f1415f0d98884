/*
 * Renders a share poster off-screen on the main thread and encodes it as PNG bytes. The QR pixels
 * become an ImageBitmap, then a ComposeView hosting SharePosterCanvas is added, fully transparent,
 * to the current activity's decor view. Two posted callbacks give it time to measure and lay out
 * before it is drawn into an ARGB bitmap and compressed. Once the view is attached, it is always
 * removed and its composition disposed, whether rendering succeeds or fails.
 */
package com.syrolin.anymore.feature.share.poster

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.syrolin.anymore.lib.ui.qrcode.pixelsToImageBitmap
import com.syrolin.platform.android.ContextProvider
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 真正把海报渲染成 PNG 字节。
 *
 * 技术细节：
 *  1. [pixelsToImageBitmap] 把二维码像素数组转成 ImageBitmap，供海报 Canvas 的 QR 槽位使用
 *  2. 用 [ComposeView] attach 到 decorView 再执行双 post 等待：
 *     让 Compose 先完成 measure→layout，再绘制到 Bitmap
 *  3. 宽度 = 基础宽度 560 dp * [density]，高度取 ComposeView 的实际高度（至少 1px）
 */
actual suspend fun renderPosterToPng(
    payload: SharePosterPayload,
    qrPixels: IntArray,
    qrSize: Int,
    appIconPixels: IntArray,
    appIconSize: Int,
    density: Float,
): ByteArray? = withContext(Dispatchers.Main) {
    // If there is no current activity, or its decor view is not a ViewGroup, the function returns
    // null before anything is attached, so there is nothing to clean up.
    val activity = ContextProvider.currentActivity ?: return@withContext null
    val decorView = activity.window?.decorView as? ViewGroup ?: return@withContext null

    val qrBitmap = pixelsToImageBitmap(qrPixels, qrSize, qrSize) ?: return@withContext null

    val baseWidthDp = 560
    // For example, a density of 2.75 gives 560 * 2.75 = 1540 px; toInt truncates any fractional
    // pixel.
    val widthPx = (baseWidthDp * density).toInt()
    val composeView = ComposeView(activity).apply {
        setContent {
            // Providing the passed density makes dp sizes inside the poster scale consistently
            // with widthPx.
            CompositionLocalProvider(
                LocalDensity provides Density(density),
            ) {
                SharePosterCanvas(
                    payload = payload,
                    qrBitmap = qrBitmap,
                )
            }
        }
        // 透明 alpha：保证渲染完成前不可见
        alpha = 0f
        isClickable = false
        isFocusable = false
    }

    // The fixed width with wrap-content height lets the poster content decide the bitmap height.
    val params = FrameLayout.LayoutParams(widthPx, FrameLayout.LayoutParams.WRAP_CONTENT)
    decorView.addView(composeView, params)

    try {
        // 双 post：等待 Compose 完成首次布局后再绘制
        suspendCancellableCoroutine<Unit> { cont ->
            composeView.post { composeView.post { cont.resume(Unit) } }
        }

        // This is read only after the posted wait; coerceAtLeast(1) keeps createBitmap from
        // receiving a zero height.
        val height = composeView.height.coerceAtLeast(1)
        val bmp = Bitmap.createBitmap(widthPx, height, Bitmap.Config.ARGB_8888)
        composeView.draw(Canvas(bmp))
        val bytes = ByteArrayOutputStream().use { stream ->
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        }
        bmp.recycle()
        bytes
    } catch (_: Exception) {
        // A failure while drawing or encoding yields null, the same result as the early exits.
        null
    } finally {
        // This runs on success, failure and cancellation alike.
        decorView.removeView(composeView)
        composeView.disposeComposition()
    }
}
