/*
 * Turns each UserMessage from the my-shares screen contract into display text by looking up
 * localized strings in the generated Compose resources. Because the when is used as an expression,
 * it must cover every UserMessage case, so each new case needs a branch here. Poster cases resolve
 * to an empty string, and RemoteError passes its own text through unchanged.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.runtime.Composable
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.batch_cancel_success
import anymore.feature_share.generated.resources.cancel_success
import anymore.feature_share.generated.resources.copy_success
import anymore.feature_share.generated.resources.error_batch_cancel
import anymore.feature_share.generated.resources.error_cancel_failed
import anymore.feature_share.generated.resources.error_create_failed
import anymore.feature_share.generated.resources.error_load_files
import anymore.feature_share.generated.resources.error_load_shares
import anymore.feature_share.generated.resources.error_need_download_or_preview
import anymore.feature_share.generated.resources.error_save_failed
import anymore.feature_share.generated.resources.error_select_file
import anymore.feature_share.generated.resources.error_select_share_file
import anymore.feature_share.generated.resources.link_missing
import anymore.feature_share.generated.resources.load_failed
import anymore.feature_share.generated.resources.password_copied
import anymore.feature_share.generated.resources.pickup_missing
import anymore.feature_share.generated.resources.update_success
import com.syrolin.anymore.feature.share.ui.myshares.Contract.UserMessage
import org.jetbrains.compose.resources.stringResource

/**
 * This can only be called during composition because stringResource is itself composable, so the
 * returned text follows the current locale each time it recomposes.
 */
@Composable
internal fun resolveUserMessage(message: UserMessage): String =
    when (message) {
        // Cases without data are matched by equality. Cases that carry data (BatchCancelSuccess,
        // PosterSaveFailed, RemoteError) are matched with is, so their fields can be read.
        UserMessage.NeedDownloadOrPreview -> stringResource(Res.string.error_need_download_or_preview)
        UserMessage.Copied -> stringResource(Res.string.copy_success)
        UserMessage.LinkMissing -> stringResource(Res.string.link_missing)
        UserMessage.PickupMissing -> stringResource(Res.string.pickup_missing)
        UserMessage.PasswordCopied -> stringResource(Res.string.password_copied)

        // BatchCancelSuccess passes its count as a format argument; a count of 3 fills the
        // placeholder in batch_cancel_success with 3.
        UserMessage.LoadFilesFailed -> stringResource(Res.string.error_load_files)
        is UserMessage.BatchCancelSuccess -> stringResource(Res.string.batch_cancel_success, message.count)
        UserMessage.BatchCancelFailed -> stringResource(Res.string.error_batch_cancel)

        // Poster messages are not shown as UI messages.
        UserMessage.PosterNoUrl,
        UserMessage.PosterRenderFailed,
        UserMessage.PosterSaved,
        UserMessage.PosterAlbumPermissionDenied,
            is UserMessage.PosterSaveFailed,
            -> ""

        // Callers that need to tell these cases apart from the poster ones cannot rely on an empty
        // result, since only the poster cases yield "".
        UserMessage.LoadSharesFailed -> stringResource(Res.string.error_load_shares)
        UserMessage.SelectFile -> stringResource(Res.string.error_select_file)
        UserMessage.SelectShareFile -> stringResource(Res.string.error_select_share_file)
        UserMessage.CreateFailed -> stringResource(Res.string.error_create_failed)

        // SaveSuccess reads the update_success resource, not a save-named one.
        UserMessage.SaveSuccess -> stringResource(Res.string.update_success)
        UserMessage.SaveFailed -> stringResource(Res.string.error_save_failed)
        UserMessage.LoadFailed -> stringResource(Res.string.load_failed)

        // These cover single cancels; only the batch success case above carries a count.
        UserMessage.CancelSuccess -> stringResource(Res.string.cancel_success)
        UserMessage.CancelFailed -> stringResource(Res.string.error_cancel_failed)

        is UserMessage.RemoteError -> message.text
    }
