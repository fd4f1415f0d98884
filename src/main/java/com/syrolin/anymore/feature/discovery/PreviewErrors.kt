/*
 * Turns discovery preview errors into user-facing text and detects membership denials. Fixed error
 * cases map to localized string resources, while remote errors show their own text. Only a remote
 * error can count as a membership denial, and MembershipGate judges it from that text.
 */
package com.syrolin.anymore.feature.discovery

import androidx.compose.runtime.Composable
import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.preview_unsupported
import anymore.feature_discovery.generated.resources.preview_url_failed
import anymore.feature_discovery.generated.resources.image_load_failed
import anymore.feature_discovery.generated.resources.preview_load_failed
import anymore.feature_discovery.generated.resources.video_url_failed
import anymore.feature_discovery.generated.resources.video_load_failed
import com.syrolin.anymore.service.membership.MembershipGate
import org.jetbrains.compose.resources.stringResource

/**
 * This must be called from a composable because stringResource reads resources there; a blank or
 * whitespace-only remote text falls back to the generic load-failure message.
 */
@Composable
fun resolveDiscoveryPreviewError(error: DiscoveryPreviewError): String =
    when (error) {
        DiscoveryPreviewError.PreviewUnsupported -> stringResource(Res.string.preview_unsupported)
        DiscoveryPreviewError.PreviewUrlFailed -> stringResource(Res.string.preview_url_failed)
        DiscoveryPreviewError.ImageLoadFailed -> stringResource(Res.string.image_load_failed)
        DiscoveryPreviewError.PreviewLoadFailed -> stringResource(Res.string.preview_load_failed)
        DiscoveryPreviewError.VideoUrlFailed -> stringResource(Res.string.video_url_failed)
        DiscoveryPreviewError.VideoLoadFailed -> stringResource(Res.string.video_load_failed)
        is DiscoveryPreviewError.Remote -> error.text.ifBlank { stringResource(Res.string.preview_load_failed) }
    }

/**
 * Any non-remote error returns false at once, so local failures never trigger membership handling.
 */
fun DiscoveryPreviewError.isMembershipDenied(): Boolean {
    val remote = this as? DiscoveryPreviewError.Remote ?: return false
    return MembershipGate.isPreviewDeniedMessage(remote.text)
}
