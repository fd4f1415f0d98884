/*
 * Draws the store screen's overlay layer: message dialogs, the new-folder, rename, delete,
 * upload-limit and extend dialogs, the share sheet, the file detail sheet and a snackbar.
 * Persistent overlays come straight from fields of `state`, and user actions on them go back as
 * `StoreContract.Event`s through `onEvent`, so a dialog closes only when the state stops
 * describing it. One-shot effects are collected once and parked in local state holders (message
 * dialog, pending snackbar, pending local-file open). Each consumer clears its holder when done,
 * so nothing is shown twice. A few purely local actions, such as copying a share link, update this
 * local state directly without sending an event.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.batch_delete_title
import anymore.feature_file_store.generated.resources.cancel
import anymore.feature_file_store.generated.resources.confirm
import anymore.feature_file_store.generated.resources.create
import anymore.feature_file_store.generated.resources.create_folder_title
import anymore.feature_file_store.generated.resources.delete
import anymore.feature_file_store.generated.resources.delete_batch_confirm
import anymore.feature_file_store.generated.resources.delete_confirm_title
import anymore.feature_file_store.generated.resources.delete_folder_extra
import anymore.feature_file_store.generated.resources.delete_irreversible
import anymore.feature_file_store.generated.resources.delete_single_confirm
import anymore.feature_file_store.generated.resources.folder_name_label
import anymore.feature_file_store.generated.resources.new_file_name_label
import anymore.feature_file_store.generated.resources.prompt_title
import anymore.feature_file_store.generated.resources.rename_title
import anymore.feature_file_store.generated.resources.upload_batch_limit_exceeded

import com.syrolin.anymore.feature.file.store.ui.store.StoreContract.UserMessage
import com.syrolin.anymore.feature.share.ShareCreateFileTarget
import com.syrolin.anymore.feature.share.ShareCreateSheet
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.flow.SharedFlow

import org.jetbrains.compose.resources.stringResource

/**
 * Stateless about screen data; the only state it owns is the three holders below, which live as
 * long as this composable stays in composition.
 */
@Composable
internal fun StoreOverlays(
    state: StoreContract.State,
    effect: SharedFlow<StoreContract.Effect>,
    onEvent: (StoreContract.Event) -> Unit,
    modifier: Modifier = Modifier,
) {
    val platformActions = rememberPlatformActions()
    val snackbarHostState = rememberAppSnackbarHostState()
    // Holds at most one message; a newer dialog-bound Toast, or a copied link, replaces one that
    // is still open.
    var dialogMessage by remember { mutableStateOf<UserMessage?>(null) }
    // Uses the default structural equality of `mutableStateOf`, so setting an equal message while
    // one is still pending causes no change and the repeat is merged into the pending one.
    var pendingSnackbar by remember { mutableStateOf<UserMessage?>(null) }
    // Consumed by `StoreLocalFileOpenBridge`, which resets it through `onConsumed`.
    var pendingLocalOpen by remember { mutableStateOf<StoreLocalFileOpenRequest?>(null) }

    // Keyed on `Unit`, so the collector starts once and is not restarted by state changes or
    // recompositions.
    LaunchedEffect(Unit) {
        effect.collect { sideEffect ->
            when (sideEffect) {
                is StoreContract.Effect.PreviewFile -> Unit
                is StoreContract.Effect.Toast -> {
                    // Transfer notices go to the snackbar; other messages open a dialog.
                    if (sideEffect.message == UserMessage.TransferEnqueued) {
                        pendingSnackbar = sideEffect.message
                    } else {
                        // Overwrites any message dialog still on screen rather than queueing it.
                        dialogMessage = sideEffect.message
                    }
                }
                is StoreContract.Effect.OpenLocalFile -> {
                    // Only the path and display name are kept; the actual open happens in the
                    // bridge during composition.
                    pendingLocalOpen = StoreLocalFileOpenRequest(sideEffect.path, sideEffect.fileName)
                }
            }
        }
    }

    // The bridge reports delivery through `onConsumed`, which clears the request so the same file
    // is not opened again on the next recomposition.
    StoreLocalFileOpenBridge(
        pending = pendingLocalOpen,
        onConsumed = { pendingLocalOpen = null },
        platformActions = platformActions,
    )

    // The text is resolved during composition and captured by the effect below, so the coroutine
    // needs no resource lookup.
    pendingSnackbar?.let { message ->
        val snackbarText = resolveUserMessage(message)
        // Keyed on the message, so a different message cancels the running effect and shows the
        // new one instead.
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(snackbarText)
            // Reached only after `showSnackbar` returns, so the holder stays set while the
            // snackbar is visible and further equal notices are absorbed.
            pendingSnackbar = null
        }
    }

    // Both dismissing and confirming only clear the local holder; no event is sent.
    dialogMessage?.let { message ->
        AppDialog(
            visible = true,
            onDismissRequest = { dialogMessage = null },
            title = stringResource(Res.string.prompt_title),
            message = resolveUserMessage(message),
            confirmText = stringResource(Res.string.confirm),
            onConfirm = { dialogMessage = null },
        )
    }

    // `summary` is passed as the format argument of the limit text; closing goes through an event
    // so the state field is cleared upstream.
    state.uploadBatchLimitDialog?.let { summary ->
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(StoreContract.Event.DismissUploadBatchLimitDialog) },
            title = stringResource(Res.string.prompt_title),
            message = stringResource(Res.string.upload_batch_limit_exceeded, summary),
            confirmText = stringResource(Res.string.confirm),
            onConfirm = { onEvent(StoreContract.Event.DismissUploadBatchLimitDialog) },
        )
    }

    // The new-folder name field is controlled: it always shows `state.newFolderName`, and each
    // keystroke is sent as an event, so input only appears once the state reflects it.
    if (state.showNewFolderDialog) {
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(StoreContract.Event.DismissNewFolderDialog) },
            title = stringResource(Res.string.create_folder_title),
            confirmText = stringResource(Res.string.create),
            onConfirm = { onEvent(StoreContract.Event.ConfirmNewFolder) },
            cancelText = stringResource(Res.string.cancel),
            onCancel = { onEvent(StoreContract.Event.DismissNewFolderDialog) },
            content = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Disabled while `isCreatingFolder` is true, so the name cannot change during
                    // a pending create.
                    AppTextField(
                        value = state.newFolderName,
                        onValueChange = { onEvent(StoreContract.Event.NewFolderNameChange(it)) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = stringResource(Res.string.folder_name_label),
                        enabled = !state.isCreatingFolder,
                    )
                    // The error is shown under the field while the dialog stays open, leaving the
                    // user free to edit and retry.
                    state.newFolderError?.let { error ->
                        AppText(
                            text = resolveUserMessage(error),
                            color = AppTheme.colors.fill.error,
                        )
                    }
                }
            },
        )
    }

    // The sheet takes a list of targets, but here it always receives exactly one, built from the
    // sheet state.
    state.shareSheet?.let { sheet ->
        ShareCreateSheet(
            fileTargets = listOf(
                ShareCreateFileTarget(
                    fileId = sheet.fileId,
                    fileName = sheet.fileName,
                    isFolder = sheet.isFolder,
                ),
            ),
            form = sheet.form,
            createStep = sheet.step,
            createResult = sheet.result,
            isCreatingShare = sheet.isCreating,
            createErrorMessage = sheet.errorMessage?.let { resolveUserMessage(it) },
            onFormChange = { form -> onEvent(StoreContract.Event.ShareFormChange(form)) },
            onSubmit = { onEvent(StoreContract.Event.ConfirmShare) },
            onCreateAnother = { onEvent(StoreContract.Event.ResetShareForm) },
            onDismiss = { onEvent(StoreContract.Event.DismissShareSheet) },
            onCopyResultItem = { text ->
                platformActions.copyText(text)
                dialogMessage = UserMessage.LinkCopied
            },
        )
    }

    // Follows the same controlled-field pattern as the new-folder dialog, with input locked while
    // `isSubmitting` is true.
    state.renameDialog?.let { dialog ->
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(StoreContract.Event.DismissRenameDialog) },
            title = stringResource(Res.string.rename_title),
            confirmText = stringResource(Res.string.confirm),
            onConfirm = { onEvent(StoreContract.Event.ConfirmRename) },
            cancelText = stringResource(Res.string.cancel),
            onCancel = { onEvent(StoreContract.Event.DismissRenameDialog) },
            content = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    AppTextField(
                        value = dialog.newName,
                        onValueChange = { onEvent(StoreContract.Event.RenameNameChange(it)) },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = stringResource(Res.string.new_file_name_label),
                        enabled = !dialog.isSubmitting,
                    )
                    dialog.errorMessage?.let { error ->
                        AppText(
                            text = resolveUserMessage(error),
                            color = AppTheme.colors.fill.error,
                        )
                    }
                }
            },
        )
    }

    // The delete dialog has two modes: a confirm prompt, and a result notice once `resultMessage`
    // is set.
    state.deleteDialog?.let { dialog ->
        val isResult = dialog.resultMessage != null
        // Zero or one id counts as a single delete; with zero, the single-file text is built with
        // an empty name.
        val isBatch = dialog.fileIds.size > 1
        // In result mode the confirm button only dismisses, is always enabled and no cancel button
        // is shown; in confirm mode confirm is disabled while `isSubmitting` and cancel dismisses.
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(StoreContract.Event.DismissDeleteDialog) },
            title = when {
                // The result check comes first, so a finished batch delete shows the generic
                // prompt title and not the batch title.
                isResult -> stringResource(Res.string.prompt_title)
                isBatch -> stringResource(Res.string.batch_delete_title)
                else -> stringResource(Res.string.delete_confirm_title)
            },
            message = if (isResult) {
                // `isResult` was derived from this same field being non-null.
                resolveUserMessage(dialog.resultMessage!!)
            } else {
                // For example, three ids with a folder among them give the batch text with 3, a
                // blank line, the folder warning, a blank line, then the irreversible warning; a
                // single plain file skips the middle part.
                buildString {
                    if (isBatch) {
                        append(stringResource(Res.string.delete_batch_confirm, dialog.fileIds.size))
                    } else {
                        append(stringResource(Res.string.delete_single_confirm, dialog.fileNames.firstOrNull() ?: ""))
                    }
                    if (dialog.hasFolder) {
                        append("\n\n")
                        append(stringResource(Res.string.delete_folder_extra))
                    }
                    append("\n\n")
                    append(stringResource(Res.string.delete_irreversible))
                }
            },
            confirmText = stringResource(if (isResult) Res.string.confirm else Res.string.delete),
            onConfirm = {
                if (isResult) {
                    onEvent(StoreContract.Event.DismissDeleteDialog)
                } else {
                    onEvent(StoreContract.Event.ConfirmDelete)
                }
            },
            confirmEnabled = isResult || !dialog.isSubmitting,
            cancelText = if (isResult) null else stringResource(Res.string.cancel),
            onCancel = if (isResult) null else ({ onEvent(StoreContract.Event.DismissDeleteDialog) }),
        )
    }

    // All rendering and event wiring for this dialog live in `StoreExtendDialog`.
    state.extendDialog?.let { dialog ->
        StoreExtendDialog(dialog, onEvent)
    }

    // `rememberFileActionContext` is keyed on the sheet's file and the renew window; only its
    // `isDownloaded` flag is used here.
    state.fileDetailSheet?.let { sheet ->
        val actionContext = rememberFileActionContext(
            file = sheet.file,
            renewWindowDays = state.renewWindowDays,
        )
        // Preview, download and share are forwarded as events carrying the sheet's argument, and
        // the flag from `actionContext` is passed alongside.
        StoreFileDetailSheet(
            state = sheet,
            isTemp = state.isTemp,
            onDismiss = { onEvent(StoreContract.Event.DismissFileDetail) },
            onPreview = { onEvent(StoreContract.Event.Preview(it)) },
            onDownload = { onEvent(StoreContract.Event.Download(it)) },
            onShare = { onEvent(StoreContract.Event.Share(it)) },
            isDownloaded = actionContext.isDownloaded,
        )
    }

    // Hosts the snackbar that the pending-snackbar effect above shows into, aligned to the top
    // start of a full-width box.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        AppSnackbarHost(state = snackbarHostState)
    }
}
