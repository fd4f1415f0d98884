/*
 * Shows the relations screen inside a scaffold that has its own snackbar host, using a ViewModel
 * built for the given initial tab. The ViewModel's state feeds RelationsScreen, and user events go
 * back through onEvent. One-off ShowMessage effects are saved in pendingMessage, then shown as a
 * snackbar and cleared.
 */
package com.syrolin.anymore.feature.relations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrolin.anymore.feature.relations.ui.Contract
import com.syrolin.anymore.feature.relations.ui.RelationsScreen
import com.syrolin.anymore.feature.relations.ui.ViewModel
import com.syrolin.anymore.feature.relations.ui.resolveUserMessage
import com.syrolin.anymore.ui.component.AppScaffold
import com.syrolin.anymore.ui.component.rememberAppSnackbarHostState
import kotlinx.coroutines.flow.collectLatest

/**
 * 关系 Feature 对外入口。
 *
 * 组装 [ViewModel] 并处理 [Contract.Effect.ShowMessage]（自带 Snackbar）。
 * 使用者只需提供 Tab 初始索引和跳转回调。
 *
 * @param initialTabIndex 初始展示的 Tab 索引
 * @param onNavigateToUserProfile 用户资料跳转回调
 * @param onSendMessage 发送私信回调
 */
@Composable
fun RelationsNavigator(
    initialTabIndex: Int = 0,
    onNavigateToUserProfile: (String) -> Unit = {},
    onSendMessage: (String, String, String) -> Unit = { _, _, _ -> },
) {
    val snackbarHostState = rememberAppSnackbarHostState()
    var pendingMessage by remember { mutableStateOf<Contract.UserMessage?>(null) }
    // Keying by tab index gives each index its own ViewModel instance, for example index 1 uses
    // "relations-1". The factory is rebuilt only when the index changes.
    val viewModel: ViewModel = viewModel(
        key = "relations-$initialTabIndex",
        factory = remember(initialTabIndex) { ViewModelFactory(initialTabIndex) },
    )
    val uiState by viewModel.state.collectAsState()

    // Keyed on the effect stream, so collection starts once and restarts only if the ViewModel
    // supplies a different stream.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collectLatest { effect ->
            when (effect) {
                is Contract.Effect.ShowMessage -> pendingMessage = effect.message
            }
        }
    }

    pendingMessage?.let { message ->
        val resolved = resolveUserMessage(message)
        // Keyed on the message, so a newer message replaces the pending one and restarts this
        // effect, cancelling the snackbar still on screen. Clearing pendingMessage afterwards
        // removes this block from composition.
        LaunchedEffect(message) {
            snackbarHostState.showSnackbar(resolved)
            pendingMessage = null
        }
    }

    AppScaffold(snackbarHostState = snackbarHostState) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            RelationsScreen(
                state = uiState,
                onEvent = viewModel::onEvent,
                onNavigateToUserProfile = onNavigateToUserProfile,
                onSendMessage = onSendMessage,
            )
        }
    }
}
