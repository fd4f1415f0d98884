/*
 * Connects the bind-phone view model to two hosts, a dialog and a full screen. Each host gets a
 * BindPhoneViewModel from the view-model store, collects its state into composition, sends UI
 * events back through onEvent, and passes the BindSuccess effect on to the caller's onBindSuccess.
 */
package com.syrolin.anymore.feature.account.ui.bindphone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_bind_phone
import anymore.feature_account.generated.resources.account_confirm_bind
import anymore.feature_account.generated.resources.cancel
import com.syrolin.anymore.ui.component.AppDialog
import kotlinx.coroutines.flow.collectLatest
import org.jetbrains.compose.resources.stringResource

@Composable
fun BindPhoneDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onBindSuccess: () -> Unit,
) {
    // Returning early while hidden means no view model is fetched and no effect collector runs.
    if (!visible) {
        return
    }

    val viewModel = viewModel { BindPhoneViewModel() }
    val state by viewModel.state.collectAsState()

    // Keyed on the view model, so collection restarts only when the instance changes.
    LaunchedEffect(viewModel) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                Contract.Effect.BindSuccess -> onBindSuccess()
            }
        }
    }

    // Confirm is disabled while state.isBinding is true, which blocks a repeated ConfirmBind;
    // cancel and dismiss both call onDismissRequest.
    AppDialog(
        visible = true,
        title = stringResource(Res.string.account_bind_phone),
        onDismissRequest = onDismissRequest,
        confirmText = stringResource(Res.string.account_confirm_bind),
        onConfirm = { viewModel.onEvent(Contract.Event.ConfirmBind) },
        confirmEnabled = !state.isBinding,
        cancelText = stringResource(Res.string.cancel),
        onCancel = onDismissRequest,
    ) {
        BindPhoneFormContent(
            state = state,
            onEvent = viewModel::onEvent,
        )
    }

    // Drawn beside the form dialog and fed the same state and event sink.
    BindPhoneMessageDialog(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Same wiring as the dialog, but with no visibility check, and it draws BindPhoneScreen instead.
 */
@Composable
fun BindPhoneNavigator(onBindSuccess: () -> Unit) {
    val viewModel = viewModel { BindPhoneViewModel() }
    val state by viewModel.state.collectAsState()

    LaunchedEffect(viewModel) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                Contract.Effect.BindSuccess -> onBindSuccess()
            }
        }
    }

    BindPhoneScreen(
        state = state,
        onEvent = viewModel::onEvent,
    )
}
