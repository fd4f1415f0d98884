/*
 * Renders the full-screen folder picker for the store screen from a path picker state and forwards
 * navigation, confirmation and dismissal to the caller's callbacks. The title comes from the
 * picker's purpose. The state's folders are mapped into generic picker items, and an optional
 * error is resolved to display text before being handed to the shared picker content. The top
 * bar's back action and the content's cancel action call the same dismiss callback.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.cancel
import anymore.feature_file_store.generated.resources.folder_root
import anymore.feature_file_store.generated.resources.no_subfolders_hint
import anymore.feature_file_store.generated.resources.pick_copy_target
import anymore.feature_file_store.generated.resources.pick_mirror_target
import anymore.feature_file_store.generated.resources.pick_move_target
import anymore.feature_file_store.generated.resources.retry
import anymore.feature_file_store.generated.resources.select_here
import anymore.feature_file_store.generated.resources.target_path_label

import com.syrolin.anymore.ui.component.AppTopBar
import com.syrolin.anymore.ui.component.FolderPathPickerContent
import com.syrolin.anymore.ui.component.FolderPathPickerItem
import com.syrolin.anymore.ui.modifier.appScreenBackground

import org.jetbrains.compose.resources.stringResource

/**
 * 首页目录选择的全屏内容：顶栏（返回即取消）加目录选择列表，标题随选择用途变化。
 */
@Composable
internal fun StoreFolderPathPickerScreen(
    state: StoreContract.PathPickerState,
    onNavigate: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Move and BatchMove share one title, so a batch move reads the same as a single move, while
    // Copy and Mirror each get their own title.
    val title = when (state.purpose) {
        StoreContract.PathPickerPurpose.Move,
        StoreContract.PathPickerPurpose.BatchMove -> stringResource(Res.string.pick_move_target)

        StoreContract.PathPickerPurpose.Copy -> stringResource(Res.string.pick_copy_target)
        StoreContract.PathPickerPurpose.Mirror -> stringResource(Res.string.pick_mirror_target)
    }
    Column(modifier = Modifier.fillMaxSize().appScreenBackground(false)) {
        AppTopBar(title = title, onBackClick = onDismiss)
        // weight(1f) makes the picker fill the column height left under the top bar.
        // isTransferring is always false here, and a null errorMessage is passed on as null.
        FolderPathPickerContent(
            currentPath = state.currentPath,
            folders = state.folders.map { FolderPathPickerItem(path = it.path, name = it.name) },
            isLoading = state.isLoading,
            errorMessage = state.errorMessage?.let { resolveUserMessage(it) },
            isTransferring = false,
            rootLabel = stringResource(Res.string.folder_root),
            selectHereLabel = stringResource(Res.string.select_here),
            cancelLabel = stringResource(Res.string.cancel),
            targetLabel = stringResource(Res.string.target_path_label),
            emptyHint = stringResource(Res.string.no_subfolders_hint),
            retryLabel = stringResource(Res.string.retry),
            onNavigate = onNavigate,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
            modifier = Modifier.weight(1f)
        )
    }
}
