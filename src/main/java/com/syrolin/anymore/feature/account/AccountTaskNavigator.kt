/*
 * Connects the account-task screen to its view model. It gets the view model scoped to the current
 * owner and collects its state for rendering. It also listens to the effect flow, so the two
 * navigation effects call the supplied callbacks. Other effects are ignored here, and the same
 * flow is also passed to the screen.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syrolin.anymore.feature.account.ui.accounttask.AccountTaskScreen
import com.syrolin.anymore.feature.account.ui.accounttask.AccountTaskViewModel
import com.syrolin.anymore.feature.account.ui.accounttask.Contract

/**
 * [AccountTaskScreen] 的桥接层：创建 / 获取 [AccountTaskViewModel]，把导航类 effect 交给对应回调，
 * 其余 effect 由界面自行处理。
 */
@Composable
fun AccountTaskNavigator(
    onOpenBindPhone: () -> Unit,
    onOpenIdentity: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewModel = viewModel { AccountTaskViewModel() }
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so collection restarts only if a different instance is returned.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                // Navigation goes to the caller's lambdas, and this function keeps no navigation
                // state of its own.
                Contract.Effect.NavigateBindPhone -> onOpenBindPhone()
                Contract.Effect.NavigateIdentity -> onOpenIdentity()
                Contract.Effect.ShowClaimSuccess,
                Contract.Effect.ShowLoadFailed,
                is Contract.Effect.ShowInfo -> Unit
            }
        }
    }
    AccountTaskScreen(
        state = state,
        onEvent = viewModel::onEvent,
        effects = viewModel.effect,
        modifier = modifier,
    )
}
