/*
 * Renders the report dialog for a shared folder, driven entirely by
 * ShareFolderAccessContract.State and reporting every user action back through onEvent. The dialog
 * appears only while the state asks for it. Its reason chips come from the ShareReportReasons id
 * list, placed three per row, and each chip shows a localized label. Picking a chip sends its id,
 * typing sends the description text, and both dismiss and cancel send CloseReport. Submit stays
 * disabled until a reason is chosen and no submission is already running.
 */
package com.syrolin.anymore.feature.share.ui.folder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.cancel
import anymore.feature_share.generated.resources.report_description_label
import anymore.feature_share.generated.resources.report_reason_abuse
import anymore.feature_share.generated.resources.report_reason_copyright
import anymore.feature_share.generated.resources.report_reason_fake_info
import anymore.feature_share.generated.resources.report_reason_fraud
import anymore.feature_share.generated.resources.report_reason_hate
import anymore.feature_share.generated.resources.report_reason_illegal
import anymore.feature_share.generated.resources.report_reason_impersonation
import anymore.feature_share.generated.resources.report_reason_inappropriate
import anymore.feature_share.generated.resources.report_reason_label
import anymore.feature_share.generated.resources.report_reason_minor_safety
import anymore.feature_share.generated.resources.report_reason_other
import anymore.feature_share.generated.resources.report_reason_phishing
import anymore.feature_share.generated.resources.report_reason_privacy
import anymore.feature_share.generated.resources.report_reason_pornography
import anymore.feature_share.generated.resources.report_reason_spam
import anymore.feature_share.generated.resources.report_reason_violence
import anymore.feature_share.generated.resources.share_report_title
import anymore.feature_share.generated.resources.submit

import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

/**
 * These ids are the values kept in state.reportReason and compared with == to decide which chip is
 * selected. Their order sets the order of the chips. The 15 entries fill 5 rows of 3. A new id
 * also needs a branch in shareReportReasonLabel, or it will show the "other" label.
 */
val ShareReportReasons = listOf(
    "spam",
    "abuse",
    "pornography",
    "violence",
    "illegal",
    "fraud",
    "impersonation",
    "privacy",
    "copyright",
    "hate",
    "minor_safety",
    "phishing",
    "fake_info",
    "inappropriate",
    "other",
)

@Composable
internal fun ShareFolderReportSheet(
    state: ShareFolderAccessContract.State,
    onEvent: (ShareFolderAccessContract.Event) -> Unit,
) {
    // Returning early keeps the dialog out of composition while the flag is false, which is why
    // visible is always passed as true below.
    if (!state.showReportSheet) return

    // The description is optional for enabling submit. For example, reportReason "" disables the
    // button, while "spam" with isReportSubmitting false enables it. Closing the dialog after
    // submit depends on the state changing, not on this function.
    AppDialog(
        visible = true,
        onDismissRequest = { onEvent(ShareFolderAccessContract.Event.CloseReport) },
        title = stringResource(Res.string.share_report_title),
        confirmText = stringResource(Res.string.submit),
        onConfirm = { onEvent(ShareFolderAccessContract.Event.SubmitReport) },
        confirmEnabled = state.reportReason.isNotBlank() && !state.isReportSubmitting,
        cancelText = stringResource(Res.string.cancel),
        onCancel = { onEvent(ShareFolderAccessContract.Event.CloseReport) },
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
            modifier = Modifier.fillMaxWidth(),
        ) {
            AppText(
                text = stringResource(Res.string.report_reason_label),
                style = AppTheme.typography.titleSmall,
            )
            // chunked(3) splits the list into rows of three. If the count is not a multiple of
            // three, the last row is shorter. For example, 16 reasons would give five full rows
            // and a sixth row with one chip.
            ShareReportReasons.chunked(3).forEach { rowReasons ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Selection is an equality check against one string, so at most one chip is
                    // shown as selected at a time.
                    rowReasons.forEach { reason ->
                        AppChip(
                            text = shareReportReasonLabel(reason),
                            isSelected = state.reportReason == reason,
                            onClick = { onEvent(ShareFolderAccessContract.Event.ReportReasonChange(reason)) },
                        )
                    }
                }
            }
            AppText(
                text = stringResource(Res.string.report_description_label),
                style = AppTheme.typography.titleSmall,
            )
            // The field is controlled. Each keystroke goes out as an event, and the new text
            // appears only after the state returns it as reportDescription.
            AppTextField(
                value = state.reportDescription,
                onValueChange = { onEvent(ShareFolderAccessContract.Event.ReportDescriptionChange(it)) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Maps a reason id to its string resource and reads it in the current composition. Any id without
 * a branch falls through to the "other" label, and so does "other" itself.
 */
@Composable
private fun shareReportReasonLabel(reasonId: String): String =
    stringResource(
        when (reasonId) {
            "spam" -> Res.string.report_reason_spam
            "abuse" -> Res.string.report_reason_abuse
            "pornography" -> Res.string.report_reason_pornography
            "violence" -> Res.string.report_reason_violence
            "illegal" -> Res.string.report_reason_illegal
            "fraud" -> Res.string.report_reason_fraud
            "impersonation" -> Res.string.report_reason_impersonation
            "privacy" -> Res.string.report_reason_privacy
            "copyright" -> Res.string.report_reason_copyright
            "hate" -> Res.string.report_reason_hate
            "minor_safety" -> Res.string.report_reason_minor_safety
            "phishing" -> Res.string.report_reason_phishing
            "fake_info" -> Res.string.report_reason_fake_info
            "inappropriate" -> Res.string.report_reason_inappropriate
            else -> Res.string.report_reason_other
        }
    )
