/*
 * Renders the profile QR poster composable off-screen into PNG bytes. On the main thread it turns
 * the QR pixels into a bitmap and attaches an invisible ComposeView to the current activity's
 * decor view. It waits for layout, draws the view into an ARGB bitmap and compresses it. A missing
 * activity, window or QR bitmap, or any exception while drawing, yields null, and once attached
 * the view is always removed and disposed.
 */
package com.syrolin.anymore.feature.profile.poster

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.ImageBitmap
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

actual fun supportsProfileQrPosterShare(): Boolean = true

actual suspend fun renderProfileQrPosterToPng(
    payload: ProfileQrPosterPayload,
    qrPixels: IntArray,
    qrSize: Int,
    avatarBitmap: ImageBitmap?,
    appIconBitmap: ImageBitmap?,
    density: Float,
): ByteArray? = withContext(Dispatchers.Main) {
    val activity = ContextProvider.currentActivity ?: return@withContext null
    val rootView = activity.window?.decorView as? ViewGroup ?: return@withContext null
    val qrBitmap = pixelsToImageBitmap(qrPixels, qrSize, qrSize) ?: return@withContext null
    // The poster width is 560 units scaled by density, so density 2.75 gives 1540 px, and the
    // height comes from the content.
    val widthPx = (560 * density).toInt()

    val composeView = ComposeView(activity).apply {
        alpha = 0f
        isClickable = false
        isFocusable = false
        setContent {
            // Overriding density makes the poster's dp sizes follow the density argument rather
            // than the activity's display.
            CompositionLocalProvider(LocalDensity provides Density(density)) {
                ProfileQrPosterCanvas(
                    payload = payload,
                    qrBitmap = qrBitmap,
                    avatarBitmap = avatarBitmap,
                    appIconBitmap = appIconBitmap,
                )
            }
        }
    }
    rootView.addView(
        composeView,
        FrameLayout.LayoutParams(widthPx, FrameLayout.LayoutParams.WRAP_CONTENT),
    )
    try {
        // Give the attached view time to compose and lay out before drawing it.
        suspendCancellableCoroutine { cont ->
            composeView.post {
                composeView.post { cont.resume(Unit) }
            }
        }
        // Height is whatever the composed content measured to, floored at 1 because createBitmap
        // rejects a zero dimension.
        val bitmap = Bitmap.createBitmap(
            widthPx,
            composeView.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888,
        )
        composeView.draw(Canvas(bitmap))
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
        bitmap.recycle()
        output.toByteArray()
    } catch (e: Exception) {
        null
    } finally {
        // Runs on both success and failure, so the helper view never stays in the activity's
        // layout.
        rootView.removeView(composeView)
        composeView.disposeComposition()
    }
}
