/*
 * Shows the captcha screen and reports a successful check back to the caller. It gets a
 * CaptchaViewModel from the current ViewModelStoreOwner through ViewModelFactory. It collects the
 * view model's state for Screen and passes Screen the same effect flow. A separate coroutine
 * watches that flow and calls onVerificationSuccess on a VerificationSuccess effect.
 */
package com.syrolin.anymore.feature.captcha

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syrolin.anymore.feature.captcha.ui.CaptchaViewModel
import com.syrolin.anymore.feature.captcha.ui.Contract
import com.syrolin.anymore.feature.captcha.ui.Screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * CAPTCHA feature navigation handler composable.
 * Dependencies are managed internally by ViewModelFactory.
 *
 * @param onVerificationSuccess Callback invoked when captcha verification succeeds
 */
@Composable
fun CaptchaNavigator(
    onVerificationSuccess: () -> Unit,
) {
    // A new factory is built on each recomposition, but viewModel() calls it only when the owner's
    // store holds no CaptchaViewModel yet, so the instance persists.
    val factory = ViewModelFactory()
    // Outside any owner, requireNotNull throws an IllegalArgumentException with this message.
    val viewModelStoreOwner = requireNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val defaultCreationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            // Owners without default extras get empty extras; the factory ignores extras anyway.
            CreationExtras.Empty
        }
    val viewModel: CaptchaViewModel =
        viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = factory,
            extras = defaultCreationExtras,
        )

    val state by viewModel.state.collectAsState()
    val effect = viewModel.effect

    // Handle effects
    LaunchedEffect(
        effect,
        block =
            remember<suspend CoroutineScope.() -> Unit>(viewModel, onVerificationSuccess) {
                {
                    // The coroutine restarts only when the effect flow instance changes, since
                    // that is the only LaunchedEffect key; every effect other than
                    // VerificationSuccess is dropped here.
                    viewModel.effect.collectLatest { effect ->
                        when (effect) {
                            is Contract.Effect.VerificationSuccess -> onVerificationSuccess()
                            else -> Unit
                        }
                    }
                }
            },
    )

    // Remembering the method reference keeps the same handler across recompositions for one view
    // model.
    val onEvent = remember(viewModel) { viewModel::onEvent }

    Screen(
        state = state,
        event = onEvent,
        effect = viewModel.effect,
    )
}
