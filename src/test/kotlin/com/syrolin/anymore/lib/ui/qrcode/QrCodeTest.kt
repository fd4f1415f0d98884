package com.syrolin.anymore.lib.ui.qrcode

import androidx.compose.ui.graphics.asAndroidBitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QrCodeTest {
    @Test
    fun qrImageDecodesBackToItsText() {
        val text = "https://app.example/s/Ab3 分享"
        val size = 256
        val image = pixelsToImageBitmap(generateQrPixels(text, size)!!, size, size)!!.asAndroidBitmap()
        val pixels = IntArray(size * size).also { image.getPixels(it, 0, size, 0, 0, size, size) }
        val decoded = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(size, size, pixels))))
        assertEquals(text, decoded.text)
    }

    @Test
    fun emptyTextGivesNoCode() {
        assertNull(generateQrPixels("", 64))
    }
}
