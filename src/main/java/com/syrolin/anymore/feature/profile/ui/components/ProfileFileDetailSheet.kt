package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.file_detail_close
import anymore.feature_profile.generated.resources.file_detail_hint
import anymore.feature_profile.generated.resources.file_meta_size
import anymore.feature_profile.generated.resources.file_meta_upload_time
import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.feature.profile.ui.formatCreatedDate
import com.syrolin.anymore.feature.profile.ui.formatFileSize
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

/**
 * Details of a file opened on someone's public profile: name, size and upload time, and the ways
 * to save it to the viewer's own drive. Shown while state.fileDetail is set; closing sends
 * DismissFileDetail.
 */
@Composable
internal fun ProfileFileDetailSheet(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    val file = state.fileDetail ?: return
    AppDialog(
        visible = true,
        onDismissRequest = { onEvent(Contract.Event.DismissFileDetail) },
        title = file.fileName,
        cancelText = stringResource(Res.string.file_detail_close),
        onCancel = { onEvent(Contract.Event.DismissFileDetail) },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        ) {
            DetailRow(stringResource(Res.string.file_meta_size), formatFileSize(file.fileSize))
            DetailRow(stringResource(Res.string.file_meta_upload_time), formatCreatedDate(file.createdAt))
            AppText(
                text = stringResource(Res.string.file_detail_hint),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.text.secondary,
            )
            // The owner has nothing to save from their own profile.
            if (!state.isSelf) {
                ProfileTransferActions(
                    isTransferring = state.transferringFileId == file.fileId,
                    onQuickTransfer = { onEvent(Contract.Event.QuickTransfer(file.fileId)) },
                    onTransferTo = { onEvent(Contract.Event.TransferTo(file.fileId)) },
                    layout = ProfileTransferActionsLayout.Detail,
                )
            }
        }
    }
}

@Composable
private fun DetailRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        AppText(text = label, modifier = Modifier.weight(1f), color = AppTheme.colors.text.secondary)
        AppText(text = value)
    }
}
