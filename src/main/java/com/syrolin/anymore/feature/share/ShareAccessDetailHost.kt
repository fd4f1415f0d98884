/*
 * Shows the detail screen for an opened share. Folder results go to a separate folder host. File
 * results get a ShareAccessViewModel keyed by the share id, and its state drives the top bar, two
 * dialogs and the access screen. One-shot effects from the view model are collected and turned
 * into navigation callbacks or a queued snackbar message. Back presses from the system and from
 * the top bar both go through handleBack. It closes the download-fallback dialog first, then the
 * transfer folder picker, and only then leaves the screen.
 */
package com.syrolin.anymore.feature.share

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.cancel
import anymore.feature_share.generated.resources.confirm
import anymore.feature_share.generated.resources.pick_transfer_folder
import anymore.feature_share.generated.resources.share_detail_title
import anymore.feature_share.generated.resources.share_download_confirm_title
import anymore.feature_share.generated.resources.share_traffic_fallback_confirm_body
import anymore.feature_share.generated.resources.transfer
import com.syrolin.anymore.feature.share.ui.access.ShareAccessContract
import com.syrolin.anymore.feature.share.ui.access.ShareAccessScreen
import com.syrolin.anymore.feature.share.ui.access.ShareAccessViewModel
import com.syrolin.anymore.feature.share.ui.access.resolveAccessMessage
import com.syrolin.anymore.service.share.domain.AppShareOpenResult
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource

@Composable
fun ShareAccessDetailHost(
    openResult: AppShareOpenResult,
    autoDownload: Boolean,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    onNavigateToFiles: () -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
    onOpenPreview: (Int, String, Boolean, String) -> Unit = { _, _, _, _ -> },
) {
    // Only a non-null fileInfo with isFolder true goes to the folder host; a null fileInfo falls
    // through to the file path. The early return keeps the view model below from being created for
    // folders.
    if (openResult.fileInfo?.isFolder == true) {
        ShareFolderAccessDetailHost(
            result = openResult,
            onBack = onBack,
            modifier = modifier,
            onNavigateToUserProfile = onNavigateToUserProfile,
        )
        return
    }
    // Keying by shareUuid gives each share its own view model instance, so opening a different
    // share does not reuse another share's state. The factory is remembered per shareUuid and
    // autoDownload so recomposition does not build a new one.
    val viewModel = viewModel<ShareAccessViewModel>(
        key = openResult.shareUuid,
        factory = remember(openResult.shareUuid, autoDownload) {
            ShareAccessDetailViewModelFactory(openResult, autoDownload)
        },
    )
    val state by viewModel.state.collectAsState()
    val snackbarHostState = rememberAppSnackbarHostState()
    var pendingMessage by remember { mutableStateOf<ShareAccessContract.UserMessage?>(null) }

    // Keyed on the effect flow, so collection starts once and restarts only if the view model
    // exposes a different flow. collectLatest cancels handling of an older effect when a newer one
    // arrives.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                is ShareAccessContract.Effect.Toast -> pendingMessage = effect.message
                ShareAccessContract.Effect.NavigateToFiles -> onNavigateToFiles()
                is ShareAccessContract.Effect.OpenPreview ->
                    onOpenPreview(
                        effect.globalFileId,
                        effect.fileName,
                        effect.isVideo,
                        effect.shareUuid,
                    )
            }
        }
    }

    // Toast effects are stored in pendingMessage rather than shown inside the collector. Keying
    // the inner effect on the message restarts it for a new message. Clearing pendingMessage after
    // showSnackbar returns removes this block until the next toast.
    pendingMessage?.let { message ->
        val text = resolveAccessMessage(message)
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(text)
            pendingMessage = null
        }
    }

    // Dismissing and confirming send the same event, and the dialog stays up for as long as state
    // keeps a non-null transferSuccessMessage.
    state.transferSuccessMessage?.let { message ->
        val text = resolveAccessMessage(message)
        AppDialog(
            visible = true,
            onDismissRequest = { viewModel.onEvent(ShareAccessContract.Event.DismissTransferSuccess) },
            title = stringResource(Res.string.transfer),
            message = text,
            confirmText = stringResource(Res.string.confirm),
            onConfirm = { viewModel.onEvent(ShareAccessContract.Event.DismissTransferSuccess) },
        )
    }

    // The message falls back to a stock body whenever trafficBillingHint is blank, for example
    // empty or only spaces. Cancel and outside dismissal both send the dismiss event, and only
    // confirm sends ConfirmDownloadFallback.
    if (state.showDownloadFallbackConfirm) {
        AppDialog(
            visible = true,
            onDismissRequest = {
                viewModel.onEvent(ShareAccessContract.Event.DismissDownloadFallbackConfirm)
            },
            title = stringResource(Res.string.share_download_confirm_title),
            message = state.trafficBillingHint.ifBlank {
                stringResource(Res.string.share_traffic_fallback_confirm_body)
            },
            confirmText = stringResource(Res.string.confirm),
            onConfirm = {
                viewModel.onEvent(ShareAccessContract.Event.ConfirmDownloadFallback)
            },
            cancelText = stringResource(Res.string.cancel),
            onCancel = {
                viewModel.onEvent(ShareAccessContract.Event.DismissDownloadFallbackConfirm)
            },
        )
    }

    // The system back button and the top bar arrow share handleBack, so both close overlays in the
    // same order.
    ShareAccessDetailBackHandler {
        handleBack(viewModel = viewModel, onBack = onBack, state = state)
    }

    AppScaffold(
        modifier = modifier.fillMaxSize(),
        snackbarHostState = snackbarHostState,
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize()) {
            AppTopBar(
                title = stringResource(
                    if (state.showTransferPathPicker) {
                        Res.string.pick_transfer_folder
                    } else {
                        Res.string.share_detail_title
                    },
                ),
                onBackClick = { handleBack(viewModel = viewModel, onBack = onBack, state = state) },
            )
            // onDismiss calls onBack directly, so it skips handleBack's checks for open overlays.
            ShareAccessScreen(
                state = state,
                event = viewModel::onEvent,
                onDismiss = onBack,
                onNavigateToUserProfile = onNavigateToUserProfile,
            )
        }
    }
}

/**
 * The fallback dialog takes precedence over the picker. If both flags are true, one back press
 * sends only DismissDownloadFallbackConfirm, and a second press is needed to close the picker.
 */
private fun handleBack(
    viewModel: ShareAccessViewModel,
    onBack: () -> Unit,
    state: ShareAccessContract.State,
) {
    if (state.showDownloadFallbackConfirm) {
        viewModel.onEvent(ShareAccessContract.Event.DismissDownloadFallbackConfirm)
    } else if (state.showTransferPathPicker) {
        viewModel.onEvent(ShareAccessContract.Event.DismissTransferPathPicker)
    } else {
        onBack()
    }
}
