/*
 * Shows a confirmation dialog for files shared into the app, then a snackbar reporting how the
 * upload went. The composable observes IncomingShareIntake.prompt and draws the dialog while a
 * prompt is present. Confirming launches a coroutine that calls IncomingShareIntake.confirm and
 * branches on the result. The submitting and closingBlock state is keyed on the prompt id, so it
 * starts fresh for each prompt, while snackbarTransient is kept across prompts so the snackbar can
 * appear after the prompt is cleared. Every close path (dismiss request, cancel, acknowledging a
 * block, successful enqueue) calls IncomingShareIntake.dismiss with the prompt's id.
 */
package com.syrolin.anymore.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue

import anymore.composeapp.generated.resources.Res
import anymore.composeapp.generated.resources.incoming_share_ack
import anymore.composeapp.generated.resources.incoming_share_batch_limit
import anymore.composeapp.generated.resources.incoming_share_enqueued
import anymore.composeapp.generated.resources.incoming_share_enqueued_partial
import anymore.composeapp.generated.resources.incoming_share_preparing
import anymore.composeapp.generated.resources.incoming_share_unreadable
import anymore.composeapp.generated.resources.incoming_share_upload_cancel
import anymore.composeapp.generated.resources.incoming_share_upload_confirm
import anymore.composeapp.generated.resources.incoming_share_upload_many
import anymore.composeapp.generated.resources.incoming_share_upload_one
import anymore.composeapp.generated.resources.incoming_share_upload_title

import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/**
 * Renders the [AppDialog] while an incoming share awaits confirmation, runs
 * confirm/dismiss against [IncomingShareIntake], and shows the resulting snackbar.
 */
@Composable
actual fun IncomingShareHost() {
    val prompt by IncomingShareIntake.prompt.collectAsState()
    val snackbarState = rememberAppSnackbarHostState()
    val coroutineScope = rememberCoroutineScope()
    // Not keyed on the prompt because the Enqueued branch dismisses the prompt before showing the
    // snackbar, and this flag must outlive that change.
    var snackbarTransient by remember { mutableStateOf(false) }
    // Keyed on prompt?.id so a newly arriving prompt never inherits a spinning confirm button or a
    // block message from the previous one.
    var submitting by remember(prompt?.id) { mutableStateOf(false) }
    var closingBlock by remember(prompt?.id) { mutableStateOf<ShareDialogBlock?>(null) }
    val content = prompt
    // With no prompt, the composable still renders while a result snackbar is up; otherwise it
    // draws nothing.
    if (content == null && !snackbarTransient) return
    if (content != null) {
        val message = when (val block = closingBlock) {
            // A list of zero or one names uses the singular text; with three names the plural text
            // is formatted with 3.
            null -> if (content.fileNames.size <= 1) {
                stringResource(Res.string.incoming_share_upload_one)
            } else {
                stringResource(Res.string.incoming_share_upload_many, content.fileNames.size)
            }
            ShareDialogBlock.Unreadable -> stringResource(Res.string.incoming_share_unreadable)
            is ShareDialogBlock.OverLimit -> stringResource(Res.string.incoming_share_batch_limit, block.max)
        }
        AppDialog(
            visible = true,
            onDismissRequest = { IncomingShareIntake.dismiss(content.id) },
            title = stringResource(Res.string.incoming_share_upload_title),
            message = message,
            confirmText = when {
                // Submitting is checked first, so the preparing label wins over the acknowledge
                // label while a confirm is in flight.
                submitting -> stringResource(Res.string.incoming_share_preparing)
                closingBlock != null -> stringResource(Res.string.incoming_share_ack)
                else -> stringResource(Res.string.incoming_share_upload_confirm)
            },
            onConfirm = {
                if (!submitting) {
                    // A block is set only after a failed confirm, so a second press here
                    // acknowledges it instead of retrying.
                    val block = closingBlock
                    if (block != null) {
                        // Acknowledging a block closes the prompt without enqueuing anything.
                        IncomingShareIntake.dismiss(content.id)
                    } else {
                        // Set before launching so the button is disabled and repeated presses are
                        // ignored until a result arrives.
                        submitting = true
                        // Captured so the coroutine confirms and dismisses the prompt that was on
                        // screen, even if a different prompt arrives meanwhile.
                        val promptId = content.id
                        coroutineScope.launch {
                            when (val outcome = IncomingShareIntake.confirm(promptId)) {
                                is IncomingShareConfirmResult.Enqueued -> {
                                    // Dismissed before the snackbar so the dialog closes at once;
                                    // rendering continues because snackbarTransient is set just
                                    // below.
                                    IncomingShareIntake.dismiss(promptId)
                                    // Zero or negative skipped counts give the plain message;
                                    // skipped = 2 gives the partial message formatted with 2.
                                    val messageText = if (outcome.skipped <= 0) {
                                        getString(Res.string.incoming_share_enqueued)
                                    } else {
                                        getString(Res.string.incoming_share_enqueued_partial, outcome.skipped)
                                    }
                                    snackbarTransient = true
                                    snackbarState.showSnackbar(messageText)
                                    // Cleared once showSnackbar returns, which removes the host
                                    // and, with no prompt left, ends all rendering.
                                    snackbarTransient = false
                                }
                                IncomingShareConfirmResult.Unreadable -> {
                                    // The dialog stays open so the user sees why.
                                    submitting = false
                                    // Changes the message to the unreadable text and the button to
                                    // acknowledge; the cancel button and file list are hidden.
                                    closingBlock = ShareDialogBlock.Unreadable
                                }
                                is IncomingShareConfirmResult.OverLimit -> {
                                    submitting = false
                                    // Keeps the limit value so the message can show it, e.g.
                                    // OverLimit(10) formats the batch-limit text with 10.
                                    closingBlock = ShareDialogBlock.OverLimit(outcome.max)
                                }
                                // The prompt is no longer current; only the submitting flag is reset.
                                IncomingShareConfirmResult.Stale -> submitting = false
                            }
                        }
                    }
                }
            },
            confirmEnabled = !submitting,
            cancelText = if (closingBlock == null) stringResource(Res.string.incoming_share_upload_cancel) else null,
            onCancel = { IncomingShareIntake.dismiss(content.id) },
            // Lists the shared file names, one per line.
            content = if (closingBlock == null && content.fileNames.isNotEmpty()) {
                {
                    AppText(
                        text = content.fileNames.joinToString("\n"),
                        style = AppTheme.typography.bodyMedium,
                        color = AppTheme.colors.text.primary,
                    )
                }
            } else {
                // While a block is shown, only the block message is displayed, without the file
                // list.
                null
            },
        )
    }
    // The snackbar host lives only while a result message is showing (see
    // [snackbarTransient]).
    if (snackbarTransient) {
        // Drawn after the dialog so it sits in the same composition.
        AppSnackbarHost(
            state = snackbarState,
        )
    }
}
