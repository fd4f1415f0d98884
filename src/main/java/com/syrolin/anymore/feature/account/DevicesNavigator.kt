/*
 * Renders the devices screen with a view model made by the devices factory. Collected state is fed
 * into the screen, and its events are routed back to the view model.
 */
package com.syrolin.anymore.feature.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syrolin.anymore.feature.account.ui.devices.DevicesScreen
import com.syrolin.anymore.feature.account.ui.devices.DevicesViewModel

/**
 * [DevicesScreen] 的桥接层：构造 / 获取 [DevicesViewModel]（经 [DevicesViewModelFactory]
 * 接入 [com.syrolin.anymore.service.account.AccountWiring] 的两个设备 UseCase），收集 state 驱动纯 UI。
 */
@Composable
fun DevicesNavigator() {
    // Remembered so the factory is not rebuilt on every recomposition.
    val viewModelFactory = remember { DevicesViewModelFactory() }
    val viewModel: DevicesViewModel = viewModel(factory = viewModelFactory)
    val state by viewModel.state.collectAsState()

    DevicesScreen(state = state, onEvent = viewModel::onEvent)
}
