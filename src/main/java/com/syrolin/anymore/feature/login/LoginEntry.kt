/*
 * Connects the login view model to its UI and maps the view model's one-shot effects onto the
 * navigation callbacks supplied by the caller. State is collected as Compose state and passed to
 * Screen, which also receives the same effect flow.
 */
package com.syrolin.anymore.feature.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syrolin.anymore.feature.login.platform.PasskeyActivityBinding
import com.syrolin.anymore.feature.login.ui.Contract
import com.syrolin.anymore.feature.login.ui.LoginViewModel
import com.syrolin.anymore.feature.login.ui.Screen

import kotlinx.coroutines.flow.collectLatest

/**
 * 模块对外入口，构建登录页。
 */
@Composable
fun LoginEntry(
    onLoginSuccess: () -> Unit,
    onNavigateToRegister: () -> Unit,
    onNavigateToResetPassword: () -> Unit,
) {
    // viewModel() returns the same instance for the same owner across recompositions, so the
    // factory only runs when no instance exists yet.
    val viewModel: LoginViewModel = viewModel(factory = ViewModelFactory())
    val state by viewModel.state.collectAsState()

    // 收集并消费单次副作用（成功跳转 / 跳注册 / 跳找回密码）
    LaunchedEffect(viewModel.effect) {
        // collectLatest cancels unfinished handling of an earlier effect when a newer one arrives.
        // Each branch here is a plain callback, so in practice every effect is handled in turn.
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                is Contract.Effect.LoginSuccess -> onLoginSuccess()
                is Contract.Effect.NavigateToRegister -> onNavigateToRegister()
                is Contract.Effect.NavigateToResetPassword -> onNavigateToResetPassword()
                // Toasts are shown by Screen, which collects the same flow.
                else -> Unit
            }
        }
    }

    PasskeyActivityBinding()

    // The method reference forwards every UI event straight to the view model.
    Screen(state = state, event = viewModel::onEvent, effect = viewModel.effect)
}
