/*
 * Holds an open PdfRenderer with the descriptor it reads from, so close releases both.
 */
package com.syrolin.anymore.feature.preview.local

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

data class PdfRendererState(
    val renderer: PdfRenderer,
    private val fileDescriptor: ParcelFileDescriptor,
) {
    fun close() {
        // Each close runs in its own runCatching, so a failure closing the renderer still lets the
        // descriptor close.
        runCatching { renderer.close() }
        runCatching { fileDescriptor.close() }
    }
}
