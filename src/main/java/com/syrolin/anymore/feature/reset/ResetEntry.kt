/*
 * Hosts the password-reset screen: it gets a ResetViewModel from the local factory, renders its
 * state, forwards UI events to it and turns a NavigateBack effect into the caller's callback.
 */
package com.syrolin.anymore.feature.reset

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrolin.anymore.feature.reset.ui.Contract
import com.syrolin.anymore.feature.reset.ui.ResetViewModel
import com.syrolin.anymore.feature.reset.ui.Screen
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ResetEntry(onNavigateBack: () -> Unit) {
    val viewModel: ResetViewModel = viewModel(factory = ViewModelFactory())
    val state by viewModel.state.collectAsState()
    // Keyed on the effect flow, so collection restarts only when that flow instance changes, not
    // on each recomposition.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collectLatest { effect ->
            if (effect is Contract.Effect.NavigateBack) onNavigateBack()
        }
    }
    Screen(state, viewModel::onEvent, viewModel.effect)
}
