/*
 * Hosts the discovery feature: it obtains a ViewModel, renders DiscoveryScreen with its state, and
 * turns the ViewModel's one-off effects into caller callbacks or snackbars. Message effects are
 * parked in local state so that a separate keyed effect can show them. A transfer result held in
 * the state appears as a dialog over the scaffold until the user dismisses it.
 */
package com.syrolin.anymore.feature.discovery

import androidx.compose.foundation.layout.Box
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
import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.action_transfer
import anymore.feature_discovery.generated.resources.confirm
import com.syrolin.anymore.feature.discovery.ui.Contract
import com.syrolin.anymore.feature.discovery.ui.DiscoveryScreen
import com.syrolin.anymore.feature.discovery.ui.ViewModel
import com.syrolin.anymore.feature.discovery.ui.resolveUserMessage
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource

@Composable
fun DiscoveryNavigator(
    onPreviewFile: (DiscoveryPreviewRequest) -> Unit = {},
    onNavigateToUserProfile: (String) -> Unit = {},
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    // Holds at most one message, so a newer ShowMessage overwrites one that has not been shown
    // yet.
    var pendingSnackbarMessage by remember { mutableStateOf<Contract.UserMessage?>(null) }
    // Remembered so that recomposition reuses one factory; viewModel only uses the factory when no
    // instance exists yet for this owner.
    val factory = remember { ViewModelFactory() }
    val viewModel: ViewModel = viewModel(factory = factory)
    val state by viewModel.state.collectAsState()

    // Keyed on the effect flow, so collection survives recompositions and only restarts if a
    // different flow is exposed; preview requests are converted with toPublic before leaving the
    // feature.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                is Contract.Effect.PreviewFile -> onPreviewFile(effect.request.toPublic())
                is Contract.Effect.ShowMessage -> pendingSnackbarMessage = effect.message
            }
        }
    }

    pendingSnackbarMessage?.let { message ->
        val messageText = resolveUserMessage(message)
        // Keyed on the message, so replacing it cancels this coroutine, and with it the snackbar
        // still showing, before the new one starts.
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(messageText)
            // Reached only after showSnackbar returns, so the slot is cleared once the snackbar is
            // gone.
            pendingSnackbarMessage = null
        }
    }

    // The dialog stays while transferResultMessage is non-null; dismissing and confirming both
    // send the same event.
    state.transferResultMessage?.let { message ->
        val messageText = resolveUserMessage(message)
        val dialogTitle = stringResource(Res.string.action_transfer)
        val confirmText = stringResource(Res.string.confirm)
        AppDialog(
            true,
            onDismissRequest = { viewModel.onEvent(Contract.Event.DismissTransferResult) },
            title = dialogTitle,
            message = messageText,
            confirmText = confirmText,
            onConfirm = { viewModel.onEvent(Contract.Event.DismissTransferResult) },
        )
    }

    AppScaffold(
        snackbarHostState = snackbarHostState,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            DiscoveryScreen(
                state = state,
                onEvent = viewModel::onEvent,
                onNavigateToUserProfile = onNavigateToUserProfile,
            )
        }
    }
}
