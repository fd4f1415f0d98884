/*
 * Prepares sources for Media3 playback: HTTP(S) URLs serve as their own referer, playlist-like
 * URLs get an HLS MIME type, and decoded video sizes become display sizes.
 */
package com.syrolin.lib.player

import androidx.media3.common.MediaItem
import androidx.media3.common.VideoSize

public fun createVideoPlayer(): VideoPlayerProtocol = AndroidVideoPlayer()

/** No heavy global runtime to prewarm on Android. */
public suspend fun warmUpVideoPlayerRuntime() {}

private const val POSITION_UPDATE_MS: Long = 500L

internal fun refererForSource(source: VideoSource): String? = when (source) {
    is VideoSource.Url -> refererForUrl(source.value)
    is VideoSource.Local -> null
}

/** HTTP(S) URLs use themselves as referer; anything else has none. */
private fun refererForUrl(url: String): String? = when {
    !url.startsWith("http", ignoreCase = true) -> null
    else -> url
}

internal fun mediaItemFromUrl(url: String): MediaItem =
    if (url.isHlsUrl()) {
        MediaItem.Builder()
            .setUri(url)
            .setMimeType("application/x-mpegURL")
            .build()
    } else {
        MediaItem.fromUri(url)
    }

private fun String.isHlsUrl(): Boolean {
    // The query is cut off first, so "a.M3U8?t=1" counts as HLS; the preview_hls_stream check
    // scans the whole URL, query included.
    val path = substringBefore('?').lowercase()
    return path.endsWith(".m3u8") ||
        contains("preview_hls_stream", ignoreCase = true)
}

internal fun VideoSize.toContentSize(): VideoContentSize? {
    // Unknown or not-yet-decoded sizes (zero or negative) give null rather than a bogus size.
    if (width <= 0 || height <= 0) return null
    // Width is scaled by pixel aspect ratio: 1280x720 with ratio 1.5 gives 1920x720, and
    // truncation never drops below 1.
    val displayWidth = (width * pixelWidthHeightRatio).toInt().coerceAtLeast(1)
    return VideoContentSize(width = displayWidth, height = height)
}
