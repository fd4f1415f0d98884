/*
 * Renders a share poster to PNG and saves it to the device album, reporting the outcome through
 * state. A QR code is generated from the payload's content and drawn into the poster, and the
 * resulting PNG goes to the album saver. If any step fails, the chain stops and a matching user
 * message is stored.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import com.syrolin.anymore.feature.share.poster.PosterSaveResult
import com.syrolin.anymore.feature.share.poster.SharePosterPayload
import com.syrolin.anymore.feature.share.poster.renderPosterToPng
import com.syrolin.anymore.feature.share.poster.savePosterToAlbum
import com.syrolin.anymore.lib.ui.qrcode.generateQrPixels
import kotlinx.coroutines.flow.update

/**
 * Every exit path clears posterSaving and sets posterMessage; the flag is never set true
 * here.
 */
internal suspend fun ViewModel.savePoster(payload: SharePosterPayload) {
    // One value feeds both the QR generator and the renderer, so both calls work with the same QR
    // size.
    val qrSize = 512
    val pixels = generateQrPixels(payload.qrContent, qrSize)
    if (pixels == null) {
        _state.update {
            it.copy(posterSaving = false, posterMessage = Contract.UserMessage.PosterRenderFailed)
        }
        return
    }
    val png =
        renderPosterToPng(
            payload = payload,
            qrPixels = pixels,
            qrSize = qrSize,
            IntArray(0),
            0,
            2.0f,
        )
    if (png == null) {
        _state.update {
            it.copy(posterSaving = false, posterMessage = Contract.UserMessage.PosterRenderFailed)
        }
        return
    }
    // A failure passes its own message into PosterSaveFailed, while success and a permission
    // denial each map to a fixed message.
    val msg =
        when (val saved = savePosterToAlbum(png, payload.downloadFileName)) {
            is PosterSaveResult.Success -> Contract.UserMessage.PosterSaved
            is PosterSaveResult.PermissionDenied -> Contract.UserMessage.PosterAlbumPermissionDenied
            is PosterSaveResult.Failure -> Contract.UserMessage.PosterSaveFailed(saved.message)
        }
    _state.update {
        it.copy(posterSaving = false, posterMessage = msg)
    }
}
