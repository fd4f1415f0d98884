/*
 * Compose UI for the user's list of shares and every dialog and sheet that acts on one share or on
 * a batch. MySharesScreen receives immutable state, an event callback and a one-shot effect flow.
 * Copy and toast effects are parked in local state and then carried out by keyed LaunchedEffects,
 * which use the platform clipboard and the shared snackbar host. The scaffold holds a
 * pull-to-refresh, paged list. The overlays (access entry, create sheet, file picker,
 * existing-share notice, poster, detail, stats, edit and cancel confirmations) appear only while
 * their state field is set or non-null. Every user action goes back through the event callback;
 * the only state kept here is the pending effect values and the edit dialog's selected tab.
 */
package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.access_limits
import anymore.feature_share.generated.resources.action_cancel
import anymore.feature_share.generated.resources.action_copy_link
import anymore.feature_share.generated.resources.allow_download
import anymore.feature_share.generated.resources.allow_preview
import anymore.feature_share.generated.resources.app_name
import anymore.feature_share.generated.resources.batch_cancel_message
import anymore.feature_share.generated.resources.batch_cancel_title
import anymore.feature_share.generated.resources.cancel_share_message
import anymore.feature_share.generated.resources.cancel_share_title
import anymore.feature_share.generated.resources.close
import anymore.feature_share.generated.resources.confirm
import anymore.feature_share.generated.resources.detail_expires
import anymore.feature_share.generated.resources.detail_status
import anymore.feature_share.generated.resources.edit_share_title
import anymore.feature_share.generated.resources.existing_share_title
import anymore.feature_share.generated.resources.expire_forever
import anymore.feature_share.generated.resources.link_copied
import anymore.feature_share.generated.resources.link_missing
import anymore.feature_share.generated.resources.max_downloads
import anymore.feature_share.generated.resources.max_visits
import anymore.feature_share.generated.resources.pick_files_to_share
import anymore.feature_share.generated.resources.pickup_code
import anymore.feature_share.generated.resources.poster
import anymore.feature_share.generated.resources.poster_album_permission_denied
import anymore.feature_share.generated.resources.poster_badge_file
import anymore.feature_share.generated.resources.poster_badge_folder
import anymore.feature_share.generated.resources.poster_link_label
import anymore.feature_share.generated.resources.poster_modal_title
import anymore.feature_share.generated.resources.poster_no_url
import anymore.feature_share.generated.resources.poster_open_app_scan
import anymore.feature_share.generated.resources.poster_render_failed
import anymore.feature_share.generated.resources.poster_save_to_album
import anymore.feature_share.generated.resources.poster_saved_to_album
import anymore.feature_share.generated.resources.poster_scan_with_app
import anymore.feature_share.generated.resources.require_login
import anymore.feature_share.generated.resources.retry
import anymore.feature_share.generated.resources.save
import anymore.feature_share.generated.resources.share_copy_all
import anymore.feature_share.generated.resources.share_copy_phrase
import anymore.feature_share.generated.resources.share_created_at
import anymore.feature_share.generated.resources.share_created_at_format
import anymore.feature_share.generated.resources.share_description_optional
import anymore.feature_share.generated.resources.share_detail_failed
import anymore.feature_share.generated.resources.share_detail_title
import anymore.feature_share.generated.resources.share_download_label
import anymore.feature_share.generated.resources.share_link
import anymore.feature_share.generated.resources.share_no
import anymore.feature_share.generated.resources.share_permissions
import anymore.feature_share.generated.resources.share_title_label
import anymore.feature_share.generated.resources.share_visit_label
import anymore.feature_share.generated.resources.share_yes
import anymore.feature_share.generated.resources.stats_downloads
import anymore.feature_share.generated.resources.stats_expires
import anymore.feature_share.generated.resources.stats_title
import anymore.feature_share.generated.resources.stats_total_visits
import anymore.feature_share.generated.resources.stats_unique_visitors
import anymore.feature_share.generated.resources.status_active
import anymore.feature_share.generated.resources.status_cancelled
import anymore.feature_share.generated.resources.status_disabled
import anymore.feature_share.generated.resources.status_expired
import anymore.feature_share.generated.resources.unlimited_hint
import anymore.feature_share.generated.resources.unnamed_share
import com.syrolin.anymore.feature.share.ExpireDaysRow
import com.syrolin.anymore.feature.share.ShareAccessEntry
import com.syrolin.anymore.feature.share.ShareClipboardWriteTracker
import com.syrolin.anymore.feature.share.ShareComboTextBuilder
import com.syrolin.anymore.feature.share.ShareCreateFileTarget
import com.syrolin.anymore.feature.share.ShareCreateSheet
import com.syrolin.anymore.feature.share.ShareFileInfoRow
import com.syrolin.anymore.feature.share.ShareFormFields
import com.syrolin.anymore.feature.share.ShareFormTab
import com.syrolin.anymore.feature.share.buildLinkAndPickupShareText
import com.syrolin.anymore.feature.share.buildPhraseOnlyShareText
import com.syrolin.anymore.feature.share.poster.SharePosterCanvas
import com.syrolin.anymore.feature.share.poster.SharePosterPayload
import com.syrolin.anymore.feature.share.poster.toPosterPayload
import com.syrolin.anymore.lib.ui.filepicker.FilePickerItem
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.lib.ui.qrcode.generateQrPixels
import com.syrolin.anymore.lib.ui.qrcode.pixelsToImageBitmap
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppLoadingIndicator
import com.syrolin.anymore.ui.component.AppOutlinedButton
import com.syrolin.anymore.ui.component.AppPullToRefreshBox
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.AppSnackbarHost
import com.syrolin.anymore.ui.component.AppSnackbarHostState
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.component.FileListPickerDialog
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import com.syrolin.anymore.ui.modifier.appScreenBackground
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppTypography
import com.syrolin.lib.utils.Utils
import kotlin.time.Clock
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import org.jetbrains.compose.resources.stringResource

// Main screen composable: wires the state and events into the scaffold,
// the snackbar and clipboard effects, and the dialogs and sheets.
@Composable
fun MySharesScreen(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    effect: SharedFlow<Contract.Effect>,
) {
    // Platform actions are used here only for copyText, in each of the four clipboard effects
    // below.
    val actions = rememberPlatformActions()
    // One snackbar host serves both the scaffold and the detail dialog's foreground slot, so a
    // copy confirmation raised while the detail dialog is open shows on top of it.
    val snackbarHostState = rememberAppSnackbarHostState()
    // The compact flag is read once here for the list; the detail dialog reads it again on its own
    // because it is composed outside the scaffold content.
    val compact = rememberMySharesIsCompact()
    // The filter options are built here and only passed through to the list content.
    val statusFilters = rememberShareStatusFilters()
    // Each pending value stays non-null from the moment its effect arrives until its
    // LaunchedEffect finishes, and setting it back to null takes that effect out of composition.
    var pendingToast by remember { mutableStateOf<Contract.UserMessage?>(null) }
    // A second CopyText effect that arrives before the first is consumed replaces this value; the
    // LaunchedEffect keyed on the text then restarts and copies only the newer text.
    var pendingCopyText by remember { mutableStateOf<String?>(null) }
    // Holds the whole item rather than preformatted text, because the combo text needs a
    // composable string resource that the effect collector cannot read.
    var pendingCopyComboItem by remember { mutableStateOf<Contract.ShareItemUi?>(null) }
    // Also holds the item for the same reason: the phrase text is formatted during composition,
    // where stringResource is available.
    var pendingCopyPhraseItem by remember { mutableStateOf<Contract.ShareItemUi?>(null) }
    // The pickup code arrives already as plain text, so no formatting step is needed before
    // copying.
    var pendingPickupCopy by remember { mutableStateOf<String?>(null) }
    // Strings are resolved during composition because stringResource is composable; the coroutines
    // in the LaunchedEffects below can only use these captured values.
    val linkCopiedText = stringResource(Res.string.link_copied)
    // This is the fallback name that both combo and phrase formatting use when a share has no
    // usable title or file name.
    val unnamedShare = stringResource(Res.string.unnamed_share)

    // Effects are parked in local state and handled by the effects below.
    LaunchedEffect(effect) {
        // Collection lasts as long as this effect flow instance stays the same; passing a
        // different flow cancels it and starts collecting the new one. Effect types not listed
        // fall to else and are ignored by this screen.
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

    // The message text is resolved in composition, and the effect keyed on the message object
    // shows it. pendingToast is cleared only after showSnackbar returns.
    pendingToast?.let { message ->
        val text = resolveUserMessage(message)
        LaunchedEffect(message) {
            // Clearing comes after showing, so while the snackbar call is running the effect stays
            // composed and is not restarted by the same message.
            snackbarHostState.showSnackbar(text)
            pendingToast = null
        }
    }

    // Generic text copy, used for link copies from the create sheet and the existing-share dialog.
    pendingCopyText?.let { text ->
        LaunchedEffect(text) {
            // The clipboard write comes first and the confirmation snackbar second, so the message
            // only appears once the text has been handed to the platform.
            actions.copyText(text)
            snackbarHostState.showSnackbar(linkCopiedText)
            pendingCopyText = null
        }
    }

    // The combo text is formatted in composition from the item and the fallback name. The effect
    // is keyed on both the id and the text, so changed text for the same id starts a fresh copy.
    pendingCopyComboItem?.let { item ->
        val text = formatShareComboForItem(item, unnamedShare)
        LaunchedEffect(item.id, text) {
            // The tracker records the exact text before the clipboard receives it, so the record
            // is already in place by the time the clipboard holds that text.
            ShareClipboardWriteTracker.record(text)
            actions.copyText(text)
            snackbarHostState.showSnackbar(linkCopiedText)
            pendingCopyComboItem = null
        }
    }

    // Same flow as the combo copy, but the copied text contains only the file name and the pickup
    // phrase.
    pendingCopyPhraseItem?.let { item ->
        val text = formatSharePhraseForItem(item, unnamedShare)
        LaunchedEffect(item.id, text) {
            ShareClipboardWriteTracker.record(text)
            actions.copyText(text)
            snackbarHostState.showSnackbar(linkCopiedText)
            pendingCopyPhraseItem = null
        }
    }

    // Unlike the other copy paths, copying the pickup code shows no snackbar; the code is only
    // recorded and copied.
    pendingPickupCopy?.let { code ->
        LaunchedEffect(code) {
            ShareClipboardWriteTracker.record(code)
            actions.copyText(code)
            pendingPickupCopy = null
        }
    }

    // The scaffold owns the snackbar host, and the padding it supplies is passed to the content so
    // the list can avoid the scaffold's own areas.
    AppScaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHostState = snackbarHostState,
        containerColor = AppTheme.colors.screen.page,
    ) { paddingValues ->
        mySharesScreenContent(
            state = state,
            event = event,
            isCompact = compact,
            filters = statusFilters,
            innerPadding = paddingValues,
        )
    }

    // The access entry is drawn after the scaffold, over a full-size box filled with the theme
    // overlay color, and is aligned to the top start.
    if (state.showAccessSheet) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.screen.overlay),
            contentAlignment = Alignment.TopStart,
        ) {
            // A successful open is forwarded with its short URL and pickup code; the callback's
            // third argument is ignored here.
            ShareAccessEntry(
                shortUrl = "",
                pickupCode = "",
                autoDownload = false,
                onDismiss = { event(Contract.Event.DismissAccessSheet) },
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
        // Files chosen in the picker take priority. Only when that list is empty is the typed id
        // parsed. For example, no picked files and createFileId "42" give one target with id 42
        // and createFileName, while "abc" gives an empty list.
        val fileTargets = state.createSelectedFiles
            .map { file -> ShareCreateFileTarget(fileId = file.id.toLong(), fileName = file.name) }
            .ifEmpty {
                state.createFileId.toLongOrNull()?.let { fileId ->
                    listOf(ShareCreateFileTarget(fileId = fileId, fileName = state.createFileName))
                } ?: emptyList()
            }
        // The sheet only reports actions; form values, the step, the result and the busy flag all
        // come from state and change through events.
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

    // The picker lists state.pickerFiles; selection lives in state.pickerSelectedIds, and each
    // toggle is sent as an event with the file id.
    if (state.showFilePicker) {
        FileListPickerDialog(
            title = stringResource(Res.string.pick_files_to_share),
            files = state.pickerFiles.map { file ->
                FilePickerItem(file.id, file.name, file.path, false)
            },
            selectedIds = state.pickerSelectedIds,
            isLoading = state.pickerLoading,
            confirmLabel = stringResource(Res.string.confirm),
            onToggle = { file -> event(Contract.Event.TogglePickerFile(file.id)) },
            onConfirm = { event(Contract.Event.ConfirmPickerSelection) },
            onDismiss = { event(Contract.Event.DismissFilePicker) },
        )
    }

    // The dialog body and the copied text are built once from the same value, so the user copies
    // exactly what the dialog displays. The name is resolved from title, then file name, then the
    // fallback.
    state.existingShareByPath?.let { share ->
        val copyInfoText = buildLinkAndPickupShareText(
            fileName = ShareComboTextBuilder.resolveFileName(share.title, share.fileName, unnamedShare),
            shortUrl = share.shortUrl,
            pickupCode = share.sharePassword,
            pickupPhrase = "",
        )
        // Confirm only sends CopyText. Closing comes from onDismissRequest, which sends
        // DismissExistingShare.
        AppDialog(
            visible = true,
            onDismissRequest = { event(Contract.Event.DismissExistingShare) },
            title = stringResource(Res.string.existing_share_title),
            message = copyInfoText,
            confirmText = stringResource(Res.string.action_copy_link),
            onConfirm = { event(Contract.Event.CopyText(copyInfoText)) },
            cancelText = stringResource(Res.string.close),
        )
    }

    // The poster sheet is shown for as long as posterTarget is non-null; saving goes back as an
    // event that carries the built payload.
    state.posterTarget?.let { target ->
        SharePosterSheet(
            item = target,
            isSaving = state.posterSaving,
            posterMessage = state.posterMessage,
            onSave = { payload -> event(Contract.Event.SavePoster(payload)) },
            onDismissMessage = { event(Contract.Event.DismissPosterMessage) },
            onDismiss = { event(Contract.Event.DismissPoster) },
        )
    }

    // The detail dialog gets the screen's snackbar host so that copy confirmations are visible
    // above it.
    state.detailTarget?.let { detail ->
        ShareDetailDialog(
            item = detail,
            isLoadingDetail = state.detailLoading,
            snackbarHostState = snackbarHostState,
            onCopyCombo = { event(Contract.Event.CopyCombo(detail)) },
            onCopyPhrase = { event(Contract.Event.CopyPhrase(detail)) },
            onCopyPickup = { event(Contract.Event.CopyPickup(detail)) },
            onCopyLink = { event(Contract.Event.CopyLink(detail)) },
            onShowPoster = {
                event(Contract.Event.DismissDetail)
                event(Contract.Event.ShowPoster(detail))
            },
            onDismiss = { event(Contract.Event.DismissDetail) },
        )
    }

    // The stats target is used only as the visibility switch; what the dialog shows comes from
    // statsContent, the loading flag and the error message.
    if (state.statsTarget != null) {
        ShareStatsDialog(
            isLoading = state.isLoadingStats,
            ui = state.statsContent,
            message = state.statsErrorMessage,
            onDismiss = { event(Contract.Event.DismissStats) },
            onRetry = { event(Contract.Event.RetryStats) },
        )
    }

    // All edit field values live in state; the dialog sends each change as an event and keeps only
    // its selected tab locally.
    state.editTarget?.let { target ->
        ShareEditDialog(
            item = target,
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
            onSave = { event(Contract.Event.ConfirmEdit) },
            onDismiss = { event(Contract.Event.DismissEdit) },
        )
    }

    // The share's title is put into the confirmation message; confirming sends ConfirmCancel
    // without the target, so the handler has to read it from state.
    state.cancelConfirmTarget?.let { target ->
        AppDialog(
            visible = true,
            onDismissRequest = { event(Contract.Event.DismissCancelConfirm) },
            title = stringResource(Res.string.cancel_share_title),
            message = stringResource(Res.string.cancel_share_message, target.title),
            confirmText = stringResource(Res.string.action_cancel),
            onConfirm = { event(Contract.Event.ConfirmCancel) },
            cancelText = stringResource(Res.string.close),
            onCancel = { event(Contract.Event.DismissCancelConfirm) },
        )
    }

    // The message shows the number of ids currently in selectedShareIds, so it matches the batch
    // that ConfirmBatchCancel will act on.
    if (state.showBatchCancelConfirm) {
        AppDialog(
            visible = true,
            onDismissRequest = { event(Contract.Event.DismissBatchCancelConfirm) },
            title = stringResource(Res.string.batch_cancel_title),
            message = stringResource(Res.string.batch_cancel_message, state.selectedShareIds.size),
            confirmText = stringResource(Res.string.action_cancel),
            onConfirm = { event(Contract.Event.ConfirmBatchCancel) },
            cancelText = stringResource(Res.string.close),
            onCancel = { event(Contract.Event.DismissBatchCancelConfirm) },
        )
    }
}

private fun mySharesScreenUserMessage(state: MutableState<Contract.UserMessage?>): Contract.UserMessage? {
    return state.value
}

private fun mySharesScreenCopiedText(state: MutableState<String?>): String? {
    return state.value
}

private fun mySharesScreenSelectedShare(state: MutableState<Contract.ShareItemUi?>): Contract.ShareItemUi? {
    return state.value
}

private fun mySharesScreenPendingShare(state: MutableState<Contract.ShareItemUi?>): Contract.ShareItemUi? {
    return state.value
}

private fun mySharesScreenDialogText(state: MutableState<String>): String {
    return state.value
}

@Composable
fun mySharesScreenContent(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    isCompact: Boolean,
    filters: List<ShareStatusFilterOption>,
    innerPadding: PaddingValues,
) {
    // The refresh lambda is remembered per event callback, so the pull-to-refresh box receives the
    // same instance on each recomposition unless event changes.
    AppPullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = remember(event) {
            {
                event(Contract.Event.Refresh)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .appScreenBackground(),
    ) {
        MySharesList(
            state = state,
            event = event,
            isCompact = isCompact,
            filters = filters,
        )
    }
}

private fun copyTextAndDismiss(
    onEvent: (Contract.Event) -> Unit,
    text: String,
) {
    onEvent(Contract.Event.CopyText(text))
    onEvent(Contract.Event.DismissExistingShare)
}

private fun copyLinkEvent(
    onEvent: (Contract.Event) -> Unit,
    ui: Contract.ShareItemUi,
) {
    onEvent(Contract.Event.CopyLink(ui))
}

private fun copyPickupEvent(
    onEvent: (Contract.Event) -> Unit,
    ui: Contract.ShareItemUi,
) {
    onEvent(Contract.Event.CopyPickup(ui))
}

private fun copyComboEvent(
    onEvent: (Contract.Event) -> Unit,
    ui: Contract.ShareItemUi,
) {
    onEvent(Contract.Event.CopyCombo(ui))
}

private fun copyPhraseEvent(
    onEvent: (Contract.Event) -> Unit,
    ui: Contract.ShareItemUi,
) {
    onEvent(Contract.Event.CopyPhrase(ui))
}

@Composable
private fun MySharesList(
    state: Contract.State,
    event: (Contract.Event) -> Unit,
    isCompact: Boolean,
    filters: List<ShareStatusFilterOption>,
) {
    // The list state is shared between the LazyColumn and the load-more check, which reads its
    // layout info.
    val listState = rememberLazyListState()
    // 把预加载判断包成 derivedStateOf，只有结果变化时才会通知读取方。
    val shouldLoadMore by remember {
        // totalItemsCount counts every lazy item that mySharesListContent emits, not just
        // state.items. With 20 lazy items, last visible index 17 gives 17 >= 17 (true) and 16
        // gives false. An empty list gives 0 >= -3, which is true.
        derivedStateOf {
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisible >= listState.layoutInfo.totalItemsCount - 3
        }
    }

    // hasMore and isLoadingMore are captured when the effect launches, so they are keys: each
    // change restarts the collector. snapshotFlow then emits the current value at once, so if the
    // list end is still within reach after a page loads, another LoadMore follows.
    LaunchedEffect(listState, state.items.size, state.hasMore, state.isLoadingMore) {
        // snapshotFlow 把“是否触发预加载”的变化转成加载更多事件。
        snapshotFlow { shouldLoadMore }.collect {
            // Loading more is requested only when the threshold is reached, more pages exist and
            // no load is already running, which keeps duplicate requests from overlapping.
            if (it && state.hasMore && !state.isLoadingMore) {
                event(Contract.Event.LoadMore)
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(AppSpacing.base, AppSpacing.inset),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
    ) {
        // The LazyListScope receiver is passed explicitly so the list content can add items from a
        // plain function.
        mySharesListContent(isCompact, state, event, filters, this)
    }
}

// Builds the poster payload and QR bitmap, shows the poster save messages, and hosts the poster dialog.
@Composable
private fun SharePosterSheet(
    item: Contract.ShareItemUi,
    isSaving: Boolean,
    posterMessage: Contract.UserMessage?,
    onSave: (SharePosterPayload) -> Unit,
    onDismissMessage: () -> Unit,
    onDismiss: () -> Unit,
) {
    // All poster strings are resolved in composition, because the payload builder runs inside
    // remember, where they are needed as plain values.
    val appName = stringResource(Res.string.app_name)
    val expireForever = stringResource(Res.string.expire_forever)
    val statsExpires = stringResource(Res.string.stats_expires)
    val pickupCode = stringResource(Res.string.pickup_code)
    val detailExpires = stringResource(Res.string.detail_expires)
    val posterLinkLabel = stringResource(Res.string.poster_link_label)
    val posterBadgeFile = stringResource(Res.string.poster_badge_file)
    val posterBadgeFolder = stringResource(Res.string.poster_badge_folder)
    // Both scan hints receive the app name with " App" appended as their format argument.
    val posterScanWithApp =
        stringResource(Res.string.poster_scan_with_app, "$appName App")
    val posterOpenAppScan =
        stringResource(Res.string.poster_open_app_scan, "$appName App")
    val unnamedShare = stringResource(Res.string.unnamed_share)

    // The payload is rebuilt when the item or any localized string changes. A null payload means
    // the item could not be turned into a poster, and the content then shows the no-URL text.
    val payload = remember(
        item,
        appName,
        expireForever,
        statsExpires,
        pickupCode,
        detailExpires,
        posterLinkLabel,
        posterBadgeFile,
        posterBadgeFolder,
        posterScanWithApp,
        posterOpenAppScan,
        unnamedShare,
    ) {
        // formatExpire treats a null or non-positive timestamp as never expiring. Otherwise it
        // puts the formatted date into the "%1$s" placeholder of the stats template. For example,
        // null or 0 gives expireForever, and a positive seconds value gives the filled template.
        item.toPosterPayload(
            brandName = appName,
            formatExpire = { ts ->
                val seconds = ts ?: 0L
                when {
                    seconds <= 0L -> expireForever
                    else -> statsExpires.replace(
                        "%1\$s",
                        Utils.time.formatDateFromTimestampSeconds(seconds),
                    )
                }
            },
            pickupCodeLabel = pickupCode,
            expiryLabel = detailExpires,
            linkLabel = posterLinkLabel,
            badgeFileText = posterBadgeFile,
            badgeFolderText = posterBadgeFolder,
            scanWithAppText = posterScanWithApp,
            openAppScanText = posterOpenAppScan,
            unnamedShareText = unnamedShare,
        )
    }
    // The QR bitmap is kept per item, so a new item starts with null and shows progress until its
    // own QR code is ready.
    val qrImage = remember(item) { mutableStateOf<ImageBitmap?>(null) }

    // The QR content comes from the payload, with the item's short URL used when the payload is
    // null. It is drawn at 512 pixels, and the same size is passed when the pixels are turned into
    // a bitmap. If generateQrPixels returns null, the bitmap stays null.
    LaunchedEffect(item) {
        val qrContent = payload?.qrContent ?: item.shortUrl
        val pixels = generateQrPixels(qrContent, 512)
        if (pixels != null) {
            qrImage.value = pixelsToImageBitmap(pixels, 512, 512)
        }
    }

    // Poster result messages open a second dialog over the poster dialog. Fixed cases map to
    // resources, a save failure shows its own message text, and any other message type shows an
    // empty string.
    if (posterMessage != null) {
        val text = when (posterMessage) {
            is Contract.UserMessage.PosterSaved -> stringResource(Res.string.poster_saved_to_album)
            is Contract.UserMessage.PosterNoUrl -> stringResource(Res.string.poster_no_url)
            is Contract.UserMessage.PosterRenderFailed -> stringResource(Res.string.poster_render_failed)
            is Contract.UserMessage.PosterAlbumPermissionDenied -> stringResource(Res.string.poster_album_permission_denied)
            is Contract.UserMessage.PosterSaveFailed -> posterMessage.message
            else -> ""
        }
        // The message closes itself after 2000 ms; a new message object restarts this timer, and
        // confirm or dismiss closes it sooner.
        LaunchedEffect(posterMessage) {
            delay(2000)
            onDismissMessage()
        }
        AppDialog(
            visible = true,
            onDismissRequest = onDismissMessage,
            title = stringResource(Res.string.poster),
            message = text,
            confirmText = stringResource(Res.string.confirm),
            onConfirm = onDismissMessage,
        )
    }

    // The poster dialog has no confirm button; saving happens through the button in the content,
    // and cancel or dismiss sends onDismiss.
    AppDialog(
        visible = true,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.poster_modal_title),
        cancelText = stringResource(Res.string.close),
        onCancel = onDismiss,
    ) {
        SharePosterSheetContent(
            isBusy = isSaving,
            qrBitmapState = qrImage,
            payload = payload,
            onSave = onSave,
        )
    }
}

// Body of the share poster sheet: poster preview (or placeholder / progress) followed by the save button.
@Composable
private fun SharePosterSheetContent(
    payload: SharePosterPayload?,
    isBusy: Boolean,
    onSave: (SharePosterPayload) -> Unit,
    qrBitmapState: MutableState<ImageBitmap?>,
) {
    // This value is the QR code bitmap that SharePosterCanvas draws into the poster, not a
    // rendered poster.
    val posterBitmap = qrBitmapState.value
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Three outcomes: the full poster when both inputs are ready, the no-URL text when the
        // payload is null, and a progress spinner while the payload exists but the QR bitmap does
        // not.
        when {
            payload != null && posterBitmap != null -> {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    SharePosterCanvas(
                        payload = payload,
                        qrBitmap = posterBitmap,
                        modifier = Modifier.width(280.dp),
                    )
                }
            }

            payload == null -> {
                AppText(
                    text = stringResource(Res.string.poster_no_url),
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.text.secondary,
                )
            }

            else -> {
                AppCircularProgress()
            }
        }

        // While saving, the label becomes the save text followed by "..."; the button is enabled
        // only when both payload and QR bitmap exist and no save is running.
        AppButton(
            text = if (isBusy) {
                "${stringResource(Res.string.save)}..."
            } else {
                stringResource(Res.string.poster_save_to_album)
            },
            onClick = { payload?.let(onSave) },
            modifier = Modifier.fillMaxWidth(),
            style = AppButtonStyle.Primary,
            enabled = payload != null && posterBitmap != null && !isBusy,
        )
    }
}

@Composable
private fun ShareDetailDialog(
    item: Contract.ShareItemUi,
    isLoadingDetail: Boolean,
    snackbarHostState: AppSnackbarHostState,
    onCopyLink: () -> Unit,
    onCopyPickup: () -> Unit,
    onCopyCombo: () -> Unit,
    onCopyPhrase: () -> Unit,
    onShowPoster: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val statusText = resolveShareStatusLabel(item)
    // A positive expiry in epoch seconds is shown as a date; 0 or a negative value shows the
    // never-expires text. The created time uses a dash in the same case.
    val expiresText = if (item.expiresAt > 0L) {
        Utils.time.formatDateFromTimestampSeconds(item.expiresAt)
    } else stringResource(Res.string.expire_forever)
    val createdText = if (item.createdAt > 0L) {
        Utils.time.formatDateFromTimestampSeconds(item.createdAt)
    } else "—"

    // The yes and no texts are passed down so the nullable permission flags can be shown as three
    // states.
    val yesText = stringResource(Res.string.share_yes)
    val noText = stringResource(Res.string.share_no)
    // Read here because this dialog is composed outside the scaffold content, which received its
    // own compact flag.
    val isCompact = rememberMySharesIsCompact()

    // The foreground slot shows the screen's snackbar host inside the dialog, so messages stay
    // visible above the dialog layer.
    AppDialog(
        true,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.share_detail_title),
        confirmText = stringResource(Res.string.close),
        onConfirm = onDismiss,
        foreground = { AppSnackbarHost(state = snackbarHostState) },
        content = {
            ShareDetailDialogContent(
                ui = item,
                compact = isCompact,
                scheme = colors,
                typography = typography,
                expiresText = expiresText,
                createdText = createdText,
                yesText = yesText,
                noText = noText,
                loading = isLoadingDetail,
                statusLabel = statusText,
                onCopyLink = onCopyLink,
                onCopyPassword = onCopyPickup,
                onCopyAll = onCopyCombo,
                onCopyPhrase = onCopyPhrase,
                onPoster = onShowPoster,
            )
        },
    )
}

/**
 * In the wide layout this fixed label width is shared by the status row and every DetailLine, so
 * values in the detail section start at the same x position.
 */
private val DetailLabelWidth = 96.dp

/**
 * Content of the share detail dialog: file header, metric cards, link and
 * password actions, and the detail lines.
 */
@Composable
private fun ShareDetailDialogContent(
    ui: Contract.ShareItemUi,
    compact: Boolean,
    scheme: AppColorScheme,
    typography: AppTypography,
    expiresText: String,
    createdText: String,
    yesText: String,
    noText: String,
    loading: Boolean,
    statusLabel: String,
    onCopyLink: () -> Unit,
    onCopyPassword: () -> Unit,
    onCopyAll: () -> Unit,
    onCopyPhrase: () -> Unit,
    onPoster: () -> Unit,
) {
    // In compact layout the outer horizontal padding drops to zero to give the content the full
    // dialog width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (compact) AppSpacing.space0 else AppSpacing.sm),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
    ) {
        // File info
        ShareFileInfoRow(fileName = ui.fileName.ifBlank { ui.title }, isFolder = ui.isFolder)

        // Both metric cards take weight 1f and so split the row width equally, whatever their text
        // lengths.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.Top,
        ) {
            MetricCard(
                glyph = AppUiGlyph.Eye,
                value = ui.visitCount.toString(),
                label = stringResource(Res.string.share_visit_label),
                tint = AppTheme.colors.interactive.primary,
                modifier = Modifier.weight(1f),
            )
            MetricCard(
                glyph = AppUiGlyph.BarChart,
                value = ui.downloadCount.toString(),
                label = stringResource(Res.string.share_download_label),
                tint = AppTheme.colors.interactive.primary,
                modifier = Modifier.weight(1f),
            )
        }

        // Link and password box
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                .background(scheme.fill.fill2)
                .padding(AppSpacing.md),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        ) {
            // Share link row
            AppText(
                text = stringResource(Res.string.share_link),
                style = typography.caption,
                color = scheme.text.secondary,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A blank short URL shows the missing-link text; the copy button next to it is
                // still shown and still sends CopyLink.
                AppText(
                    text = ui.shortUrl.ifBlank { stringResource(Res.string.link_missing) },
                    style = typography.bodySmall,
                    modifier = Modifier.weight(1f),
                )
                // The link copy button is a plain callback; the copy itself goes through the
                // screen's effect flow.
                AppButton(
                    text = stringResource(Res.string.action_copy_link),
                    onClick = onCopyLink,
                    style = AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                )
            }

            // Password row
            if (ui.sharePassword.isNotBlank()) {
                // The pickup code row appears only when the password is not blank; the button
                // shows the code and copies it when tapped.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = stringResource(Res.string.pickup_code),
                        style = typography.caption,
                        color = scheme.text.secondary,
                    )
                    AppButton(
                        text = ui.sharePassword,
                        onClick = onCopyPassword,
                        style = AppButtonStyle.Secondary,
                        size = AppButtonSize.Small,
                    )
                }
            }

            // Copy actions
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            ) {
                // Copy-all is always offered; its text includes the link, the password and the
                // phrase through the combo builder.
                AppButton(
                    text = stringResource(Res.string.share_copy_all),
                    onClick = onCopyAll,
                    style = AppButtonStyle.Primary,
                    size = AppButtonSize.Small,
                )
                // The phrase copy button appears only when a pickup phrase exists.
                if (ui.pickupPhrase.isNotBlank()) {
                    AppButton(
                        text = stringResource(Res.string.share_copy_phrase),
                        onClick = onCopyPhrase,
                        style = AppButtonStyle.Secondary,
                        size = AppButtonSize.Small,
                        textStyle = typography.holoLabel
                    )
                }
                // The poster button closes this dialog before the poster opens, as wired by the
                // caller.
                AppButton(
                    text = stringResource(Res.string.poster),
                    onClick = onPoster,
                    style = AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                    textStyle = typography.holoLabel
                )
            }
        }

        // Detail lines
        Column(
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        ) {
            // Status
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // In compact layout the label takes 35% of the row width through weight; otherwise
                // it uses the fixed DetailLabelWidth, the same rule DetailLine follows.
                AppText(
                    text = stringResource(Res.string.detail_status),
                    style = typography.caption,
                    color = scheme.text.secondary,
                    modifier = if (compact) Modifier.weight(0.35f) else Modifier.width(DetailLabelWidth),
                )
                // The badge gets the raw status and the computed expiry separately, so its color
                // can differ from the label picked by resolveShareStatusLabel.
                StatusBadge(statusLabel, ui.status, ui.isExpired())
            }

            DetailLine(label = stringResource(Res.string.detail_expires), value = expiresText, isCompact = compact)
            DetailLine(label = stringResource(Res.string.share_created_at), value = createdText, isCompact = compact)
            // A null flag shows a dash, so "not known" is kept apart from an explicit no.
            DetailLine(
                label = stringResource(Res.string.allow_download),
                value = ui.allowDownload?.let { if (it) yesText else noText } ?: "—",
                isCompact = compact
            )
            DetailLine(
                label = stringResource(Res.string.allow_preview),
                value = ui.allowPreview?.let { if (it) yesText else noText } ?: "—",
                isCompact = compact
            )
            DetailLine(
                label = stringResource(Res.string.require_login),
                value = ui.requireLogin?.let { if (it) yesText else noText } ?: "—",
                isCompact = compact
            )

            // While the detail loads, the values already known stay on screen and a spinner is
            // added under them.
            if (loading) {
                AppCircularProgress(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}

// Card that draws a tinted glyph in a rounded badge beside a value and its label.
@Composable
private fun MetricCard(
    glyph: AppUiGlyph,
    value: String,
    label: String,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    // Theme colors are read once into a local for the card background and the secondary label
    // color.
    val t = AppTheme.colors
    Row(
        modifier =
            modifier
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                .background(t.fill.fill2)
                .padding(AppSpacing.md),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.base),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The glyph sits in a 28 dp rounded square filled with its own tint at 12% alpha, which
        // keeps the badge in the same hue as the icon.
        Box(
            modifier =
                Modifier
                    .size(28.dp)
                    .clip(ContinuousRoundedCornerShape(8.dp))
                    .background(tint.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            AppUiGlyphIcon(glyph = glyph, tint = tint, size = 16.dp)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The value is shown above its label in a column with 2 dp spacing.
            AppText(value, style = AppTheme.typography.titleMedium)
            AppText(
                label,
                style = AppTheme.typography.caption,
                color = t.text.secondary,
            )
        }
    }
}

@Composable
private fun StatusBadge(
    label: String,
    status: String,
    isExpired: Boolean,
) {
    // Expiry only tints badges whose status is neither disabled nor deleted.
    val color =
        when {
            // The order of branches decides the color. For example, ("active", expired) skips the
            // first branch and falls to the isExpired branch, while ("disabled", expired) stops at
            // the second branch.
            status == "active" && !isExpired -> Color(0xFF34C759)
            status == "disabled" -> Color(0xFFFF3B30)
            status == "deleted" -> Color(0xFF8E8E93)
            isExpired -> Color(0xFFFF9500)
            else -> Color(0xFF8E8E93)
        }
    // The badge background uses the chosen color at 14% alpha, and the label text uses the full
    // color.
    Box(
        modifier =
            Modifier
                .clip(ContinuousRoundedCornerShape(50))
                .background(color.copy(alpha = 0.14f))
                .padding(horizontal = AppSpacing.sm, vertical = 2.dp),
    ) {
        AppText(text = label, style = AppTheme.typography.labelSmall, color = color)
    }
}

@Composable
private fun resolveShareStatusLabel(ui: Contract.ShareItemUi): String =
    when {
        // Branch order: a deleted share shows the cancelled label, then disabled, then expiry. For
        // example, an "active" share whose expiry time has passed gets the expired label.
        ui.status == "deleted" -> stringResource(Res.string.status_cancelled)
        ui.status == "disabled" -> stringResource(Res.string.status_disabled)
        ui.isExpired() -> stringResource(Res.string.status_expired)
        else -> stringResource(Res.string.status_active)
    }

// Expired by status, or by an expiry time (epoch seconds) already passed; 0 means it never expires.
private fun Contract.ShareItemUi.isExpired(): Boolean =
    status == "expired" || (expiresAt > 0L && expiresAt <= Clock.System.now().epochSeconds)

@Composable
private fun DetailLine(
    label: String,
    value: String,
    isCompact: Boolean,
) {
    // In compact layout the spacing is zero because the label already takes a weighted share of
    // the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(if (isCompact) AppSpacing.space0 else AppSpacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        AppText(
            label,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.text.secondary,
            modifier = if (isCompact) Modifier.weight(0.35f) else Modifier.width(DetailLabelWidth),
        )
        // The value has no weight or width, so it follows directly after the label.
        AppText(
            value,
            style = AppTheme.typography.bodySmall,
        )
    }
}


@Composable
private fun ShareStatsDialog(
    isLoading: Boolean,
    ui: Contract.ShareStatsUi?,
    message: Contract.UserMessage?,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    // Colors and typography are read here and passed in, so the content function takes them as
    // parameters.
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // The created-at template is resolved in composition and filled later by string replacement
    // inside the content.
    val createdAtTemplate = stringResource(Res.string.share_created_at_format)
    AppDialog(
        true,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.stats_title),
        confirmText = stringResource(Res.string.close),
        onConfirm = onDismiss,
    ) {
        shareStatsDialogContent(
            loading = isLoading,
            message = message,
            ui = ui,
            scheme = colors,
            onRetry = onRetry,
            typography = typography,
            createdAtTemplate = createdAtTemplate,
        )
    }
}

@Composable
private fun shareStatsDialogContent(
    loading: Boolean,
    message: Contract.UserMessage?,
    ui: Contract.ShareStatsUi?,
    scheme: AppColorScheme,
    onRetry: () -> Unit,
    typography: AppTypography,
    createdAtTemplate: String,
) {
    // Priority runs loading, then error, then data; when none applies, for example when not
    // loading with null content and no message, the dialog body is empty.
    when {
        loading -> Box(
            Modifier
                .fillMaxWidth()
                .padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            AppCircularProgress()
        }

        message != null -> Column(
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        ) {
            // The error text is shown with a retry button that sends RetryStats through the
            // caller.
            AppText(resolveUserMessage(message), color = scheme.fill.error)
            AppButton(
                stringResource(Res.string.retry),
                onRetry,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
        }

        ui != null -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                    .background(scheme.fill.fill2)
                    .padding(AppSpacing.md),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The file name falls back to the share title when blank, and the text is limited
                // to two lines.
                AppText(
                    text = ui.fileName.ifBlank { ui.title },
                    style = typography.bodyMedium,
                    maxLines = 2,
                )
                // The created line appears only when createdAt is positive; the date goes into the
                // template's "%1$s" placeholder.
                if (ui.createdAt > 0L) {
                    AppText(
                        text = createdAtTemplate.replace(
                            "%1\$s",
                            Utils.time.formatDateFromTimestampSeconds(ui.createdAt),
                        ),
                        style = typography.caption,
                        color = scheme.text.secondary,
                    )
                }
                // Only three statuses map to localized labels; any other value, for example
                // "expired", is shown as its raw string.
                val statusLabel = when (ui.status) {
                    "active" -> stringResource(Res.string.status_active)
                    "disabled" -> stringResource(Res.string.status_disabled)
                    "deleted" -> stringResource(Res.string.status_cancelled)
                    else -> ui.status
                }
                // expiresAt is in epoch seconds
                val nowSec = Clock.System.now().toEpochMilliseconds() / 1000L
                // Expiry here comes only from the timestamp and uses a strict comparison, so an
                // expiry equal to the current second does not count as expired yet.
                val expired =
                    ui.expiresAt > 0L && ui.expiresAt < nowSec
                StatusBadge(statusLabel, ui.status, expired)
            }
            // Three tiles in a fixed order: total visits, unique visitors, downloads. Each triple
            // holds the glyph, the value text and the label.
            val stats = listOf(
                Triple(
                    AppUiGlyph.Eye,
                    ui.totalVisits.toString(),
                    stringResource(Res.string.stats_total_visits),
                ),
                Triple(
                    AppUiGlyph.Copy,
                    ui.uniqueVisitors.toString(),
                    stringResource(Res.string.stats_unique_visitors),
                ),
                Triple(
                    AppUiGlyph.BarChart,
                    ui.downloads.toString(),
                    stringResource(Res.string.stats_downloads),
                ),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            ) {
                // Each tile takes weight 1f, so the three tiles share the row width equally.
                stats.forEach { (glyph, value, label) ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clip(ContinuousRoundedCornerShape(10.dp))
                            .background(scheme.fill.fill2)
                            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.md),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        AppUiGlyphIcon(
                            glyph = glyph,
                            tint = scheme.interactive.primary,
                            size = 20.dp,
                        )
                        AppText(
                            text = value,
                            style = typography.titleLarge,
                        )
                        AppText(
                            text = label,
                            style = typography.caption,
                            color = scheme.text.secondary,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

        }
    }
}

@Composable
private fun ShareEditDialog(
    item: Contract.ShareItemUi?,
    title: String,
    description: String,
    expiresDays: Int,
    maxVisits: Int,
    maxDownloads: Int,
    allowDownload: Boolean,
    allowPreview: Boolean,
    requireLogin: Boolean,
    isLoadingDetail: Boolean,
    isSaving: Boolean,
    errorMessage: Contract.UserMessage?,
    onTitleChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onExpiresDaysChange: (Int) -> Unit,
    onMaxVisitsChange: (Int) -> Unit,
    onMaxDownloadsChange: (Int) -> Unit,
    onAllowDownloadChange: (Boolean) -> Unit,
    onAllowPreviewChange: (Boolean) -> Unit,
    onRequireLoginChange: (Boolean) -> Unit,
    onSave: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    // The selected tab is local to this dialog and starts at Basic each time the dialog enters
    // composition.
    val tab = remember { mutableStateOf(ShareFormTab.Basic) }

    // visible is fixed to true, so the caller controls visibility by composing or dropping this
    // dialog; both dismiss paths call onDismiss.
    AppDialog(
        visible = true,
        onDismissRequest = onDismiss,
        title = stringResource(Res.string.edit_share_title),
        confirmText = stringResource(Res.string.save),
        onConfirm = onSave,
        cancelText = stringResource(Res.string.close),
        onCancel = onDismiss,
        content = {
            if (isLoadingDetail) {
                // While the detail loads, only the indicator is shown; return@AppDialog leaves the
                // content lambda early, and the save and close buttons stay in place.
                AppLoadingIndicator()
                return@AppDialog
            }
            val detail = item
            if (detail == null) {
                // When no item is present, the dialog shows the resolved error message or, failing
                // that, the generic detail-failed text, in a box at least 200 dp tall.
                Box(
                    modifier = Modifier.fillMaxWidth().heightIn(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AppText(
                        text = errorMessage?.let { resolveUserMessage(it) } ?: stringResource(Res.string.share_detail_failed),
                        style = typography.bodyMedium,
                        color = colors.fill.error
                    )
                }
                return@AppDialog
            }
            shareEditDialogContent(
                isLoading = false,
                ui = detail,
                message = errorMessage,
                scheme = colors,
                typography = typography,
                activeTab = tab,
                expireDays = expiresDays,
                onExpireDaysChange = onExpiresDaysChange,
                maxVisits = maxVisits,
                onMaxVisitsChange = onMaxVisitsChange,
                maxDownloads = maxDownloads,
                onMaxDownloadsChange = onMaxDownloadsChange,
                allowDownload = allowDownload,
                onAllowDownloadChange = onAllowDownloadChange,
                allowPreview = allowPreview,
                onAllowPreviewChange = onAllowPreviewChange,
                requireLogin = requireLogin,
                onRequireLoginChange = onRequireLoginChange,
                title = title,
                onTitleChange = onTitleChange,
                description = description,
                onDescriptionChange = onDescriptionChange,
            )
        }
    )
}

@Composable
private fun shareEditDialogContent(
    isLoading: Boolean,
    ui: Contract.ShareItemUi,
    message: Contract.UserMessage?,
    scheme: AppColorScheme,
    typography: AppTypography,
    activeTab: MutableState<ShareFormTab>,
    expireDays: Int,
    onExpireDaysChange: (Int) -> Unit,
    maxVisits: Int,
    onMaxVisitsChange: (Int) -> Unit,
    maxDownloads: Int,
    onMaxDownloadsChange: (Int) -> Unit,
    allowDownload: Boolean,
    onAllowDownloadChange: (Boolean) -> Unit,
    allowPreview: Boolean,
    onAllowPreviewChange: (Boolean) -> Unit,
    requireLogin: Boolean,
    onRequireLoginChange: (Boolean) -> Unit,
    title: String,
    onTitleChange: (String) -> Unit,
    description: String,
    onDescriptionChange: (String) -> Unit,
) {
    if (isLoading) {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            AppCircularProgress()
        }
    } else {
        // Folder shares hide the preview permission, as the check inside the access tab shows.
        val isFolder = ui.isFolder
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
            horizontalAlignment = Alignment.Start,
        ) {
            // Fall back to the share title when the file name is blank
            ShareFileInfoRow(
                fileName = ui.fileName.ifBlank { ui.title },
                isFolder = isFolder,
            )

            // ShareFormFields takes the selected tab and three slot lambdas; changing tabs writes
            // straight into the dialog's own tab state.
            ShareFormFields(
                selectedTab = activeTab.value,
                onSelectedTabChange = { activeTab.value = it },
                basic = {
                    ExpireDaysRow(expireDays, onExpireDaysChange)
                },
                access = {
                    AppText(
                        text = stringResource(Res.string.access_limits),
                        style = typography.labelMedium,
                        color = scheme.text.secondary,
                    )
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                        verticalAlignment = Alignment.Top,
                    ) {
                        Column(Modifier.weight(1f)) {
                            AppText(
                                text = stringResource(Res.string.max_visits),
                                style = typography.caption,
                                color = scheme.text.secondary,
                            )
                            // Zero or any non-positive limit is shown as an empty field. Input
                            // goes through toIntOrNull, so "" or "12a" sends 0, while "-5" sends
                            // -5, which then displays as empty again.
                            AppTextField(
                                value = if (maxVisits > 0) maxVisits.toString() else "",
                                onValueChange = { onMaxVisitsChange(it.toIntOrNull() ?: 0) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        Column(Modifier.weight(1f)) {
                            AppText(
                                text = stringResource(Res.string.max_downloads),
                                style = typography.caption,
                                color = scheme.text.secondary,
                            )
                            // Parsed the same way as the visits field: text that is not a number
                            // becomes 0, and only positive values are shown back in the field.
                            AppTextField(
                                value = if (maxDownloads > 0) maxDownloads.toString() else "",
                                onValueChange = { onMaxDownloadsChange(it.toIntOrNull() ?: 0) },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                    AppText(
                        text = stringResource(Res.string.unlimited_hint),
                        style = typography.caption,
                        color = scheme.text.secondary,
                    )

                    AppText(
                        text = stringResource(Res.string.share_permissions),
                        style = typography.labelMedium,
                        color = scheme.text.secondary,
                    )
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each permission check sends the new boolean through its callback; the
                        // checked state comes only from the caller.
                        PermissionCheck(
                            label = stringResource(Res.string.allow_download),
                            checked = allowDownload,
                            onCheckedChange = onAllowDownloadChange,
                        )
                        // Preview only applies to single files
                        if (!isFolder) {
                            // Shown only for non-folder shares; the stored allowPreview value is
                            // left as it is when hidden.
                            PermissionCheck(
                                label = stringResource(Res.string.allow_preview),
                                checked = allowPreview,
                                onCheckedChange = onAllowPreviewChange,
                            )
                        }
                        // The login requirement applies to both files and folders.
                        PermissionCheck(
                            label = stringResource(Res.string.require_login),
                            checked = requireLogin,
                            onCheckedChange = onRequireLoginChange,
                        )
                    }
                },
                meta = {
                    AppText(
                        text = stringResource(Res.string.share_title_label),
                        style = typography.labelMedium,
                        color = scheme.text.secondary,
                    )
                    AppTextField(
                        value = title,
                        onValueChange = onTitleChange,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    AppText(
                        text = stringResource(Res.string.share_description_optional),
                        style = typography.labelMedium,
                        color = scheme.text.secondary,
                    )
                    AppTextField(
                        value = description,
                        onValueChange = onDescriptionChange,
                        modifier = Modifier.fillMaxWidth(),
                    )
                },
            )

            // The error, if any, appears under the form in the error color without replacing the
            // fields.
            message?.let {
                AppText(
                    text = resolveUserMessage(it),
                    style = typography.bodySmall,
                    color = scheme.fill.error,
                )
            }
        }
    }
}

// Checkbox-style row: the box shows the state, tapping the label toggles it.
@Composable
private fun PermissionCheck(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The box and the label sit side by side with 4 dp spacing and are centered vertically.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        val shape = ContinuousRoundedCornerShape(4.dp)
        // An 18 dp rounded box is filled with the primary color when checked and with fill3 when
        // not; the white check glyph is drawn only when checked.
        Box(
            modifier = Modifier
                .width(18.dp)
                .height(18.dp)
                .clip(shape)
                .background(if (checked) AppTheme.colors.interactive.primary else AppTheme.colors.fill.fill3),
            contentAlignment = Alignment.Center,
        ) {
            if (checked) {
                AppUiGlyphIcon(glyph = AppUiGlyph.Check, tint = Color.White, size = 12.dp)
            }
        }
        // The callback receives the negated current value, so the new state always comes from the
        // caller's value and never from a toggle kept here.
        AppText(
            text = label,
            modifier = Modifier.uiClickable { onCheckedChange(!checked) },
            style = AppTheme.typography.bodySmall,
        )
    }
}

/**
 * The combo text holds the resolved file name, short URL, password and pickup phrase. The fallback
 * name is used when resolveFileName finds neither a title nor a file name.
 */
@Composable
private fun formatShareComboForItem(item: Contract.ShareItemUi, unnamedShareText: String): String =
    buildLinkAndPickupShareText(
        ShareComboTextBuilder.resolveFileName(item.title, item.fileName, unnamedShareText),
        item.shortUrl,
        item.sharePassword,
        item.pickupPhrase,
    )

/**
 * The phrase-only text holds just the resolved file name and the pickup phrase, without the link
 * or password.
 */
@Composable
private fun formatSharePhraseForItem(item: Contract.ShareItemUi, unnamedShareText: String): String =
    buildPhraseOnlyShareText(
        ShareComboTextBuilder.resolveFileName(item.title, item.fileName, unnamedShareText),
        item.pickupPhrase,
    )
