/*
 * Renders the account deletion flow from a Contract.State and reports user actions back through
 * onEvent, keeping no state of its own beyond remembered lambdas. AccountDeletionScreen picks one
 * of four bodies from state.check (missing, requestable, pending and cancellable, blocked), then
 * overlays a password dialog, a cancel-confirmation dialog and a message dialog, each driven by
 * fields of the state. The content composables only send open-dialog events, while the dialogs
 * send confirm, close and dismiss events, so a dialog disappears only once the caller clears its
 * flag or the userMessage. resolveUserMessage and resolveBlockedReason turn message types and
 * reason codes into localized text.
 */
package com.syrolin.anymore.feature.account.ui.deletion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_account.generated.resources.*

import com.syrolin.anymore.service.account.domain.DeletionCheck
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSettingsPage
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.utils.Utils

import org.jetbrains.compose.resources.stringResource

/**
 * Account deletion screen.
 *
 * States handled:
 * - Standard request eligibility
 * - Pending cooldown with cancel action
 * - Blocked account with reason message
 * - RequestSubmitted / CancelSuccess / SubmitFailed / CancelFailed messages
 */
@Composable
fun AccountDeletionScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Read once into a local val so the later branches can smart-cast it to non-null
    // DeletionCheck.
    val check = state.check

    // The spinner shows only while nothing has been loaded; once a check exists, a reload with
    // isLoading true keeps the current content on screen.
    AppSettingsPage(
        title = stringResource(Res.string.deletion_title),
        isLoading = state.isLoading && check == null,
        contentWidth = AppPageWidth.Standard,
    ) {
        // Branch order matters: canRequest wins even if pending flags are also set, and the
        // pending view needs both canCancel and hasPendingRequest, so a pending request that
        // cannot be cancelled falls through to the blocked view.
        when {
            // 1. check is null — either loading (covered above) or an error occurred
            check == null -> {
                // With no check, a LoadFailed or RemoteError message is shown inline in the error
                // color; with no message at all, the generic unavailable text is used.
                AppText(
                    text  = resolveUserMessage(state.userMessage)
                        ?: stringResource(Res.string.deletion_status_unavailable),
                    color = AppTheme.colors.fill.error,
                )
            }

            // 2. Normal path
            check.canRequest -> {
                CanApplyContent(
                    state   = state,
                    onEvent = onEvent,
                )
            }

            // 3. Already in cooldown
            check.canCancel && check.hasPendingRequest -> {
                PendingContent(
                    state   = state,
                    check   = check,
                    onEvent = onEvent,
                )
            }

            // 4. Blocked
            else -> {
                BlockedContent(check = check)
            }
        }
    }

    // Dismissing and cancelling both send ClosePasswordDialog; confirm stays disabled for a blank
    // password such as "   " and while an action is running.
    if (state.showPasswordDialog) {
        AppDialog(
            visible          = true,
            onDismissRequest = remember(onEvent) { { onEvent(Contract.Event.ClosePasswordDialog) } },
            title            = stringResource(Res.string.deletion_apply),
            confirmText      = stringResource(Res.string.deletion_confirm),
            onConfirm        = remember(onEvent) { { onEvent(Contract.Event.ConfirmRequest) } },
            confirmEnabled   = state.password.isNotBlank() && !state.isActionLoading,
            cancelText      = stringResource(Res.string.cancel),
            onCancel        = remember(onEvent) { { onEvent(Contract.Event.ClosePasswordDialog) } },
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                AppText(
                    text  = stringResource(Res.string.deletion_password_hint),
                )
                AppTextField(
                    value             = state.password,
                    onValueChange     = remember(onEvent) {
                        { v -> onEvent(Contract.Event.PasswordChange(v)) }
                    },
                    modifier          = Modifier.fillMaxWidth(),
                    placeholder             = stringResource(Res.string.account_password),
                    isSecure        = true,
                )
            }
        }
    }

    // Shown while showCancelDialog is true; confirming sends ConfirmCancel, and the dialog stays
    // up until the caller clears the flag.
    if (state.showCancelDialog) {
        AppDialog(
            visible          = true,
            onDismissRequest = remember(onEvent) { { onEvent(Contract.Event.CloseCancelDialog) } },
            title            = stringResource(Res.string.deletion_cancel_apply),
            message          = stringResource(Res.string.deletion_cancel_message),
            confirmText      = stringResource(Res.string.deletion_confirm_cancel),
            onConfirm        = remember(onEvent) { { onEvent(Contract.Event.ConfirmCancel) } },
            cancelText      = stringResource(Res.string.cancel),
            onCancel        = remember(onEvent) { { onEvent(Contract.Event.CloseCancelDialog) } },
        )
    }

    // With a check present, any message opens the dialog; without one, only the four
    // action-outcome messages do, because LoadFailed and RemoteError are already shown inline by
    // the null-check branch.
    val message = state.userMessage?.takeIf {
        state.check != null ||
            it is Contract.UserMessage.RequestSubmitted ||
            it is Contract.UserMessage.CancelSuccess ||
            it is Contract.UserMessage.SubmitFailed ||
            it is Contract.UserMessage.CancelFailed
    }
    if (message != null) {
        AppDialog(
            visible          = true,
            onDismissRequest = remember(onEvent) { { onEvent(Contract.Event.DismissMessage) } },
            title            = stringResource(Res.string.deletion_title),
            message          = resolveUserMessage(message) ?: "",
            confirmText      = stringResource(Res.string.confirm),
            onConfirm        = remember(onEvent) { { onEvent(Contract.Event.DismissMessage) } },
        )
    }
}

/**
 * Shows the warning text, the three process steps and the request button that opens the password
 * dialog.
 */
@Composable
private fun CanApplyContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    AppText(
        text  = stringResource(Res.string.deletion_read_carefully),
        style = AppTheme.typography.titleMedium,
    )
    AppText(
        text  = stringResource(Res.string.deletion_warning),
        color = AppTheme.colors.text.secondary,
    )
    AppText(
        text  = stringResource(Res.string.deletion_process_title),
        style = AppTheme.typography.titleSmall,
    )
    AppText(text = "• ${stringResource(Res.string.deletion_step_cooldown)}")
    AppText(text = "• ${stringResource(Res.string.deletion_step_cancel)}")
    AppText(text = "• ${stringResource(Res.string.deletion_step_finalize)}")
    Spacer(Modifier.height(8.dp))
    // While applyCountdown is positive the label carries the remaining count, e.g. 3 gives the
    // countdown string with 3, and the button stays disabled until the count reaches 0 or below.
    AppButton(
        text      = if (state.applyCountdown > 0)
            stringResource(Res.string.deletion_apply_countdown, state.applyCountdown)
        else
            stringResource(Res.string.deletion_apply),
        onClick   = remember(onEvent) { { onEvent(Contract.Event.OpenPasswordDialog) } },
        modifier  = Modifier.fillMaxWidth(),
        style     = AppButtonStyle.Destructive,
        size      = AppButtonSize.Large,
        loading   = state.isActionLoading,
        enabled   = !state.isActionLoading && state.applyCountdown <= 0,
    )
}

/**
 * Shows the scheduled date and remaining days of an existing request and a button that opens the
 * cancel dialog.
 */
@Composable
private fun PendingContent(
    state: Contract.State,
    check: DeletionCheck,
    onEvent: (Contract.Event) -> Unit,
) {
    // Missing values default to 0, so an absent timestamp prints "-" and absent days print as zero
    // days.
    val scheduledAt = check.pendingScheduledAt ?: 0L
    val daysLeft    = check.pendingDaysLeft ?: 0
    val scheduledText = if (scheduledAt > 0L) {
        Utils.time.formatDateFromTimestampSeconds(scheduledAt)
    } else {
        "-"
    }

    AppText(
        text  = stringResource(Res.string.deletion_pending_title),
        style = AppTheme.typography.titleMedium,
    )
    AppText(
        text  = stringResource(Res.string.deletion_pending_message, scheduledText),
        color = AppTheme.colors.text.secondary,
    )
    // The label and value are joined with a full-width colon rather than passed as a format
    // argument.
    AppText(
        text  = stringResource(Res.string.deletion_scheduled_at) + "：" + scheduledText,
        color = AppTheme.colors.text.secondary,
    )

    AppText(
        text  = stringResource(Res.string.deletion_days_left) + "：" +
                stringResource(Res.string.deletion_days_unit, daysLeft),
        color = AppTheme.colors.fill.error,
    )
    Spacer(Modifier.height(8.dp))
    AppButton(
        text      = stringResource(Res.string.deletion_cancel_apply),
        onClick   = remember(onEvent) { { onEvent(Contract.Event.OpenCancelDialog) } },
        modifier  = Modifier.fillMaxWidth(),
        style     = AppButtonStyle.Secondary,
        size      = AppButtonSize.Large,
        loading   = state.isActionLoading,
        enabled   = !state.isActionLoading,
    )
}

/**
 * Shows a title and the reason the account cannot request deletion; it offers no action.
 */
@Composable
private fun BlockedContent(check: DeletionCheck) {
    AppText(
        text  = stringResource(Res.string.deletion_blocked_title),
        style = AppTheme.typography.titleMedium,
    )
    AppText(
        text  = resolveBlockedReason(check),
        color = AppTheme.colors.text.secondary,
    )
}

@Composable
private fun resolveBlockedReason(check: DeletionCheck): String {
    // Non-blank server text takes priority; otherwise a known reasonCode picks a localized string,
    // e.g. reason "" with code "is_admin" gives the admin text, and a null or unknown code gives
    // the default.
    return check.reason?.takeIf { it.isNotBlank() } ?: when (check.reasonCode) {
        "has_open_tickets" -> stringResource(Res.string.deletion_reason_open_tickets)
        "no_password" -> stringResource(Res.string.deletion_reason_no_password)
        "is_admin" -> stringResource(Res.string.deletion_reason_is_admin)
        "account_blocked" -> stringResource(Res.string.deletion_reason_blocked)
        else -> stringResource(Res.string.deletion_blocked_default)
    }
}

/**
 * Returns null only for a null message; every non-null message yields a string.
 */
@Composable
private fun resolveUserMessage(message: Contract.UserMessage?): String? {
    // Used as an expression with no else branch, this when must cover every UserMessage type plus
    // null, so adding a new message type requires a new branch here.
    return when (message) {
        Contract.UserMessage.LoadFailed -> stringResource(Res.string.account_load_failed)
        is Contract.UserMessage.RemoteError -> message.text.ifBlank {
            stringResource(Res.string.deletion_status_unavailable)
        }
        is Contract.UserMessage.RequestSubmitted -> {
            // A scheduledAt of 0 or less prints "-"; daysLeft is passed unchanged as the second
            // format argument.
            val scheduledText = if (message.scheduledAt > 0L) {
                Utils.time.formatDateFromTimestampSeconds(message.scheduledAt)
            } else {
                "-"
            }
            stringResource(
                Res.string.deletion_request_submitted,
                scheduledText,
                message.daysLeft,
            )
        }
        Contract.UserMessage.CancelSuccess -> stringResource(Res.string.deletion_cancel_success)
        Contract.UserMessage.SubmitFailed -> stringResource(Res.string.deletion_submit_failed)
        Contract.UserMessage.CancelFailed -> stringResource(Res.string.deletion_cancel_failed)
        null -> null
    }
}
