/*
 * Preview failures: four fixed kinds, plus Remote, which carries text; resolvePreviewLoadError
 * maps each to a message.
 */
package com.syrolin.anymore.feature.preview

sealed interface PreviewLoadError {
    data object VideoUrlFailed : PreviewLoadError
    data object VideoLoadFailed : PreviewLoadError
    data object PreviewLoadFailed : PreviewLoadError
    data object ImageDecodeFailed : PreviewLoadError

    data class Remote(
        val text: String,
    ) : PreviewLoadError
}
