/*
 * Hosts the my-shares screen. It gets the screen's ViewModel through ViewModelFactory, passes the
 * collected state and event handler into MySharesScreen, and turns navigation effects into the
 * caller's callbacks. The caller's refreshGeneration counter triggers list refreshes.
 */
package com.syrolin.anymore.feature.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel

import com.syrolin.anymore.feature.share.ui.myshares.Contract
import com.syrolin.anymore.feature.share.ui.myshares.MySharesScreen
import com.syrolin.anymore.feature.share.ui.myshares.ViewModel

/**
 * 分享导航器
 *
 * 封装分享模块的 ViewModel 创建和导航回调处理。
 * 宿主 App 只需调用 [ShareNavigator]() 即可，无需了解 ViewModel 细节。
 *
 * @param refreshGeneration 刷新代次。大于 0 且变化时刷新分享列表。
 * @param onNavigateToFiles 导航到文件页的回调
 * @param onNavigateToOpenedShare 打开分享链接的回调
 */
@Composable
fun ShareNavigator(
    refreshGeneration: Int = 0,
    onNavigateToFiles: () -> Unit = {},
    onNavigateToOpenedShare: (shortUrl: String, pickupCode: String, autoDownload: Boolean) -> Unit = { _, _, _ -> },
) {
    // Remembered so that recompositions reuse one factory, while viewModel() keeps returning the
    // instance already held by the current ViewModelStoreOwner.
    val factory = remember { ViewModelFactory() }
    val viewModel: ViewModel = viewModel(factory = factory)
    val state by viewModel.state.collectAsState()

    // refreshGeneration 变化时刷新分享列表；0 为初始值，不刷新
    LaunchedEffect(refreshGeneration) {
        // The effect reruns only when the key changes, so a host stepping 0→1→2 sends two
        // refreshes; a first composition with a positive value also refreshes.
        if (refreshGeneration > 0) {
            viewModel.onEvent(Contract.Event.Refresh)
        }
    }

    // 副作用：导航
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { effect ->
            when (effect) {
                // Only these two effects are acted on here and the rest are ignored, while
                // MySharesScreen is handed the same effect flow.
                Contract.Effect.NavigateToFiles -> onNavigateToFiles()
                is Contract.Effect.NavigateOpenedShare -> {
                    onNavigateToOpenedShare(effect.shortUrl, effect.pickupCode, effect.autoDownload)
                }
                else -> {}
            }
        }
    }

    MySharesScreen(
        state = state,
        event = viewModel::onEvent,
        effect = viewModel.effect,
    )
}
