/*
 * Turns each share-access user message into display text during composition. Fixed cases read a
 * localized string resource, TransferResult formats its success and failed counts into one
 * resource, and RemoteError passes its own text through unchanged.
 */
package com.syrolin.anymore.feature.share.ui.access

import androidx.compose.runtime.Composable
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.error_grant_expired
import anymore.feature_share.generated.resources.error_load_folder
import anymore.feature_share.generated.resources.error_no_files_to_transfer
import anymore.feature_share.generated.resources.transfer_result
import anymore.feature_share.generated.resources.transfer_success
import anymore.feature_share.generated.resources.error_transfer
import anymore.feature_share.generated.resources.msg_download_enqueued
import anymore.feature_share.generated.resources.error_preview_not_supported
import anymore.feature_share.generated.resources.error_preview_failed
import anymore.feature_share.generated.resources.error_network_retry
import org.jetbrains.compose.resources.stringResource

/**
 * This function is composable because stringResource reads resources from composition, so it can
 * only be called from other composable code.
 */
@Composable
internal fun resolveAccessMessage(message: ShareAccessContract.UserMessage): String {
    // The when has no else branch, so it must cover every message case, and a new UserMessage case
    // will not compile until it gets a mapping here.
    return when (message) {
        ShareAccessContract.UserMessage.GrantExpired -> stringResource(Res.string.error_grant_expired)
        ShareAccessContract.UserMessage.LoadFolderFailed -> stringResource(Res.string.error_load_folder)
        ShareAccessContract.UserMessage.NoFilesToTransfer ->
            stringResource(Res.string.error_no_files_to_transfer)

        is ShareAccessContract.UserMessage.TransferResult ->
            stringResource(Res.string.transfer_result, message.success, message.failed)

        ShareAccessContract.UserMessage.TransferSuccess ->
            stringResource(Res.string.transfer_success)

        ShareAccessContract.UserMessage.TransferFailed -> stringResource(Res.string.error_transfer)
        ShareAccessContract.UserMessage.DownloadEnqueued ->
            stringResource(Res.string.msg_download_enqueued)

        ShareAccessContract.UserMessage.PreviewNotSupported ->
            stringResource(Res.string.error_preview_not_supported)

        ShareAccessContract.UserMessage.PreviewFailed ->
            stringResource(Res.string.error_preview_failed)

        // RemoteError, unlike the other cases, skips resource lookup and returns the text it
        // carries, so its wording is not localized by this function.
        ShareAccessContract.UserMessage.NetworkError -> stringResource(Res.string.error_network_retry)
        is ShareAccessContract.UserMessage.RemoteError -> message.text
    }
}
