/*
 * Hosts the profile settings screens as composables, each getting a ProfileSettingsViewModel from
 * a factory that calls its no-argument constructor. Each collects the view model's state as
 * Compose state and hands it to its screen, with the view model's onEvent as the event sink. Only
 * the home settings entry listens for one-off effects, turning preview requests into a call on its
 * caller's callback.
 */
package com.syrolin.anymore.feature.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.syrolin.anymore.feature.profile.ui.settings.Contract
import com.syrolin.anymore.feature.profile.ui.settings.ProfileHomeSettingsScreen
import com.syrolin.anymore.feature.profile.ui.settings.ProfileSettingsViewModel
import com.syrolin.anymore.feature.profile.ui.settings.SharePreferencesScreen
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ProfileHomeSettingsNavigator(onPreviewProfile: (String) -> Unit = {}) {
    val viewModel = viewModel<ProfileSettingsViewModel>(
        factory = viewModelFactory {
            initializer { ProfileSettingsViewModel() }
        }
    )
    val state = viewModel.state.collectAsState()
    // Keyed on the effect flow, so collection restarts only if that flow instance changes;
    // collectLatest cancels handling of an earlier effect when a newer one arrives.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collectLatest {
            when (it) {
                is Contract.Effect.NavigateToPreview -> {
                    // Only the username goes up; the caller does the navigation, and the default
                    // callback ignores it.
                    onPreviewProfile(it.username)
                }
            }
        }
    }
    ProfileHomeSettingsScreen(
        state = state.value,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun SharePreferencesNavigator() {
    // With the default class-based key, both navigators share one instance when they run under the
    // same ViewModelStoreOwner.
    val viewModel = viewModel<ProfileSettingsViewModel>(
        factory = viewModelFactory {
            initializer { ProfileSettingsViewModel() }
        }
    )
    val state = viewModel.state.collectAsState()
    SharePreferencesScreen(
        state = state.value,
        onEvent = viewModel::onEvent,
    )
}
