/*
 * Renders a bottom sheet with the details of one stored file or folder, driven entirely by a
 * FileDetailSheetState and two flags from the caller. A header with cover, name and size is always
 * shown. Below it sits exactly one of three bodies: a spinner while loading, an error line, or a
 * set of labelled info rows. Non-folders also get action buttons, and each button closes the sheet
 * through onDismiss before handing the file to its callback. DetailInfoRow draws each label/value
 * card, and formatDetailTimestamp turns second-based timestamps into text or a dash.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.close
import anymore.feature_file_store.generated.resources.detail_expire_time
import anymore.feature_file_store.generated.resources.detail_modified_time
import anymore.feature_file_store.generated.resources.detail_path
import anymore.feature_file_store.generated.resources.detail_zone
import anymore.feature_file_store.generated.resources.download
import anymore.feature_file_store.generated.resources.preview
import anymore.feature_file_store.generated.resources.share
import anymore.feature_file_store.generated.resources.shared_area
import anymore.feature_file_store.generated.resources.temporary_area
import anymore.feature_file_store.generated.resources.view_local
import com.syrolin.anymore.ui.component.AppBottomSheet
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppFileCoverIcon
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.rememberExpandedAppBottomSheetState
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.utils.Utils
import org.jetbrains.compose.resources.stringResource

/**
 * isTemp only picks the zone label, while the Temp/Storage type of state.file decides the expiry
 * row and the preview button. isDownloaded only changes the preview button's text; the same
 * onPreview callback fires either way.
 */
@Composable
fun StoreFileDetailSheet(
    state: StoreContract.FileDetailSheetState,
    isTemp: Boolean,
    onDismiss: () -> Unit,
    onPreview: (StoreContract.FileCardState) -> Unit,
    onDownload: (StoreContract.FileCardState) -> Unit,
    onShare: (StoreContract.FileCardState) -> Unit,
    isDownloaded: Boolean = false,
) {
    // Remembered so the sheet keeps its own state across recompositions while the detail state
    // loads and updates.
    val sheetState = rememberExpandedAppBottomSheetState()

    AppBottomSheet(
        state = sheetState,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppSpacing.lg, vertical = AppSpacing.base),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppFileCoverIcon(
                    cover = state.file.cover,
                    fileName = state.file.name,
                    isDirectory = state.file.isFolder,
                    size = 56.dp,
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    AppText(
                        text = state.file.name,
                        style = AppTheme.typography.titleMedium,
                    )
                    // Folders never show a size line, even if their size text is filled. A file
                    // with a blank size also skips both the spacer and the text, so no empty gap
                    // appears.
                    if (!state.file.isFolder && state.file.size.isNotBlank()) {
                        Spacer(Modifier.height(4.dp))
                        AppText(
                            text = state.file.size,
                            style = AppTheme.typography.bodyMedium,
                            color = AppTheme.colors.text.secondary,
                        )
                    }
                }
            }

            // Order matters: while isLoading is true, neither an error nor an already loaded
            // detail is shown. An error hides the detail rows even if detail is non-null.
            if (state.isLoading) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    AppCircularProgress(modifier = Modifier.size(24.dp))
                }
            } else if (state.errorMessage != null) {
                AppText(
                    text = resolveUserMessage(state.errorMessage),
                    color = AppTheme.colors.fill.error,
                )
            } else {
                // detail may still be null here, for example when loading has finished without an
                // error or a result. The rows below are written to fall back rather than be
                // skipped.
                val detail = state.detail
                // The path comes from the card's filePath when no detail exists, so this row is
                // never empty just because detail is missing.
                DetailInfoRow(stringResource(Res.string.detail_path), detail?.path ?: state.file.filePath)
                // The value is the detail's createdAt. It shows "-" when detail is null or the
                // timestamp is not positive.
                DetailInfoRow(
                    stringResource(Res.string.detail_modified_time),
                    formatDetailTimestamp(detail?.createdAt),
                )
                DetailInfoRow(
                    stringResource(Res.string.detail_zone),
                    if (isTemp) stringResource(Res.string.temporary_area) else stringResource(Res.string.shared_area),
                )
                // All three conditions must hold. A Storage card, a missing detail, or an
                // expiresAt of 0 or below drops the row entirely, rather than showing "-".
                if (state.file is StoreContract.FileCardState.Temp && detail != null && detail.expiresAt > 0L) {
                    DetailInfoRow(
                        stringResource(Res.string.detail_expire_time),
                        formatDetailTimestamp(detail.expiresAt),
                    )
                }
            }

            // Folders get no actions, so for them the sheet ends with only the Close button.
            if (!state.file.isFolder) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                ) {
                    // Preview is offered only for Storage cards, so Temp files show only Download
                    // and Share.
                    if (state.file is StoreContract.FileCardState.Storage) {
                        AppButton(
                            text = if (isDownloaded) stringResource(Res.string.view_local) else stringResource(Res.string.preview),
                            onClick = {
                                onDismiss()
                                onPreview(state.file)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            style = AppButtonStyle.Secondary,
                            size = AppButtonSize.Medium,
                        )
                    }
                    // Like the other actions, this button dismisses first and then passes the same
                    // state.file to its callback. The caller therefore receives the action after
                    // it has been asked to close the sheet.
                    AppButton(
                        text = stringResource(Res.string.download),
                        onClick = {
                            onDismiss()
                            onDownload(state.file)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        size = AppButtonSize.Medium,
                    )
                    AppButton(
                        text = stringResource(Res.string.share),
                        onClick = {
                            onDismiss()
                            onShare(state.file)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        style = AppButtonStyle.Secondary,
                        size = AppButtonSize.Medium,
                    )
                }
            }

            // Close calls onDismiss with no other work. This is the same callback the sheet uses
            // for its own dismiss requests.
            AppButton(
                text = stringResource(Res.string.close),
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Text,
                size = AppButtonSize.Medium,
            )
        }
    }
}

/**
 * Shows one label above one value on a rounded, filled card with 14dp padding. It stretches to
 * full width, so all rows in the sheet line up to the same width.
 */
@Composable
private fun DetailInfoRow(
    title: String,
    value: String,
) {
    val colors = AppTheme.colors
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(ContinuousRoundedCornerShape(10.dp))
            .background(colors.fill.fill2)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        AppText(
            text = title,
            style = AppTheme.typography.labelSmall,
            color = colors.text.secondary,
        )
        AppText(
            text = value,
            style = AppTheme.typography.bodyMedium,
        )
    }
}

/**
 * Treats null and any value of 0 or below as "no time" and returns "-". For example, null gives
 * "-", 0 gives "-", and -5 gives "-". Any positive value, read as seconds, is passed to Utils.time
 * for formatting.
 */
private fun formatDetailTimestamp(timestampSeconds: Long?): String {
    return timestampSeconds
        ?.takeIf { it > 0L }
        ?.let { Utils.time.formatDateFromTimestampSeconds(it) }
        ?: "-"
}
