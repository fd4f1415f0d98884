/*
 * Renders a dialog for extending a stored file's expiry by a chosen number of days, drawn entirely
 * from a StoreContract.ExtendDialogState snapshot. User actions are never applied here; dismiss,
 * confirm and day picks are reported through onEvent as StoreContract.Event values, so the caller
 * must pass back an updated state for a selection to appear. Day buttons come from a fixed option
 * list limited by the state's maxExtendDays, and a spinner replaces them while membership loads. A
 * small formatter turns a seconds timestamp into display text, using "-" for values that are zero
 * or negative.
 */
package com.syrolin.anymore.feature.file.store.ui.store

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import anymore.feature_file_store.generated.resources.Res
import anymore.feature_file_store.generated.resources.cancel
import anymore.feature_file_store.generated.resources.extend_modal_confirm
import anymore.feature_file_store.generated.resources.extend_modal_day_unit
import anymore.feature_file_store.generated.resources.extend_modal_days_section_title
import anymore.feature_file_store.generated.resources.extend_modal_days_tooltip
import anymore.feature_file_store.generated.resources.extend_modal_expire_time_label
import anymore.feature_file_store.generated.resources.extend_modal_file_name_label
import anymore.feature_file_store.generated.resources.extend_modal_summary
import anymore.feature_file_store.generated.resources.extend_modal_title

import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.lib.utils.Utils

import org.jetbrains.compose.resources.stringResource

/**
 * Fixed choices shown as buttons in this order; options above maxExtendDays are still drawn but
 * disabled.
 */
val EXTEND_DAY_OPTIONS: List<Int> = listOf(3, 7, 14, 21, 30, 60, 90)

@Composable
fun StoreExtendDialog(
    dialog: StoreContract.ExtendDialogState,
    onEvent: (StoreContract.Event) -> Unit,
) {
    val colors = AppTheme.colors
    // Some options exceed the allowed maximum, so the limit tooltip is shown
    val hasLockedOptions = EXTEND_DAY_OPTIONS.any { it > dialog.maxExtendDays }
    // A timestamp of zero or less shows as "-" through formatFileExpireTimestamp.
    val expireText = formatFileExpireTimestamp(dialog.expireTimestamp)

    // visible is always true, so the caller controls whether the dialog appears by whether it
    // calls this composable at all; dismiss and cancel send the same event.
    AppDialog(
        visible = true,
        onDismissRequest = { onEvent(StoreContract.Event.DismissExtendDialog) },
        title = stringResource(Res.string.extend_modal_title),
        confirmText = stringResource(Res.string.extend_modal_confirm),
        onConfirm = { onEvent(StoreContract.Event.ConfirmExtend) },
        confirmEnabled = !dialog.isSubmitting && !dialog.isLoadingMembership &&
            dialog.selectedDays in 1..dialog.maxExtendDays,
        cancelText = stringResource(Res.string.cancel),
        onCancel = { onEvent(StoreContract.Event.DismissExtendDialog) },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(ContinuousRoundedCornerShape(AppTheme.radius.md))
                    .background(colors.screen.card)
                    .padding(AppSpacing.md),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            ) {
                ExtendInfoRow(
                    label = stringResource(Res.string.extend_modal_file_name_label),
                    value = dialog.fileName,
                )
                ExtendInfoRow(
                    label = stringResource(Res.string.extend_modal_expire_time_label),
                    value = expireText,
                )
            }

            // maxExtendDays is passed as the format argument, and the title shows even while
            // membership is still loading.
            AppText(
                text = stringResource(
                    Res.string.extend_modal_days_section_title,
                    dialog.maxExtendDays,
                ),
                style = AppTheme.typography.labelMedium,
                color = colors.text.secondary,
            )

            // While isLoadingMembership is true, a spinner replaces both the day buttons and the
            // limit tooltip.
            when {
                dialog.isLoadingMembership -> {
                    AppCircularProgress(
                        modifier = Modifier.padding(vertical = AppSpacing.sm),
                    )
                }

                else -> {
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                    ) {
                        EXTEND_DAY_OPTIONS.forEach { days ->
                            val optionEnabled = days <= dialog.maxExtendDays
                            AppButton(
                                text = stringResource(Res.string.extend_modal_day_unit, days),
                                onClick = { onEvent(StoreContract.Event.ExtendDaysChange(days)) },
                                style = if (dialog.selectedDays == days) {
                                    AppButtonStyle.Primary
                                } else {
                                    AppButtonStyle.Secondary
                                },
                                size = AppButtonSize.Small,
                                enabled = optionEnabled && !dialog.isSubmitting,
                            )
                        }
                    }
                    // With maxExtendDays 90, no option exceeds it, so the tooltip stays hidden;
                    // with 60, the 90 option is locked and the tooltip appears.
                    if (hasLockedOptions) {
                        AppText(
                            text = stringResource(
                                Res.string.extend_modal_days_tooltip,
                                dialog.maxExtendDays,
                            ),
                            style = AppTheme.typography.caption,
                            color = colors.text.secondary,
                        )
                    }
                }
            }

            // The summary formats selectedDays as it stands, even while membership is loading or
            // when the value is outside the allowed range.
            AppText(
                text = stringResource(Res.string.extend_modal_summary, dialog.selectedDays),
                style = AppTheme.typography.caption,
                color = colors.text.secondary,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(ContinuousRoundedCornerShape(AppTheme.radius.md))
                    .background(colors.fill.primary.copy(alpha = 0.08f))
                    .padding(AppSpacing.md),
            )

            // The error line appears only when errorMessage is non-null, and resolveUserMessage
            // turns it into display text.
            dialog.errorMessage?.let { message ->
                AppText(
                    text = resolveUserMessage(message),
                    color = colors.fill.error,
                )
            }
        }
    }
}

/**
 * One label and value line. The fixed 112dp label width lines up the values of both rows in the
 * info card.
 */
@Composable
private fun ExtendInfoRow(
    label: String,
    value: String,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        AppText(
            text = label,
            modifier = Modifier.width(112.dp),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.text.secondary,
        )
        Spacer(modifier = Modifier.width(AppSpacing.sm))
        AppText(
            text = value,
            style = AppTheme.typography.bodyMedium,
        )
    }
}

/**
 * Zero or negative seconds mean there is no expiry to show, giving "-". Any other value is handed
 * to Utils.time.formatDateFromTimestampSeconds, so callers must pass seconds, not milliseconds.
 */
fun formatFileExpireTimestamp(timestampSeconds: Long): String =
    if (timestampSeconds <= 0L) {
        "-"
    } else {
        Utils.time.formatDateFromTimestampSeconds(timestampSeconds)
    }
