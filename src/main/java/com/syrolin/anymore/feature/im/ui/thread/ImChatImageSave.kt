package com.syrolin.anymore.feature.im.ui.thread

import com.syrolin.lib.file.store.PublicDownloads
import com.syrolin.lib.foundation.AppResult
import java.io.File

/** Outcome of saving a chat image where the user keeps files. */
sealed interface ImChatImageSaveResult {
    /** [location] tells the user where the copy went. */
    data class Success(val location: String) : ImChatImageSaveResult
    data object Failed : ImChatImageSaveResult
    /** The user dismissed the save; nothing to report. */
    data object Cancelled : ImChatImageSaveResult
}

/**
 * Publishes the cached image at [path] to the public downloads, named after its format.
 */
suspend fun saveImChatImage(path: String): ImChatImageSaveResult {
    val file = File(path)
    if (!file.isFile) return ImChatImageSaveResult.Failed
    val ext = when (detectImImageKind(file.readBytes())) {
        ImImageKind.Png -> "png"
        ImImageKind.Gif -> "gif"
        ImImageKind.Webp -> "webp"
        else -> "jpg"
    }
    return when (val result = PublicDownloads.publishFile(path, "IM_${System.currentTimeMillis()}.$ext")) {
        is AppResult.Success -> result.data?.let { ImChatImageSaveResult.Success(it) } ?: ImChatImageSaveResult.Failed
        else -> ImChatImageSaveResult.Failed
    }
}
