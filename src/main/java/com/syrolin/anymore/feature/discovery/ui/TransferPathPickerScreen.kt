/*
 * Shows the transfer destination picker by adapting the screen's Contract.State into the shared
 * FolderPathPickerContent. Picker folders become FolderPathPickerItem values, and any error is
 * turned into text through resolveUserMessage. Navigation, confirm and dismiss actions come back
 * to the caller only as Contract events through onEvent.
 */
package com.syrolin.anymore.feature.discovery.ui

import androidx.compose.runtime.Composable
import anymore.feature_discovery.generated.resources.Res
import anymore.feature_discovery.generated.resources.cancel
import anymore.feature_discovery.generated.resources.no_subfolders_hint
import anymore.feature_discovery.generated.resources.retry
import anymore.feature_discovery.generated.resources.transfer_folder_root
import anymore.feature_discovery.generated.resources.transfer_select_here
import anymore.feature_discovery.generated.resources.transfer_target_label
import com.syrolin.anymore.ui.component.FolderPathPickerContent
import com.syrolin.anymore.ui.component.FolderPathPickerItem
import org.jetbrains.compose.resources.stringResource

@Composable
internal fun TransferPathPickerContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit
) {
    val picker = state.transferPathPicker
    val transferTarget = state.transferTarget
    // A transfer counts as submitting only when the target has a non-null eid equal to
    // actionLoadingEid. For example, eid "a" with loading "a" gives true. The null check stops a
    // missing target eid from matching a null actionLoadingEid.
    val isSubmittingTransfer = transferTarget?.eid != null && transferTarget.eid == state.actionLoadingEid

    // The folder list keeps only path and name from each picker entry. onNavigate passes its
    // argument straight into TransferPathNavigate.
    FolderPathPickerContent(
        currentPath = picker.currentPath,
        folders = picker.folders.map { FolderPathPickerItem(path = it.path, name = it.name) },
        isLoading = picker.isLoading,
        errorMessage = picker.errorMessage?.let { resolveUserMessage(it) },
        isTransferring = isSubmittingTransfer,
        rootLabel = stringResource(Res.string.transfer_folder_root),
        selectHereLabel = stringResource(Res.string.transfer_select_here),
        cancelLabel = stringResource(Res.string.cancel),
        targetLabel = stringResource(Res.string.transfer_target_label),
        emptyHint = stringResource(Res.string.no_subfolders_hint),
        retryLabel = stringResource(Res.string.retry),
        onNavigate = { onEvent(Contract.Event.TransferPathNavigate(it)) },
        onConfirm = { onEvent(Contract.Event.ConfirmTransferPath) },
        onDismiss = { onEvent(Contract.Event.DismissTransferPathPicker) },
    )
}
