/*
 * Shows one user's profile through a view model. The view model is keyed by username and
 * presentation, and it receives a Load event whenever the username, parentPath or layout changes.
 * Its one-off effects become navigation callbacks, clipboard copies or snackbar messages. The
 * collected state decides whether the profile screen or a transfer folder picker fills the area,
 * and a file detail sheet is drawn over either. Every picker action goes back to the view model as
 * an event, so the picker composables keep no state of their own.
 */
package com.syrolin.anymore.feature.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.cancel
import anymore.feature_profile.generated.resources.no_subfolders_hint
import anymore.feature_profile.generated.resources.pick_transfer_folder
import anymore.feature_profile.generated.resources.retry
import anymore.feature_profile.generated.resources.transfer_folder_root
import anymore.feature_profile.generated.resources.transfer_select_here
import anymore.feature_profile.generated.resources.transfer_target_label
import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.feature.profile.ui.ProfileScreen
import com.syrolin.anymore.feature.profile.ui.ViewModel
import com.syrolin.anymore.feature.profile.ui.resolveUserMessage
import com.syrolin.anymore.feature.profile.ui.components.ProfileFileDetailSheet
import com.syrolin.anymore.lib.ui.platform.rememberPlatformActions
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.FolderPathPickerContent
import com.syrolin.anymore.ui.component.FolderPathPickerItem
import com.syrolin.anymore.ui.component.LocalParentTopBarController
import com.syrolin.anymore.ui.component.ProvideParentTopBarOverride
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource

@Composable
fun UserProfileEntry(
    username: String,
    parentPath: String = "",
    presentation: ProfilePresentation = ProfilePresentation.Mobile,
    onDismiss: () -> Unit = {},
    onNavigateToProfileSettings: () -> Unit = {},
    onNavigateToManageFiles: () -> Unit = {},
    onNavigateToRelations: (ProfileRelationsTab) -> Unit = {},
    onSendMessage: (peerUid: String, peerUsername: String, peerAvatarSeed: String) -> Unit = { _, _, _ -> },
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    val actions = rememberPlatformActions()
    // Holds at most one message waiting for the snackbar. If a new message arrives while one is
    // showing, the keyed effect below restarts and the earlier snackbar call is cancelled.
    var pendingMessage by remember { mutableStateOf<Contract.UserMessage?>(null) }
    // Remembered so that recomposition keeps the same factory instance.
    val factory = remember { ViewModelFactory() }
    val layout = when (presentation) {
        ProfilePresentation.Mobile -> Contract.Layout.Mobile
        ProfilePresentation.DesktopWindow -> Contract.Layout.Desktop
    }
    // The key joins username and presentation name, for example "profile-u1-Mobile". The two
    // presentations of one user therefore get separate view models, while repeated entries with
    // the same pair reuse one.
    val vm: ViewModel = viewModel(
        key = "profile-$username-${presentation.name}",
        factory = factory,
    )
    val state by vm.state.collectAsState()

    // Runs on first composition and again whenever any of the three keys changes, so changing the
    // folder path reloads without building a new view model.
    LaunchedEffect(username, parentPath, layout) {
        vm.onEvent(Contract.Event.Load(username, parentPath, layout))
    }

    // Keyed on the flow object itself, so collection restarts only if vm.effect hands back a
    // different flow.
    LaunchedEffect(vm.effect) {
        vm.effect.collectLatest { effect ->
            when (effect) {
                is Contract.Effect.ShowMessage -> pendingMessage = effect.message
                // The profile is dismissed before the settings and manage-files callbacks, but the
                // relations and chat callbacks run without dismissing it.
                Contract.Effect.NavigateToProfileSettings -> {
                    onDismiss()
                    onNavigateToProfileSettings()
                }

                Contract.Effect.NavigateToManageFiles -> {
                    onDismiss()
                    onNavigateToManageFiles()
                }

                is Contract.Effect.NavigateToRelations -> {
                    // Converts the contract's tab enum into the public ProfileRelationsTab that
                    // callers receive.
                    onNavigateToRelations(
                        when (effect.tab) {
                            Contract.RelationsTab.Following -> ProfileRelationsTab.Following
                            Contract.RelationsTab.Followers -> ProfileRelationsTab.Followers
                        },
                    )
                }

                is Contract.Effect.CopyProfileLink -> actions.copyText(effect.url)
                is Contract.Effect.NavigateToImChat -> {
                    onSendMessage(effect.peerUid, effect.name, effect.avatar)
                }
            }
        }
    }

    // The text is resolved during composition. pendingMessage is cleared only after the snackbar
    // returns, so a later message equal to the pending one does not restart the effect, but a
    // repeat after clearing is shown again.
    pendingMessage?.let { message ->
        val text = resolveUserMessage(message)
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(text)
            pendingMessage = null
        }
    }

    AppScaffold(snackbarHostState = snackbarHostState) { _ ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // While this flag is set, the picker replaces the whole profile screen.
            if (state.showTransferPathPicker) {
                ProfileTransferPathPicker(state = state, onEvent = vm::onEvent)
            } else {
                ProfileScreen(
                    state = state,
                    onEvent = vm::onEvent,
                    enableVerificationHoverTooltip = presentation == ProfilePresentation.DesktopWindow,
                    onVerificationBadgeClick = if (presentation == ProfilePresentation.Mobile) {
                        actions.showShortMessage
                    } else {
                        null
                    },
                )
            }
            // Drawn after the main content, so inside the Box it lies on top of both the screen
            // and the picker.
            ProfileFileDetailSheet(state = state, onEvent = vm::onEvent)
        }
    }
}

@Composable
private fun ProfileTransferPathPicker(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    val pickerTitle = stringResource(Res.string.pick_transfer_folder)
    val onDismiss = { onEvent(Contract.Event.DismissTransferPathPicker) }
    // Null when no enclosing host provides a top bar controller, which selects the branch that
    // draws its own top bar.
    val parentTopBarController = LocalParentTopBarController.current

    // Reuse the host's top bar when one is provided, otherwise draw an own one.
    if (parentTopBarController != null) {
        ProvideParentTopBarOverride(
            title = pickerTitle,
            onBack = onDismiss,
        ) {
            ProfileTransferPathPickerBody(
                state = state,
                onEvent = onEvent,
                onDismiss = onDismiss,
                modifier = Modifier.fillMaxSize(),
            )
        }
    } else {
        Column(modifier = Modifier.fillMaxSize()) {
            AppTopBar(
                title = pickerTitle,
                onBackClick = onDismiss,
            )
            ProfileTransferPathPickerBody(
                state = state,
                onEvent = onEvent,
                onDismiss = onDismiss,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun ProfileTransferPathPickerBody(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    FolderPathPickerContent(
        currentPath = state.transferPathPicker.currentPath,
        folders = state.transferPathPicker.folders.map { FolderPathPickerItem(path = it.path, name = it.name) },
        isLoading = state.transferPathPicker.isLoading,
        errorMessage = state.transferPathPicker.errorMessage?.let { resolveUserMessage(it) },
        isTransferring = state.isTransferring,
        rootLabel = stringResource(Res.string.transfer_folder_root),
        selectHereLabel = stringResource(Res.string.transfer_select_here),
        cancelLabel = stringResource(Res.string.cancel),
        targetLabel = stringResource(Res.string.transfer_target_label),
        emptyHint = stringResource(Res.string.no_subfolders_hint),
        retryLabel = stringResource(Res.string.retry),
        onNavigate = { path -> onEvent(Contract.Event.TransferPathNavigate(path)) },
        onConfirm = { onEvent(Contract.Event.ConfirmTransferPath) },
        onDismiss = onDismiss,
        modifier = modifier,
    )
}
