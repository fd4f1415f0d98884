/*
 * Hosts the file-store feature in a navigation graph whose only route, "store", gets a
 * StoreViewModel, renders its state and feeds it one-shot inputs from the caller. A pending search
 * query or deep link is applied to the view model and then reported as consumed, so the caller can
 * clear it. Effects from the view model are collected so file previews can be forwarded outward.
 * Whether the path picker is open is reported upward as the tab-root flag.
 */
package com.syrolin.anymore.feature.file.store

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.syrolin.anymore.feature.file.store.ui.store.StoreContract
import com.syrolin.anymore.feature.file.store.ui.store.StoreFolderPathPickerScreen
import com.syrolin.anymore.feature.file.store.ui.store.StoreOverlays
import com.syrolin.anymore.feature.file.store.ui.store.StoreScreen
import com.syrolin.anymore.feature.file.store.ui.store.StoreViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest

/**
 * SupervisorJob keeps one failed child coroutine from cancelling the others in this scope. The
 * scope runs on the main dispatcher and is not tied to any composition or lifecycle.
 */
internal val fileStoreScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

@Composable
fun FileStoreNavigator(
    pendingSearchQuery: String? = null,
    onPendingSearchConsumed: () -> Unit = {},
    pendingDeepLinkZone: String? = null,
    pendingDeepLinkPath: String? = null,
    pendingDeepLinkFileId: Int? = null,
    onPendingDeepLinkConsumed: () -> Unit = {},
    onOpenSearch: () -> Unit = {},
    onOpenMyShares: () -> Unit = {},
    onPreviewFile: (globalFileId: Int, fileName: String, previewKind: String) -> Unit = { _, _, _ -> },
    onTabRootPageChanged: (isTabRoot: Boolean) -> Unit = {},
) {
    val navController = rememberNavController()
    // remember keeps one factory instance across recompositions, so viewModel() is not handed a
    // new factory each time it is called.
    val viewModelFactory = remember { ViewModelFactory() }
    NavHost(
        navController = navController,
        startDestination = "store",
    ) {
        storeNav(
            viewModelFactory = viewModelFactory,
            pendingSearchQuery = pendingSearchQuery,
            onPendingSearchConsumed = onPendingSearchConsumed,
            pendingDeepLinkZone = pendingDeepLinkZone,
            pendingDeepLinkPath = pendingDeepLinkPath,
            pendingDeepLinkFileId = pendingDeepLinkFileId,
            onPendingDeepLinkConsumed = onPendingDeepLinkConsumed,
            onOpenSearch = onOpenSearch,
            onOpenMyShares = onOpenMyShares,
            onPreviewFile = onPreviewFile,
            onTabRootPageChanged = onTabRootPageChanged,
        )
    }
}

private fun NavGraphBuilder.storeNav(
    viewModelFactory: ViewModelProvider.Factory,
    pendingSearchQuery: String?,
    onPendingSearchConsumed: () -> Unit,
    pendingDeepLinkZone: String?,
    pendingDeepLinkPath: String?,
    pendingDeepLinkFileId: Int?,
    onPendingDeepLinkConsumed: () -> Unit,
    onOpenSearch: () -> Unit,
    onOpenMyShares: () -> Unit,
    onPreviewFile: (globalFileId: Int, fileName: String, previewKind: String) -> Unit,
    onTabRootPageChanged: (isTabRoot: Boolean) -> Unit,
) {
    composable(route = "store") { backStackEntry ->
        val viewModel: StoreViewModel = viewModel(factory = viewModelFactory)
        val state by viewModel.state.collectAsState()
        // The page counts as the tab root only while no path picker is shown. For example, opening
        // the picker makes pathPicker non-null, so isTabRoot becomes false and the effect keyed on
        // it reports false.
        val isTabRoot = state.pathPicker == null
        LaunchedEffect(isTabRoot) { onTabRootPageChanged(isTabRoot) }
        // When this destination leaves composition, the flag is reset to true so the host is not
        // left thinking a nested page is still open.
        DisposableEffect(Unit) {
            onDispose { onTabRootPageChanged(true) }
        }
        // A screen further up the stack may ask for a reload via the saved state handle
        val shouldRefresh = backStackEntry.savedStateHandle.get<Boolean>("refresh")
        // This check runs during composition, so the key is removed right after the Refresh event.
        // Without the removal, the refresh would fire again on every recomposition.
        if (shouldRefresh == true) {
            viewModel.onEvent(StoreContract.Event.Refresh)
            backStackEntry.savedStateHandle.remove<Boolean>("refresh")
        }
        // The effect is keyed on the query, so it does not run again on recomposition while the
        // value is unchanged. Once the caller clears the query to null, the effect restarts but
        // does nothing.
        LaunchedEffect(pendingSearchQuery) {
            if (pendingSearchQuery != null) {
                viewModel.applyPendingSearch(pendingSearchQuery)
                onPendingSearchConsumed()
            }
        }
        LaunchedEffect(pendingDeepLinkZone, pendingDeepLinkPath, pendingDeepLinkFileId) {
            // A deep link is applied only when both zone and path are present. The file id may be
            // null and is passed through unchanged.
            if (pendingDeepLinkZone != null && pendingDeepLinkPath != null) {
                viewModel.applyPendingDeepLink(
                    pendingDeepLinkZone,
                    pendingDeepLinkPath,
                    pendingDeepLinkFileId,
                )
                onPendingDeepLinkConsumed()
            }
        }
        LaunchedEffect(viewModel.effect) {
            // collectLatest cancels the handling of an earlier effect if a new one arrives first.
            // Only PreviewFile is forwarded here. Toast and OpenLocalFile are matched but do
            // nothing in this collector.
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    is StoreContract.Effect.PreviewFile -> {
                        onPreviewFile(effect.globalFileId, effect.fileName, effect.previewKind)
                    }
                    is StoreContract.Effect.Toast,
                    is StoreContract.Effect.OpenLocalFile,
                    -> Unit
                }
            }
        }
        // The Box draws its children in order. The path picker appears above the store screen, and
        // the overlays are drawn last, aligned to the bottom center.
        Box(Modifier.fillMaxSize()) {
            StoreScreen(
                state = state,
                event = viewModel::onEvent,
                effect = viewModel.effect,
                onOpenSearch = onOpenSearch,
                onOpenMyShares = onOpenMyShares,
            )
            state.pathPicker?.let { pathPicker ->
                StoreFolderPathPickerScreen(
                    state = pathPicker,
                    onNavigate = { path ->
                        viewModel.onEvent(StoreContract.Event.PathPickerNavigate(path))
                    },
                    onConfirm = { viewModel.onEvent(StoreContract.Event.ConfirmPathPicker) },
                    onDismiss = { viewModel.onEvent(StoreContract.Event.DismissPathPicker) },
                )
            }
            StoreOverlays(
                state = state,
                effect = viewModel.effect,
                onEvent = viewModel::onEvent,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}
