/*
 * Maps a file name to a viewer kind by its lowercased extension, checking pdf, then mp3, then the
 * video and image sets, and returns null for anything else.
 */
@file:JvmName("LocalDownloadedViewerKindKt")

package com.syrolin.anymore.feature.preview.local

fun resolveLocalDownloadedViewerKind(fileName: String): LocalDownloadedViewerKind? {
    // A name without a dot gives an empty extension, "Clip.MP4" gives "mp4", and "a.tar.gz" gives
    // "gz".
    val extension = fileName.substringAfterLast('.', "").lowercase()
    return when {
        extension == "pdf" -> LocalDownloadedViewerKind.Pdf
        extension == "mp3" -> LocalDownloadedViewerKind.Mp3
        extension in localVideoExtensions -> LocalDownloadedViewerKind.Video
        extension in localImageExtensions -> LocalDownloadedViewerKind.Image
        else -> null
    }
}

private val localVideoExtensions = setOf("mp4", "mkv", "mov", "avi", "wmv", "flv", "m4v", "3gp")
private val localImageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
