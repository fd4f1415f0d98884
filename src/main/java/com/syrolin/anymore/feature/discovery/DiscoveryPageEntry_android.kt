/*
 * Hosts the discovery page. It builds the view model through a factory and collects its state,
 * which picks the top-bar title and drives the screen content. One-shot effects either go out to
 * the caller as file previews or come back in as snackbar messages. System back and the top-bar
 * back button both go through one local function, which unwinds the view model's inner screens
 * before calling onBack. A transfer result held in state is shown as a dialog until a dismiss
 * event clears it.
 */
package com.syrolin.anymore.feature.discovery

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.action_transfer
import anymore.feature_discovery.generated.resources.collection_detail
import anymore.feature_discovery.generated.resources.confirm
import anymore.feature_discovery.generated.resources.file_view_title
import anymore.feature_discovery.generated.resources.pick_transfer_target
import anymore.feature_discovery.generated.resources.recommended_for_you

import com.syrolin.anymore.feature.discovery.ui.Contract
import com.syrolin.anymore.feature.discovery.ui.DiscoveryScreen
import com.syrolin.anymore.feature.discovery.ui.ViewModel
import com.syrolin.anymore.feature.discovery.ui.resolveUserMessage
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState

import kotlinx.coroutines.flow.collectLatest

import org.jetbrains.compose.resources.stringResource

@Composable
fun DiscoveryPageEntry(
    onBack: () -> Unit,
    onPreviewFile: (DiscoveryPreviewRequest) -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    // Holds a message from a ShowMessage effect until the snackbar showing it returns. It is then
    // reset to null.
    var pendingMessage by remember { mutableStateOf<Contract.UserMessage?>(null) }
    // remember keeps one factory instance across recompositions, so the same factory object is
    // passed each time.
    val viewModel: ViewModel =
        viewModel(
            factory = remember { DiscoveryPageViewModelFactory() },
        )
    val state by viewModel.state.collectAsState()
    val title =
        when (state.screen) {
            Contract.Screen.CollectionList -> stringResource(Res.string.recommended_for_you)
            is Contract.Screen.CollectionDetail -> state.detail?.title?.takeIf(String::isNotBlank) ?: stringResource(Res.string.collection_detail)
            is Contract.Screen.FileView -> stringResource(Res.string.file_view_title)
            Contract.Screen.TransferPathPicker -> stringResource(Res.string.pick_transfer_target)
        }

    // Steps back through the nested screens before leaving the page
    fun handleBack() {
        when (state.screen) {
            Contract.Screen.TransferPathPicker -> viewModel.onEvent(Contract.Event.DismissTransferPathPicker)
            is Contract.Screen.FileView -> viewModel.onEvent(Contract.Event.BackToCollectionDetail)
            is Contract.Screen.CollectionDetail -> viewModel.onEvent(Contract.Event.BackToList)
            else -> onBack()
        }
    }
    // On CollectionList, the else branch of handleBack hands control to onBack. So system back
    // leaves the page only from the list.
    BackHandler(onBack = ::handleBack)

    // Keyed on the effect flow object, so collection restarts only if viewModel.effect yields a
    // different flow.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                is Contract.Effect.PreviewFile -> onPreviewFile(effect.request.toPublic())
                is Contract.Effect.ShowMessage -> pendingMessage = effect.message
            }
        }
    }

    // Copying the delegated state into a local val lets the null check smart-cast it.
    val readyPendingMessage = pendingMessage
    if (readyPendingMessage != null) {
        val message = resolveUserMessage(readyPendingMessage)
        // Keyed on the message object. If a new message arrives while one is showing, the running
        // effect is cancelled and the new one starts. An equal message does not restart it.
        // showSnackbar suspends until the snackbar goes away, so pendingMessage is cleared only
        // after that.
        LaunchedEffect(readyPendingMessage) {
            snackbarHostState.showSnackbar(message)
            pendingMessage = null
        }
    }

    val transferResultMessage = state.transferResultMessage
    if (transferResultMessage != null) {
        val message = resolveUserMessage(transferResultMessage)
        // Dismissing and confirming send the same event. The dialog stays up until the view model
        // sets transferResultMessage back to null.
        AppDialog(
            visible = true,
            onDismissRequest = remember(viewModel) {
                { viewModel.onEvent(Contract.Event.DismissTransferResult) }
            },
            title = stringResource(Res.string.action_transfer),
            message = message,
            confirmText = stringResource(Res.string.confirm),
            onConfirm = remember(viewModel) {
                { viewModel.onEvent(Contract.Event.DismissTransferResult) }
            },
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        AppTopBar(
            title = title,
            onBackClick = ::handleBack,
        )
        // The snackbar host lives in the scaffold below the top bar, so snackbars appear within
        // the content area.
        AppScaffold(
            snackbarHostState = snackbarHostState,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // Screen events go straight to the view model, while profile navigation bypasses
                // it and goes to the caller.
                DiscoveryScreen(
                    state = state,
                    onEvent = viewModel::onEvent,
                    onNavigateToUserProfile = onNavigateToUserProfile,
                )
            }
        }
    }
}
