/*
 * Turns each Contract.UserMessage into the text shown to the user, mostly by looking up a fixed
 * string resource. Server-supplied RemoteError text is passed through. Since it calls
 * stringResource, it runs during composition, as in the transfer picker's error display.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.runtime.Composable
import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.follow_failed
import anymore.feature_discovery.generated.resources.follow_success
import anymore.feature_discovery.generated.resources.load_directory_failed
import anymore.feature_discovery.generated.resources.load_failed
import anymore.feature_discovery.generated.resources.report_failed
import anymore.feature_discovery.generated.resources.report_reason_required
import anymore.feature_discovery.generated.resources.report_submitted
import anymore.feature_discovery.generated.resources.transfer_failed
import anymore.feature_discovery.generated.resources.transfer_success
import org.jetbrains.compose.resources.stringResource

/**
 * It may only be called from another composable, because each branch reads a resource through
 * stringResource.
 */
@Composable
internal fun resolveUserMessage(message: Contract.UserMessage): String {
    // The when is used as an expression with no else, so it must cover every UserMessage case, and
    // a new case will not compile until it gets a branch. For RemoteError, a blank text such as "
    // " falls back to the same load_failed string as LoadFailed.
    return when (message) {
        Contract.UserMessage.LoadFailed -> stringResource(Res.string.load_failed)
        Contract.UserMessage.TransferSuccess -> stringResource(Res.string.transfer_success)
        Contract.UserMessage.TransferFailed -> stringResource(Res.string.transfer_failed)
        Contract.UserMessage.LoadDirectoryFailed -> stringResource(Res.string.load_directory_failed)
        Contract.UserMessage.ReportReasonRequired -> stringResource(Res.string.report_reason_required)
        Contract.UserMessage.ReportSubmitted -> stringResource(Res.string.report_submitted)
        Contract.UserMessage.ReportFailed -> stringResource(Res.string.report_failed)
        Contract.UserMessage.FollowSuccess -> stringResource(Res.string.follow_success)
        Contract.UserMessage.FollowFailed -> stringResource(Res.string.follow_failed)
        is Contract.UserMessage.RemoteError -> message.text.ifBlank { stringResource(Res.string.load_failed) }
    }
}
