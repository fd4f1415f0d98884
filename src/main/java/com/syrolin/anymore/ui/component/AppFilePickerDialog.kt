/*
 * Builds two file-picker dialogs on top of AppDialog: a multi-select one whose list comes from
 * FilePickerBody, with a checkbox per file and an optional cap on how many can be chosen, and a
 * single-select one that reports a file as soon as its row is tapped. Both show a spinner while
 * isLoading is true and an empty hint when no non-folder entry exists. Otherwise they show a
 * scrolling list of files only, at most 360 dp high. Selection state belongs to the caller: the
 * dialogs only read selectedIds and report taps through callbacks, so ticks change only when the
 * caller passes an updated set.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.app_ui.generated.resources.Res
import anymore.app_ui.generated.resources.action_cancel
import anymore.app_ui.generated.resources.action_close
import anymore.app_ui.generated.resources.action_confirm
import anymore.app_ui.generated.resources.file_picker_empty

import com.syrolin.anymore.lib.ui.filepicker.FilePickerItem
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * 文件多选弹窗。
 */
@Composable
fun FileListPickerDialog(
    title: String,
    files: List<FilePickerItem>,
    selectedIds: Set<Int>,
    isLoading: Boolean,
    maxSelection: Int? = null,
    confirmLabel: String? = null,
    emptyHint: String? = null,
    onToggle: (FilePickerItem) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Caller-supplied texts win; the string resources are used only when confirmLabel or emptyHint
    // is null.
    val resolvedConfirm = confirmLabel ?: stringResource(Res.string.action_confirm)
    val resolvedEmptyHint = emptyHint ?: stringResource(Res.string.file_picker_empty)
    val resolvedCancelText = stringResource(Res.string.action_cancel)
    // The first argument is always true, so the dialog stays visible for as long as it is
    // composed; the caller must stop composing it, for example after onDismiss or onConfirm.
    AppDialog(
        true,
        onDismissRequest = onDismiss,
        title = title,
    ) {
        // Only the list area differs between loading, empty and filled states; the button row
        // below is always shown.
        FilePickerBody(
            files = files,
            selectedIds = selectedIds,
            isLoading = isLoading,
            maxSelection = maxSelection,
            emptyHint = resolvedEmptyHint,
            onToggle = onToggle,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppSpacing.sm),
            horizontalArrangement = Arrangement.spacedBy(
                AppSpacing.sm,
                Alignment.End,
            ),
        ) {
            AppButton(
                text = resolvedCancelText,
                onClick = onDismiss,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
            // Confirm is disabled only while loading; it stays enabled with zero selections or an
            // empty list, so onConfirm must handle an empty selectedIds.
            AppButton(
                text = resolvedConfirm,
                onClick = onConfirm,
                style = AppButtonStyle.Primary,
                enabled = !isLoading,
                size = AppButtonSize.Small,
            )
        }
    }
}

/**
 * 文件单选弹窗，点击文件即回调。
 */
@Composable
fun FileSinglePickerDialog(
    title: String,
    files: List<FilePickerItem>,
    isLoading: Boolean,
    emptyHint: String? = null,
    onSelect: (FilePickerItem) -> Unit,
    onDismiss: () -> Unit,
) {
    val resolvedEmptyHint = emptyHint ?: stringResource(Res.string.file_picker_empty)
    val resolvedCloseText = stringResource(Res.string.action_close)
    // The dialog does not close itself after onSelect; dismissing it is left to the caller.
    AppDialog(
        true,
        onDismissRequest = onDismiss,
        title = title,
    ) {
        Box(
            modifier = Modifier.padding(top = AppSpacing.xs),
            contentAlignment = Alignment.TopStart,
        ) {
            // Branch order matters: isLoading is checked first, so a non-empty list still shows
            // the spinner until loading ends.
            when {
                isLoading -> FilePickerLoading()
                // Folders count as absent, so a list holding only folders shows the empty hint
                // rather than an empty list.
                files.none { !it.isFolder } -> {
                    FilePickerEmpty(resolvedEmptyHint)
                }

                else -> {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 360.dp),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
                    ) {
                        // Folders are filtered out again here. The ids of the remaining files must
                        // be unique, because LazyColumn rejects duplicate keys.
                        items(files.filter { !it.isFolder }, key = { it.id }) { file ->
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .uiClickable(onClick = { onSelect(file) })
                                    .padding(vertical = AppSpacing.sm),
                            ) {
                                // The name and the full path are both shown, which tells apart
                                // files that share a name in different folders.
                                AppText(
                                    text = file.name,
                                    style = AppTheme.typography.bodyMedium,
                                    color = AppTheme.colors.text.primary,
                                )
                                AppText(
                                    text = file.path,
                                    style = AppTheme.typography.caption,
                                    color = AppTheme.colors.text.secondary,
                                )
                            }
                        }
                    }
                }
            }
        }
        // This dialog has no confirm button; closing goes through onDismiss, the same path as a
        // dismiss request.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppSpacing.sm),
            horizontalArrangement = Arrangement.End,
        ) {
            AppButton(
                text = resolvedCloseText,
                onClick = onDismiss,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
        }
    }
}

/**
 * Draws the multi-select list and decides for each row whether it can still be toggled under
 * maxSelection.
 */
@Composable
private fun FilePickerBody(
    files: List<FilePickerItem>,
    selectedIds: Set<Int>,
    isLoading: Boolean,
    maxSelection: Int?,
    emptyHint: String,
    onToggle: (FilePickerItem) -> Unit,
) {
    Box(
        modifier = Modifier.padding(top = AppSpacing.xs),
        contentAlignment = Alignment.TopStart,
    ) {
        when {
            isLoading -> {
                FilePickerLoading()
            }

            files.none { !it.isFolder } -> {
                FilePickerEmpty(emptyHint)
            }

            else -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 360.dp),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
                ) {
                    // The filtering and keying rules are the same as in the single picker, so the
                    // same id uniqueness applies.
                    items(files.filter { !it.isFolder }, key = { it.id }) { file ->
                        val selected = file.id in selectedIds
                        // A row locks only when it is unticked and the cap is reached. For
                        // example, with maxSelection 3 and three ids selected, the other rows
                        // disable while the three ticked ones stay tappable for unticking. When
                        // maxSelection is null, nothing locks; when it is 0, every unticked row
                        // locks.
                        val disabled = !selected &&
                            maxSelection != null &&
                            selectedIds.size >= maxSelection
                        // Tapping the whole row and tapping the checkbox both call onToggle, so
                        // the caller receives one toggle per tap whichever was hit.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .uiClickable(enabled = !disabled, onClick = { onToggle(file) })
                                .padding(vertical = AppSpacing.xs),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                        ) {
                            // Because disabled already implies not selected, the guard and the
                            // enabled flag both reduce to !disabled; they match the row's
                            // clickable state.
                            AppCheckbox(
                                checked = selected,
                                onCheckedChange = {
                                    // 已达上限时不允许再勾选未选中的项
                                    if (!disabled || selected) {
                                        onToggle(file)
                                    }
                                },
                                enabled = !disabled || selected,
                            )
                            // weight(1f) gives the texts the width left over after the checkbox.
                            Column(modifier = Modifier.weight(1f)) {
                                AppText(
                                    text = file.name,
                                    style = AppTheme.typography.bodyMedium,
                                    color = AppTheme.colors.text.primary,
                                )
                                AppText(
                                    text = file.path,
                                    style = AppTheme.typography.caption,
                                    color = AppTheme.colors.text.secondary,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The spinner sits in a box at least 120 dp tall, so the dialog keeps some height while the list
 * loads.
 */
@Composable
private fun FilePickerLoading() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 120.dp),
        contentAlignment = Alignment.Center,
    ) {
        AppCircularProgress(Modifier.size(24.dp))
    }
}

/**
 * The hint uses the secondary text colour to mark it as a status message rather than a list entry.
 */
@Composable
private fun FilePickerEmpty(text: String) {
    AppText(
        text = text,
        style = AppTheme.typography.bodyMedium,
        color = AppTheme.colors.text.secondary,
    )
}
