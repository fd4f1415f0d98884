package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.action_cancel
import anymore.feature_share.generated.resources.action_copy_link
import anymore.feature_share.generated.resources.batch_cancel_message
import anymore.feature_share.generated.resources.batch_cancel_title
import anymore.feature_share.generated.resources.cancel_share_message
import anymore.feature_share.generated.resources.cancel_share_title
import anymore.feature_share.generated.resources.close
import anymore.feature_share.generated.resources.confirm
import anymore.feature_share.generated.resources.existing_share_title
import anymore.feature_share.generated.resources.link_copied
import anymore.feature_share.generated.resources.pick_files_to_share
import anymore.feature_share.generated.resources.unnamed_share

import com.syrolin.anymore.feature.share.ShareAccessEntry
import com.syrolin.anymore.feature.share.ShareClipboardWriteTracker
import com.syrolin.anymore.feature.share.ShareComboTextBuilder
import com.syrolin.anymore.feature.share.ShareCreateFileTarget
import com.syrolin.anymore.feature.share.ShareCreateSheet
import com.syrolin.anymore.feature.share.buildLinkAndPickupShareText
import com.syrolin.anymore.lib.ui.filepicker.FilePickerItem
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.FileListPickerDialog
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.flow.SharedFlow
import org.jetbrains.compose.resources.stringResource

private val DetailLabelWidth = 96.dp

// Main screen composable: wires the state and events into the scaffold,
// the snackbar and clipboard effects, and the dialogs and sheets.
@Composable
fun MySharesScreen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    effect: SharedFlow<Contract.Effect>,
) {
    val actions = rememberPlatformActions()
    val snackbarHostState = rememberAppSnackbarHostState()
    val compact = rememberMySharesIsCompact()
    val statusFilters = rememberShareStatusFilters()
    // Each effect kind has one slot, so a second effect of the same kind arriving before the first
    // is handled replaces it and the latest one wins.
    var pendingToast by remember { mutableStateOf<Contract.UserMessage?>(null) }
    var pendingCopyText by remember { mutableStateOf<String?>(null) }
    var pendingCopyComboItem by remember { mutableStateOf<Contract.ShareItemUi?>(null) }
    var pendingCopyPhraseItem by remember { mutableStateOf<Contract.ShareItemUi?>(null) }
    var pendingPickupCopy by remember { mutableStateOf<String?>(null) }
    val linkCopiedText = stringResource(Res.string.link_copied)
    val unnamedShare = stringResource(Res.string.unnamed_share)

    // Effects are parked in local state and handled by the effects below.
    LaunchedEffect(effect) {
        effect.collect { eff ->
            when (eff) {
                is Contract.Effect.ShowToast -> pendingToast = eff.message
                is Contract.Effect.CopyText -> pendingCopyText = eff.text
                is Contract.Effect.CopyShareCombo -> pendingCopyComboItem = eff.item
                is Contract.Effect.CopySharePhrase -> pendingCopyPhraseItem = eff.item
                is Contract.Effect.CopyPickupCode -> pendingPickupCopy = eff.code
                else -> Unit
            }
        }
    }

    pendingToast?.let { message ->
        val text = resolveUserMessage(message)
        // A new message changes the key, which cancels this effect mid-snackbar before it can
        // clear the slot; the new message then gets its own run.
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(text)
            // showSnackbar suspends until the snackbar is gone, so the slot stays set while it is
            // visible. A repeat of an equal message in that time does not restart the effect.
            pendingToast = null
        }
    }

    // Plain text copies are not recorded with ShareClipboardWriteTracker, unlike the combo, phrase
    // and pickup-code copies below.
    pendingCopyText?.let { text ->
        LaunchedEffect(text) {
            actions.copyText(text)
            snackbarHostState.showSnackbar(linkCopiedText)
            // Cleared only after the snackbar closes, so the same text sent again while it shows
            // is not copied a second time.
            pendingCopyText = null
        }
    }

    pendingCopyComboItem?.let { item ->
        val text = formatShareComboForItem(item, unnamedShare)
        LaunchedEffect(item.id, text) {
            // The text is recorded before the clipboard write, so the tracker already holds it
            // when the clipboard changes. Keep this order.
            ShareClipboardWriteTracker.record(text)
            actions.copyText(text)
            snackbarHostState.showSnackbar(linkCopiedText)
            pendingCopyComboItem = null
        }
    }

    pendingCopyPhraseItem?.let { item ->
        val text = formatSharePhraseForItem(item, unnamedShare)
        LaunchedEffect(item.id, text) {
            ShareClipboardWriteTracker.record(text)
            actions.copyText(text)
            snackbarHostState.showSnackbar(linkCopiedText)
            pendingCopyPhraseItem = null
        }
    }

    // Pickup-code copies show no snackbar here, unlike the other copy effects.
    pendingPickupCopy?.let { code ->
        LaunchedEffect(code) {
            ShareClipboardWriteTracker.record(code)
            actions.copyText(code)
            // Cleared right after the write because there is no snackbar to wait for.
            pendingPickupCopy = null
        }
    }

    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHostState = snackbarHostState,
        containerColor = AppTheme.colors.screen.page,
    ) { paddingValues ->
        MySharesWorkspacePanel(
            state = state,
            event = event,
            compact = compact,
            contentPadding = paddingValues,
            clipboardText = null,
            recentShareLinks = emptyList(),
            statusFilters = statusFilters,
        )
    }

    if (state.showAccessSheet) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.screen.overlay),
            contentAlignment = Alignment.TopStart,
        ) {
            // The access entry always opens blank, with no prefilled input or clipboard. The third
            // value of onOpenSuccess is dropped.
            ShareAccessEntry(
                initialInput = "",
                clipboardText = "",
                showInlineError = false,
                onBack = { event(Contract.Event.DismissAccessSheet) },
                onOpenSuccess = { shortUrl, pickupCode, _ ->
                    event(
                        Contract.Event.ShareAccessOpenSuccess(
                            shortUrl = shortUrl,
                            pickupCode = pickupCode,
                        ),
                    )
                },
            )
        }
    }

    if (state.showCreateSheet) {
        // Files from the picker take priority. Only when none are picked does the typed id count,
        // and only if it parses as a Long: "42" gives one target named createFileName, while "" or
        // "abc" gives an empty list.
        val fileTargets = state.createSelectedFiles
            .map { file -> ShareCreateFileTarget(fileId = file.id, fileName = file.name) }
            .ifEmpty {
                state.createFileId.toLongOrNull()?.let { fileId ->
                    listOf(ShareCreateFileTarget(fileId = fileId, fileName = state.createFileName))
                } ?: emptyList()
            }
        ShareCreateSheet(
            fileTargets = fileTargets,
            form = state.createForm,
            createStep = state.createStep,
            createResult = state.createResult,
            isCreatingShare = state.isCreatingShare,
            createErrorMessage = state.createErrorMessage?.let { resolveUserMessage(it) },
            isFileIdInputEnabled = state.createSelectedFiles.isEmpty(),
            fileIdInput = state.createFileId,
            onFileIdInputChange = { event(Contract.Event.CreateFileIdChange(it)) },
            onChooseFile = { event(Contract.Event.OpenFilePicker) },
            onFormChange = { event(Contract.Event.CreateFormChange(it)) },
            onSubmit = { event(Contract.Event.ConfirmCreateShare) },
            onCreateAnother = { event(Contract.Event.ResetCreateForm) },
            onDismiss = { event(Contract.Event.DismissCreateSheet) },
            onCopyResultItem = { event(Contract.Event.CopyText(it)) },
        )
    }

    if (state.showFilePicker) {
        FileListPickerDialog(
            title = stringResource(Res.string.pick_files_to_share),
            files = state.pickerFiles.map { file ->
                FilePickerItem(file.id, file.name, file.path, false)
            },
            selectedIds = state.pickerSelectedIds,
            isLoading = state.pickerLoading,
            loadMoreThreshold = 20,
            confirmText = stringResource(Res.string.confirm),
            onToggleFile = { file -> event(Contract.Event.TogglePickerFile(file.id)) },
            onConfirm = { event(Contract.Event.ConfirmPickerSelection) },
            onDismiss = { event(Contract.Event.DismissFilePicker) },
        )
    }

    // The same text serves as the dialog message and as what gets copied, so both always match.
    // The file name falls back through title, fileName, then unnamedShare.
    state.existingShareByPath?.let { share ->
        val copyInfoText = buildLinkAndPickupShareText(
            fileName = ShareComboTextBuilder.resolveFileName(share.title, share.fileName, unnamedShare),
            shortUrl = share.shortUrl,
            password = share.sharePassword,
            "",
        )
        AppDialog(
            visible = true,
            onDismissRequest = { event(Contract.Event.DismissExistingShare) },
            title = stringResource(Res.string.existing_share_title),
            message = copyInfoText,
            primaryText = stringResource(Res.string.action_copy_link),
            onPrimaryClick = { event(Contract.Event.CopyText(copyInfoText)) },
            secondaryText = stringResource(Res.string.close),
        )
    }

    state.posterTarget?.let { target ->
        SharePosterSheet(
            target = target,
            isSaving = state.posterSaving,
            message = state.posterMessage,
            onSave = { payload -> event(Contract.Event.SavePoster(payload)) },
            onDismissMessage = { event(Contract.Event.DismissPosterMessage) },
            onDismiss = { event(Contract.Event.DismissPoster) },
        )
    }

    state.detailTarget?.let { detail ->
        ShareDetailDialog(
            target = detail,
            detailLoading = state.detailLoading,
            snackbarHostState = snackbarHostState,
            onCopyPrimary = { event(Contract.Event.CopyShareCombo(detail)) },
            onCopyPhrase = { event(Contract.Event.CopySharePhrase(detail)) },
            onCopyPickupCode = { event(Contract.Event.CopyPickupCode(detail)) },
            onCopyLink = { event(Contract.Event.CopyLink(detail)) },
            onOpenPoster = {
                event(Contract.Event.DismissDetail)
                event(Contract.Event.ShowPoster(detail))
            },
            onDismiss = { event(Contract.Event.DismissDetail) },
        )
    }

    // The dialog opens whenever a stats target exists, but it is given only the loading, content
    // and error state, not the target itself.
    if (state.statsTarget != null) {
        ShareStatsDialog(
            isLoading = state.isLoadingStats,
            stats = state.statsContent,
            errorMessage = state.statsErrorMessage,
            onDismiss = { event(Contract.Event.DismissStats) },
            onRetry = { event(Contract.Event.RetryStats) },
        )
    }

    state.editTarget?.let { target ->
        ShareEditDialog(
            target = target,
            title = state.editTitle,
            description = state.editDescription,
            expiresDays = state.editExpiresDays,
            maxVisits = state.editMaxVisits,
            maxDownloads = state.editMaxDownloads,
            allowDownload = state.editAllowDownload,
            allowPreview = state.editAllowPreview,
            requireLogin = state.editRequireLogin,
            isLoadingDetail = state.editIsLoadingDetail,
            isSaving = state.isSavingEdit,
            errorMessage = state.editErrorMessage,
            onTitleChange = { event(Contract.Event.EditTitleChange(it)) },
            onDescriptionChange = { event(Contract.Event.EditDescriptionChange(it)) },
            onExpiresDaysChange = { event(Contract.Event.EditExpiresDaysChange(it)) },
            onMaxVisitsChange = { event(Contract.Event.EditMaxVisitsChange(it)) },
            onMaxDownloadsChange = { event(Contract.Event.EditMaxDownloadsChange(it)) },
            onAllowDownloadChange = { event(Contract.Event.EditAllowDownloadChange(it)) },
            onAllowPreviewChange = { event(Contract.Event.EditAllowPreviewChange(it)) },
            onRequireLoginChange = { event(Contract.Event.EditRequireLoginChange(it)) },
            onConfirm = { event(Contract.Event.ConfirmEdit) },
            onDismiss = { event(Contract.Event.DismissEdit) },
        )
    }

    state.cancelConfirmTarget?.let { target ->
        AppDialog(
            visible = true,
            onDismissRequest = { event(Contract.Event.DismissCancelConfirm) },
            title = stringResource(Res.string.cancel_share_title),
            message = stringResource(Res.string.cancel_share_message, target.title),
            primaryText = stringResource(Res.string.action_cancel),
            onPrimaryClick = { event(Contract.Event.ConfirmCancel) },
            secondaryText = stringResource(Res.string.close),
            onSecondaryClick = { event(Contract.Event.DismissCancelConfirm) },
        )
    }

    if (state.showBatchCancelConfirm) {
        AppDialog(
            visible = true,
            onDismissRequest = { event(Contract.Event.DismissBatchCancelConfirm) },
            title = stringResource(Res.string.batch_cancel_title),
            message = stringResource(Res.string.batch_cancel_message, state.selectedShareIds.size),
            primaryText = stringResource(Res.string.action_cancel),
            onPrimaryClick = { event(Contract.Event.ConfirmBatchCancel) },
            secondaryText = stringResource(Res.string.close),
            onSecondaryClick = { event(Contract.Event.DismissBatchCancelConfirm) },
        )
    }
}
