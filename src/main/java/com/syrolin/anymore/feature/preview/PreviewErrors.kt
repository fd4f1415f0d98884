/*
 * Maps each PreviewLoadError to a message from the generated string resources; it is composable
 * because stringResource is.
 */
package com.syrolin.anymore.feature.preview

import androidx.compose.runtime.Composable
import anymore.feature_preview.generated.resources.Res
import anymore.feature_preview.generated.resources.image_decode_failed
import anymore.feature_preview.generated.resources.preview_load_failed
import anymore.feature_preview.generated.resources.video_load_failed
import anymore.feature_preview.generated.resources.video_url_failed
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun resolvePreviewLoadError(error: PreviewLoadError): String = when (error) {
    PreviewLoadError.VideoUrlFailed -> stringResource(Res.string.video_url_failed)
    PreviewLoadError.VideoLoadFailed -> stringResource(Res.string.video_load_failed)
    PreviewLoadError.PreviewLoadFailed -> stringResource(Res.string.preview_load_failed)
    PreviewLoadError.ImageDecodeFailed -> stringResource(Res.string.image_decode_failed)
    is PreviewLoadError.Remote -> error.text.ifBlank { stringResource(Res.string.preview_load_failed) }
}
