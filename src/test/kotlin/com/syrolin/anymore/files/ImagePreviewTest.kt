package com.syrolin.anymore.files

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.syrolin.anymore.feature.preview.ImagePreviewEntry
import com.syrolin.anymore.testing.StubServers
import com.syrolin.anymore.ui.theme.AppTheme
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImagePreviewTest {
    private val compose = filesComposeRule()

    @get:Rule
    val rules = compose.withActivity()

    @Test
    fun anImagePreviewDecryptsAndShows() {
        val user = StubServers.loginAs("jun")
        val entry = files.put(user.uid, "temp", "/dot.webp", ONE_PIXEL_WEBP)
        compose.setContent { AppTheme { ImagePreviewEntry(globalFileId = entry.blob!!.id, fileName = "dot.webp") } }
        compose.waitUntil(20_000) { imageShown() }
        // The image stays once the page has settled, a few frames on.
        compose.waitForIdle()
        repeat(3) { compose.mainClock.advanceTimeByFrame() }
        compose.waitForIdle()
        assertTrue(imageShown())
    }

    private fun imageShown() = imageViews(compose.activity.window.decorView).any { it.drawable != null }

    private fun imageViews(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { imageViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /** A 1×1 lossless WebP: the CDN serves preview images in this format, encrypted. */
        val ONE_PIXEL_WEBP = byteArrayOf(
            0x52, 0x49, 0x46, 0x46, 0x1A, 0x00, 0x00, 0x00, 0x57, 0x45, 0x42, 0x50, 0x56, 0x50, 0x38, 0x4C,
            0x0D, 0x00, 0x00, 0x00, 0x2F, 0x00, 0x00, 0x00, 0x10, 0x07, 0x10, 0x11, 0x11, 0x88.toByte(), 0x88.toByte(), 0xFE.toByte(),
            0x07, 0x00,
        )
    }
}
