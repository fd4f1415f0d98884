/*
 * Shows a PDF from a content URI as a vertically scrolling list of page images. The composable
 * opens a PdfRenderer once per URI, closes it on disposal, and shows a text message when opening
 * fails. Each list item measures its width, renders its page into a bitmap of that width off the
 * main thread, and sizes the image from the bitmap's aspect ratio. One mutex per renderer makes
 * page renders take turns, because every item shares the same renderer.
 */
package com.syrolin.anymore.feature.preview.local

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Composable
actual fun LocalPdfViewer(uri: Uri, modifier: Modifier) {
    val context = LocalContext.current
    val colors = AppTheme.colors
    // Reopens only when the URI changes; a null result means the file could not be opened.
    val renderer = remember(uri) { openPdfRenderer(context, uri) }

    // Keyed on the renderer, so the previous state is closed when a new URI produces a new one,
    // and also when the viewer leaves composition.
    DisposableEffect(renderer) {
        onDispose { renderer?.close() }
    }

    val pdfRenderer = renderer?.renderer
    if (pdfRenderer == null) {
        AppText(
            text = "无法打开 PDF",
            modifier = modifier.padding(AppSpacing.base),
            color = colors.text.secondary,
        )
        return
    }

    // Serializes page rendering on the shared renderer.
    val mutex = remember(pdfRenderer) { Mutex() }

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        items(pdfRenderer.pageCount, key = { it }) { pageIndex ->
            BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                val density = androidx.compose.ui.platform.LocalDensity.current
                // Coerced to at least 1 pixel so bitmap creation never gets a zero width.
                val targetWidthPx = with(density) { maxWidth.roundToPx() }.coerceAtLeast(1)
                // Stays null until rendering finishes, so the item is empty meanwhile; a width
                // change re-runs the render at the new size.
                val bitmap: Bitmap? by produceState<Bitmap?>(
                    initialValue = null,
                    key1 = pageIndex,
                    key2 = targetWidthPx,
                ) {
                    value = renderPdfPage(
                        renderer = pdfRenderer,
                        mutex = mutex,
                        pageIndex = pageIndex,
                        targetWidthPx = targetWidthPx,
                    )
                }
                bitmap?.let {
                    val imageBitmap = it.asImageBitmap()
                    // A 1080 x 1397 bitmap gives an aspect of about 1.29, so the image height is
                    // maxWidth times that.
                    val aspect = it.height.toFloat() / it.width
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = "PDF page ${pageIndex + 1}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height((maxWidth * aspect).coerceAtLeast(1.dp)),
                    )
                }
            }
        }
    }
}

private fun openPdfRenderer(context: Context, uri: Uri): PdfRendererState? {
    return runCatching {
        // This return leaves openPdfRenderer directly with null when the resolver yields no
        // descriptor; thrown exceptions also end as null through getOrNull.
        val fileDescriptor = context.contentResolver.openFileDescriptor(uri, "r") ?: return null
        // Closes the descriptor if the constructor throws, so it is not left open, then rethrows
        // so the caller gets null.
        val pdfRenderer = try {
            PdfRenderer(fileDescriptor)
        } catch (e: Throwable) {
            fileDescriptor.close()
            throw e
        }
        PdfRendererState(
            pdfRenderer,
            fileDescriptor,
        )
    }.getOrNull()
}

private suspend fun renderPdfPage(
    renderer: PdfRenderer,
    mutex: Mutex,
    pageIndex: Int,
    targetWidthPx: Int,
): Bitmap? = withContext(Dispatchers.Default) {
    mutex.withLock {
        // Any failure while rendering gives null, which leaves that page's item blank.
        runCatching {
            renderer.openPage(pageIndex).use { page ->
                val scale = targetWidthPx.toFloat() / page.width.coerceAtLeast(1)
                // Scale is target width over page width: a 612 x 792 page at 1080 px scales by
                // about 1.765, giving a 1080 x 1397 bitmap.
                val bitmap = Bitmap.createBitmap(
                    targetWidthPx.coerceAtLeast(1),
                    (page.height * scale).toInt().coerceAtLeast(1),
                    Bitmap.Config.ARGB_8888,
                )
                // With no clip or transform, the whole page is scaled to fill the bitmap.
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmap
            }
        }.getOrNull()
    }
}
