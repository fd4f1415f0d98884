/*
 * Turns each folder-access user message into the text shown to the user. Most cases look up a
 * localized string resource. One case fills a resource pattern with counts, and remote errors pass
 * their own text through unchanged. It must run inside composition because stringResource is
 * composable.
 */
package com.syrolin.anymore.feature.share.ui.folder

import androidx.compose.runtime.Composable
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.error_grant_expired
import anymore.feature_share.generated.resources.error_load_folder
import anymore.feature_share.generated.resources.error_no_files_to_transfer
import anymore.feature_share.generated.resources.error_transfer
import anymore.feature_share.generated.resources.msg_download_enqueued
import anymore.feature_share.generated.resources.msg_download_failed
import anymore.feature_share.generated.resources.report_reason_required
import anymore.feature_share.generated.resources.share_download_disallowed
import anymore.feature_share.generated.resources.share_report_failed
import anymore.feature_share.generated.resources.share_report_submitted
import anymore.feature_share.generated.resources.transfer_result
import anymore.feature_share.generated.resources.transfer_success
import org.jetbrains.compose.resources.stringResource

/**
 * The when is the return value and has no else branch, so each new UserMessage case needs its own
 * branch here.
 */
@Composable
internal fun resolveFolderAccessMessage(message: ShareFolderAccessContract.UserMessage): String {
    return when (message) {
        ShareFolderAccessContract.UserMessage.GrantExpired -> stringResource(Res.string.error_grant_expired)
        ShareFolderAccessContract.UserMessage.DownloadDisallowed -> stringResource(Res.string.share_download_disallowed)
        ShareFolderAccessContract.UserMessage.DownloadEnqueued -> stringResource(Res.string.msg_download_enqueued)
        ShareFolderAccessContract.UserMessage.DownloadFailed -> stringResource(Res.string.msg_download_failed)
        ShareFolderAccessContract.UserMessage.LoadFolderFailed -> stringResource(Res.string.error_load_folder)
        ShareFolderAccessContract.UserMessage.NoFilesToTransfer -> stringResource(Res.string.error_no_files_to_transfer)
        // TransferSuccess uses a fixed string. The TransferResult branch below fills the
        // transfer_result pattern with the success count first and the failed count second, so the
        // resource's placeholders must follow that order.
        ShareFolderAccessContract.UserMessage.TransferSuccess -> stringResource(Res.string.transfer_success)
        is ShareFolderAccessContract.UserMessage.TransferResult -> stringResource(
            Res.string.transfer_result,
            message.success,
            message.failed
        )
        // TransferFailed uses a fixed string, while the RemoteError branch after it returns the
        // message's own text with no resource lookup.
        ShareFolderAccessContract.UserMessage.TransferFailed -> stringResource(Res.string.error_transfer)
        is ShareFolderAccessContract.UserMessage.RemoteError -> message.text
        ShareFolderAccessContract.UserMessage.ReportSubmitted -> stringResource(Res.string.share_report_submitted)
        ShareFolderAccessContract.UserMessage.ReportFailed -> stringResource(Res.string.share_report_failed)
        ShareFolderAccessContract.UserMessage.ReportReasonRequired -> stringResource(Res.string.report_reason_required)
    }
}
