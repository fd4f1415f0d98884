/*
 * Shows a dialog, driven only by the profile screen's Contract.State, that asks whether to carry
 * on with a pending transfer that depends on following the viewed profile. Whether it appears, the
 * confirm label, whether confirm is enabled and which event confirm sends all come from
 * showFollowTransferPrompt, iFollow, blockedMe and followTransferPromptLoading. Every user choice
 * leaves through onEvent as a Contract.Event. The dialog holds no state of its own and stays on
 * screen until the caller sets showFollowTransferPrompt to false.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.follow_transfer_blocked
import anymore.feature_profile.generated.resources.follow_transfer_continue
import anymore.feature_profile.generated.resources.follow_transfer_follow_and_continue
import anymore.feature_profile.generated.resources.follow_transfer_hint
import anymore.feature_profile.generated.resources.follow_transfer_later
import anymore.feature_profile.generated.resources.follow_transfer_title

import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.feature.profile.ui.ProfileAvatarImage
import com.syrolin.anymore.feature.profile.ui.profileDisplayName
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
fun FollowTransferPromptDialog(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Returns before any resource lookup or dialog composition, so nothing is drawn while the flag
    // is false.
    if (!state.showFollowTransferPrompt) return
    val declinedText = Res.string.follow_transfer_later
    val continueText = Res.string.follow_transfer_continue
    val followAndContinueText = Res.string.follow_transfer_follow_and_continue
    val displayName = profileDisplayName(
        nickname = state.nickname,
        username = state.username,
    )
    // A direct continue is allowed only for a follower who is not blocked. Example: iFollow=true
    // and blockedMe=false gives the continue label and ContinuePendingTransfer; iFollow=false
    // gives the follow-and-continue label and FollowAndContinueTransfer.
    val canContinueTransfer = state.iFollow && !state.blockedMe
    // The blockedMe branch picks the same label as else, but confirmEnabled below turns the button
    // off in that case, so the label is only shown.
    val confirmText = when {
        state.blockedMe -> stringResource(followAndContinueText)
        canContinueTransfer -> stringResource(continueText)
        else -> stringResource(followAndContinueText)
    }
    val dialogTitle = stringResource(Res.string.follow_transfer_title)
    val dismissText = stringResource(declinedText)
    // Confirm is off whenever the viewer is blocked or a prompt request is loading. With
    // blockedMe=false and followTransferPromptLoading=true it stays disabled until loading clears.
    val confirmEnabled = !state.blockedMe && !state.followTransferPromptLoading
    // onDismissRequest and onCancel both send DismissFollowTransferPrompt, so a dismissal and the
    // later button give the caller the same event.
    AppDialog(
        true,
        onDismissRequest = { onEvent(Contract.Event.DismissFollowTransferPrompt) },
        title = dialogTitle,
        confirmText = confirmText,
        onConfirm = {
            if (canContinueTransfer) {
                onEvent(Contract.Event.ContinuePendingTransfer)
            } else {
                // Reached when the user does not yet follow. A blocked user also lands here, but
                // only if confirm were enabled, which confirmEnabled prevents.
                onEvent(Contract.Event.FollowAndContinueTransfer)
            }
        },
        confirmEnabled = confirmEnabled,
        cancelText = dismissText,
        onCancel = { onEvent(Contract.Event.DismissFollowTransferPrompt) },
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.md)) {
            AppText(
                text = stringResource(Res.string.follow_transfer_hint, displayName),
                style = AppTheme.typography.bodyMedium,
                color = AppTheme.colors.text.secondary,
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.colors.fill.fill3,
                        shape = ContinuousRoundedCornerShape(12.dp),
                    )
                    .padding(14.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ProfileAvatarImage(
                    url = state.avatar,
                    displayName = displayName,
                    modifier = Modifier.size(56.dp),
                )
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    AppText(
                        text = displayName,
                        style = AppTheme.typography.titleMedium,
                        color = AppTheme.colors.text.primary,
                    )
                    // Shows the raw username with an @ prefix even when displayName was taken from
                    // it, so the name can appear twice.
                    AppText(
                        text = "@${state.username}",
                        style = AppTheme.typography.bodyMedium,
                        color = AppTheme.colors.text.secondary,
                    )
                }
            }
            // Explains the disabled confirm button; it appears only when blockedMe is true.
            if (state.blockedMe) {
                AppText(
                    text = stringResource(Res.string.follow_transfer_blocked),
                    style = AppTheme.typography.bodySmall,
                    color = AppTheme.colors.text.secondary,
                )
            }
        }
    }
}
