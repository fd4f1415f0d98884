/*
 * Turns Contract.UserMessage values into localized text through Compose resources. Each plain
 * message maps to one string resource, TransferSuccess puts its count into the text, and
 * RemoteError shows its own text unless that text is blank. Both functions are composable, so they
 * can only be called during composition, and resolveStateMessage just forwards to
 * resolveUserMessage.
 */
package com.syrolin.anymore.feature.profile.ui

import androidx.compose.runtime.Composable

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.follow_failed
import anymore.feature_profile.generated.resources.follow_success
import anymore.feature_profile.generated.resources.load_failed
import anymore.feature_profile.generated.resources.load_files_failed
import anymore.feature_profile.generated.resources.login_before_transfer
import anymore.feature_profile.generated.resources.profile_error
import anymore.feature_profile.generated.resources.profile_link_copied
import anymore.feature_profile.generated.resources.report_failed
import anymore.feature_profile.generated.resources.report_reason_required
import anymore.feature_profile.generated.resources.report_submitted
import anymore.feature_profile.generated.resources.send_message_failed
import anymore.feature_profile.generated.resources.transfer_failed
import anymore.feature_profile.generated.resources.transfer_success_count
import anymore.feature_profile.generated.resources.unfollow_failed
import anymore.feature_profile.generated.resources.unfollow_success

import org.jetbrains.compose.resources.stringResource

/**
 * The when has no else branch, so a new UserMessage subtype stops the build here until it is given
 * a string.
 */
@Composable
internal fun resolveUserMessage(message: Contract.UserMessage): String = when (message) {
    Contract.UserMessage.LoadProfileFailed -> stringResource(Res.string.profile_error)
    Contract.UserMessage.LoadFilesFailed -> stringResource(Res.string.load_files_failed)
    Contract.UserMessage.FollowSuccess -> stringResource(Res.string.follow_success)
    Contract.UserMessage.FollowFailed -> stringResource(Res.string.follow_failed)
    Contract.UserMessage.UnfollowSuccess -> stringResource(Res.string.unfollow_success)
    Contract.UserMessage.UnfollowFailed -> stringResource(Res.string.unfollow_failed)
    is Contract.UserMessage.TransferSuccess -> stringResource(Res.string.transfer_success_count, message.count)
    Contract.UserMessage.TransferFailed -> stringResource(Res.string.transfer_failed)
    Contract.UserMessage.LoginBeforeTransfer -> stringResource(Res.string.login_before_transfer)
    Contract.UserMessage.ReportReasonRequired -> stringResource(Res.string.report_reason_required)
    Contract.UserMessage.ReportSubmitted -> stringResource(Res.string.report_submitted)
    Contract.UserMessage.ReportFailed -> stringResource(Res.string.report_failed)
    Contract.UserMessage.LinkCopied -> stringResource(Res.string.profile_link_copied)
    Contract.UserMessage.SendMessageFailed -> stringResource(Res.string.send_message_failed)
    is Contract.UserMessage.RemoteError -> message.text.ifBlank { stringResource(Res.string.load_failed) }
}

/**
 * Adds no logic of its own and returns the same text as resolveUserMessage for every message, so
 * any change to the mapping belongs there.
 */
@Composable
internal fun resolveStateMessage(message: Contract.UserMessage): String {
    return resolveUserMessage(message)
}
