/*
 * Shows the registration screen with a RegisterViewModel built by the feature factory, drawing
 * Screen from its state and sending user events to onEvent. A launched effect turns the view
 * model's navigate-back and register-success effects into the caller's callbacks.
 */
package com.syrolin.anymore.feature.register

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrolin.anymore.feature.register.ui.Contract
import com.syrolin.anymore.feature.register.ui.RegisterViewModel
import com.syrolin.anymore.feature.register.ui.Screen
import kotlinx.coroutines.flow.collectLatest

@Composable
fun RegisterEntry(
    onNavigateBack: () -> Unit,
    onRegisterSuccess: () -> Unit,
) {
    val viewModel: RegisterViewModel = viewModel(factory = ViewModelFactory())
    val uiState by viewModel.state.collectAsState()

    // Keyed on the effect flow, so collection restarts only if a different flow is returned; other
    // effect types are ignored here.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collectLatest { effect ->
            if (effect is Contract.Effect.NavigateToBack) {
                onNavigateBack()
            } else if (effect is Contract.Effect.RegisterSuccess) {
                onRegisterSuccess()
            }
        }
    }

    Screen(
        state = uiState,
        event = viewModel::onEvent,
        effect = viewModel.effect,
    )
}
