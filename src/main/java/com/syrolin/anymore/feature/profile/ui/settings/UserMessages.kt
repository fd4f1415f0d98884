/*
 * Turns the settings feature's message values and pinned-file names into display text drawn from
 * the feature's generated string resources. Both functions are composable because stringResource
 * reads from composition, so they can only be called from composable code. The when in
 * resolveUserMessage has no else branch, so a new UserMessage case will not compile until it is
 * given a mapping here.
 */
package com.syrolin.anymore.feature.profile.ui.settings

import androidx.compose.runtime.Composable

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.file_fallback_name
import anymore.feature_profile.generated.resources.load_failed
import anymore.feature_profile.generated.resources.load_files_failed
import anymore.feature_profile.generated.resources.pins_updated
import anymore.feature_profile.generated.resources.profile_link_copied
import anymore.feature_profile.generated.resources.profile_poster_album_denied
import anymore.feature_profile.generated.resources.profile_poster_render_failed
import anymore.feature_profile.generated.resources.profile_poster_saved
import anymore.feature_profile.generated.resources.require_follow_saved
import anymore.feature_profile.generated.resources.save_failed
import anymore.feature_profile.generated.resources.save_success
import anymore.feature_profile.generated.resources.share_traffic_saved

import org.jetbrains.compose.resources.stringResource

/**
 * Maps a [Contract.UserMessage] to its localized text; remote texts that are blank
 * fall back to a generic localized message.
 */
@Composable
internal fun resolveUserMessage(message: Contract.UserMessage): String = when (message) {
    // Object cases map one-to-one to fixed resources; only the two cases at the end carry their
    // own text.
    Contract.UserMessage.LoadFailed -> stringResource(Res.string.load_failed)
    Contract.UserMessage.LoadFilesFailed -> stringResource(Res.string.load_files_failed)
    Contract.UserMessage.SaveSuccess -> stringResource(Res.string.save_success)
    Contract.UserMessage.ShareTrafficSaved -> stringResource(Res.string.share_traffic_saved)
    Contract.UserMessage.RequireFollowSaved -> stringResource(Res.string.require_follow_saved)
    Contract.UserMessage.SaveFailed -> stringResource(Res.string.save_failed)
    Contract.UserMessage.PinsUpdated -> stringResource(Res.string.pins_updated)
    Contract.UserMessage.LinkCopied -> stringResource(Res.string.profile_link_copied)
    Contract.UserMessage.PosterSaved -> stringResource(Res.string.profile_poster_saved)
    Contract.UserMessage.PosterRenderFailed -> stringResource(Res.string.profile_poster_render_failed)
    // ifBlank treats empty and whitespace-only text the same way. A RemoteError whose text is "  "
    // shows load_failed, and a PosterSaveFailed with "" shows save_failed.
    Contract.UserMessage.PosterAlbumPermissionDenied -> stringResource(Res.string.profile_poster_album_denied)
    is Contract.UserMessage.PosterSaveFailed -> message.text.ifBlank { stringResource(Res.string.save_failed) }
    is Contract.UserMessage.RemoteError -> message.text.ifBlank { stringResource(Res.string.load_failed) }
}

/**
 * displayName is used unchanged when it has any non-whitespace character. Null, empty or blank
 * names fall back to file_fallback_name with fileId as its format argument, so fileId 42 with a
 * null name fills that resource's placeholder with 42.
 */
@Composable
internal fun resolvePinnedFileName(fileId: Int, displayName: String?): String =
    displayName?.takeIf { it.isNotBlank() }
        ?: stringResource(Res.string.file_fallback_name, fileId)
