package com.syrolin.anymore.feature.passkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syrolin.anymore.feature.login.platform.PasskeyActivityBinding
import com.syrolin.anymore.feature.passkey.platform.isPasskeyPlatformSupported
import com.syrolin.anymore.feature.passkey.ui.PasskeyScreen
import com.syrolin.anymore.feature.passkey.ui.PasskeyViewModel

/**
 * [PasskeyScreen] 的桥接层：获取 [PasskeyViewModel]，绑定平台 Passkey 弹窗所需的 Activity，收集 state 驱动纯 UI。
 */
@Composable
fun PasskeyNavigator() {
    val viewModel: PasskeyViewModel = viewModel { PasskeyViewModel() }
    val state by viewModel.state.collectAsState()

    PasskeyActivityBinding()

    PasskeyScreen(state = state, onEvent = viewModel::onEvent)
}

/**
 * 账户页据此决定是否显示 Passkey 入口。
 */
fun isPasskeyFeatureAvailable(): Boolean = isPasskeyPlatformSupported()
