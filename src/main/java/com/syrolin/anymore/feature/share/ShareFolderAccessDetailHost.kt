/*
 * Hosts the folder share detail screen. It builds a view model keyed to the share's uuid, draws
 * its state through a scaffold with a top bar, the folder screen and a report sheet, and sends
 * their events back to the view model. One-shot toast effects are held in local state and then
 * shown as snackbars, while a transfer success message in state keeps a dialog open until it is
 * dismissed. Top-bar and system back presses first close the transfer path picker, then leave
 * browsing, and only then call onBack.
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
import anymore.feature_share.generated.resources.confirm
import anymore.feature_share.generated.resources.pick_transfer_folder
import anymore.feature_share.generated.resources.share_detail_title
import anymore.feature_share.generated.resources.transfer

import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessContract
import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessScreen
import com.syrolin.anymore.feature.share.ui.folder.ShareFolderAccessViewModel
import com.syrolin.anymore.feature.share.ui.folder.ShareFolderReportSheet
import com.syrolin.anymore.feature.share.ui.folder.resolveFolderAccessMessage
import com.syrolin.anymore.service.share.domain.AppShareOpenResult
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.AppTopBarLeadingIcon
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState

import kotlinx.coroutines.flow.collectLatest

import org.jetbrains.compose.resources.stringResource

@Composable
fun ShareFolderAccessDetailHost(
    result: AppShareOpenResult,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    onNavigateToUserProfile: (String) -> Unit = {},
) {
    val shareUuid = result.shareUuid
    // Keyed by shareUuid only, so a later result with the same uuid keeps the factory built from
    // the first result.
    val factory = remember(shareUuid) {
        ShareFolderAccessDetailViewModelFactory(result)
    }
    // The uuid-based key gives each share its own view model instance within the same owner,
    // instead of reusing one built for another share.
    val viewModel: ShareFolderAccessViewModel = viewModel(
        key = "folder-${result.shareUuid}",
        factory = factory,
    )
    val state by viewModel.state.collectAsState()
    val snackbarHostState = rememberAppSnackbarHostState()
    var pendingToast by remember { mutableStateOf<ShareFolderAccessContract.UserMessage?>(null) }

    // collectLatest cancels the handling of an earlier effect when a newer one arrives. Each toast
    // only overwrites pendingToast, so a toast that has not been shown yet is replaced.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                is ShareFolderAccessContract.Effect.Toast -> {
                    pendingToast = effect.message
                }
            }
        }
    }

    pendingToast?.let { msg ->
        val text = resolveFolderAccessMessage(msg)
        // Keyed by the message, so a different message cancels this coroutine and starts a new
        // one. showSnackbar suspends until the snackbar is gone, and clearing pendingToast
        // afterwards removes this effect.
        LaunchedEffect(msg) {
            snackbarHostState.showSnackbar(text)
            pendingToast = null
        }
    }

    // 转存成功时展示弹窗，确认或关闭后清除该消息
    state.transferSuccessMessage?.let { msg ->
        AppDialog(
            visible = true,
            onDismissRequest = { viewModel.onEvent(ShareFolderAccessContract.Event.DismissTransferSuccess) },
            title = stringResource(Res.string.transfer),
            message = resolveFolderAccessMessage(msg),
            confirmText = stringResource(Res.string.confirm),
            onConfirm = { viewModel.onEvent(ShareFolderAccessContract.Event.DismissTransferSuccess) },
        )
    }

    // Close marks that the top-bar button leaves browsing in one step, while the picker always
    // gets Back.
    val topBarLeadingIcon = if (
        state.isBrowsing &&
        !state.showTransferPathPicker
    ) {
        AppTopBarLeadingIcon.Close
    } else {
        AppTopBarLeadingIcon.Back
    }

    // Never goes up a folder level. It closes the picker, otherwise exits browsing, otherwise
    // leaves the screen.
    fun handleTopBarBack() {
        when {
            state.showTransferPathPicker -> {
                viewModel.onEvent(ShareFolderAccessContract.Event.DismissTransferPathPicker)
            }

            state.isBrowsing -> {
                viewModel.onEvent(ShareFolderAccessContract.Event.ExitBrowsing)
            }

            else -> onBack()
        }
    }

    fun handleSystemBack() {
        when {
            state.showTransferPathPicker -> {
                viewModel.onEvent(ShareFolderAccessContract.Event.DismissTransferPathPicker)
            }

            state.isBrowsing -> {
                // With a breadcrumb of root and one subfolder, size 2 means back goes up to root.
                // With only root, back exits browsing.
                if (state.breadcrumb.size >= 2) {
                    viewModel.onEvent(ShareFolderAccessContract.Event.GoUp)
                } else {
                    viewModel.onEvent(ShareFolderAccessContract.Event.ExitBrowsing)
                }
            }

            else -> onBack()
        }
    }

    // Each recomposition passes a fresh reference, so the handler reads the current state when it
    // runs.
    ShareAccessDetailBackHandler(onBack = ::handleSystemBack)

    AppScaffold(
        snackbarHostState = snackbarHostState,
        modifier = modifier.fillMaxSize(),
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The title switches to the pick-folder text whenever the picker is shown, in step
            // with the back handlers.
            AppTopBar(
                title = stringResource(
                    if (state.showTransferPathPicker) {
                        Res.string.pick_transfer_folder
                    } else {
                        Res.string.share_detail_title
                    }
                ),
                onBackClick = ::handleTopBarBack,
                leadingIcon = topBarLeadingIcon,
            )
            ShareFolderAccessScreen(
                state = state,
                event = viewModel::onEvent,
                onNavigateToUserProfile = onNavigateToUserProfile,
            )
            // Receives the same state and event handler as the screen, so report actions go
            // through the same view model.
            ShareFolderReportSheet(
                state = state,
                onEvent = viewModel::onEvent,
            )
        }
    }
}
