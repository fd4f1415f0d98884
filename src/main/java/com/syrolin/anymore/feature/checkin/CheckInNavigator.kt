/*
 * Shows the check-in screen from a CheckInViewModel's state, sends UI events back to that model,
 * and turns the model's one-shot effects into the caller's navigation callbacks.
 */
package com.syrolin.anymore.feature.checkin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrolin.anymore.feature.checkin.ui.CheckInScreen
import com.syrolin.anymore.feature.checkin.ui.CheckInViewModel
import com.syrolin.anymore.feature.checkin.ui.Contract

@Composable
fun CheckInNavigator(
    onNavigateToVip: () -> Unit = {},
    onNavigateToTraffic: () -> Unit = onNavigateToVip,
) {
    val model = viewModel { CheckInViewModel() }
    val state by model.state.collectAsState()
    // Keyed on the model, so one collector lives as long as that view model instance.
    LaunchedEffect(model) {
        model.effect.collect { effect ->
            when (effect) {
                Contract.Effect.NavigateToTraffic -> onNavigateToTraffic()
                // The coupons effect goes to the VIP callback.
                Contract.Effect.NavigateToCoupons -> onNavigateToVip()
            }
        }
    }
    CheckInScreen(state = state, onEvent = model::onEvent)
}
