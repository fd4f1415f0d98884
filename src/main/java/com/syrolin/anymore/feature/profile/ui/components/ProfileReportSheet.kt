/*
 * Renders the profile report dialog purely from Contract.State and keeps no state of its own;
 * every user action goes back to the caller as a Contract.Event. The showReportSheet flag decides
 * whether anything is drawn, reportReason marks the selected chip, and reportDescription fills the
 * text field. Chips, text edits, confirm, cancel and dismiss change nothing on screen until the
 * event handler updates the state and the dialog recomposes. Reason ids from ProfileReportReasons
 * are laid out in rows of ReportReasonsPerRow chips, and reportReasonLabel supplies each chip's
 * label.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import anymore.feature_profile.generated.resources.Res
import anymore.feature_profile.generated.resources.action_report
import anymore.feature_profile.generated.resources.cancel
import anymore.feature_profile.generated.resources.submit
import anymore.feature_profile.generated.resources.report_reason_label
import anymore.feature_profile.generated.resources.report_description_label
import anymore.feature_profile.generated.resources.report_reason_phishing
import anymore.feature_profile.generated.resources.report_reason_privacy
import anymore.feature_profile.generated.resources.report_reason_hate
import anymore.feature_profile.generated.resources.report_reason_spam
import anymore.feature_profile.generated.resources.report_reason_impersonation
import anymore.feature_profile.generated.resources.report_reason_abuse
import anymore.feature_profile.generated.resources.report_reason_fraud
import anymore.feature_profile.generated.resources.report_reason_other
import anymore.feature_profile.generated.resources.report_reason_fake_info
import anymore.feature_profile.generated.resources.report_reason_inappropriate
import anymore.feature_profile.generated.resources.report_reason_minor_safety
import anymore.feature_profile.generated.resources.report_reason_violence
import anymore.feature_profile.generated.resources.report_reason_copyright
import anymore.feature_profile.generated.resources.report_reason_pornography
import anymore.feature_profile.generated.resources.report_reason_illegal

import com.syrolin.anymore.feature.profile.ui.Contract
import com.syrolin.anymore.feature.profile.ui.ProfileReportReasons
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.stringResource

@Composable
fun ProfileReportSheet(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // Returning early takes the dialog out of composition when the flag is false, which is why
    // AppDialog below is given visible = true.
    if (!state.showReportSheet) return

    // Dismissing and cancelling both send CloseReportSheet. Confirm sends SubmitReport without
    // this composable checking whether a reason is selected, so any check and the decision to
    // close after submitting belong to whoever handles the event.
    AppDialog(
        visible = true,
        onDismissRequest = { onEvent(Contract.Event.CloseReportSheet) },
        title = stringResource(Res.string.action_report),
        confirmText = stringResource(Res.string.submit),
        onConfirm = { onEvent(Contract.Event.SubmitReport) },
        cancelText = stringResource(Res.string.cancel),
        onCancel = { onEvent(Contract.Event.CloseReportSheet) },
    ) {
        // Stacks the reason heading, the chip rows, the description heading and the text field
        // with medium spacing, left-aligned.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(
                text = stringResource(Res.string.report_reason_label),
                style = AppTheme.typography.titleSmall,
            )

            // chunked splits the ids into rows of ReportReasonsPerRow, and the last row takes the
            // remainder. For example, 7 ids give rows of 3, 3 and 1, while an empty list gives no
            // rows and leaves only the heading.
            ProfileReportReasons.chunked(ReportReasonsPerRow).forEach { rowReasons ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                    verticalAlignment = Alignment.Top,
                ) {
                    // A chip is selected when its id equals state.reportReason, so at most one
                    // distinct id is highlighted. A reportReason that matches no id highlights
                    // nothing.
                    rowReasons.forEach { reason ->
                        AppChip(
                            text = reportReasonLabel(reason),
                            isSelected = state.reportReason == reason,
                            onClick = { onEvent(Contract.Event.ReportReasonChange(reason)) },
                        )
                    }
                }
            }

            AppText(
                text = stringResource(Res.string.report_description_label),
                style = AppTheme.typography.titleSmall,
            )
            // The field is controlled: it shows state.reportDescription, so typed text appears
            // only once the handler writes the value from ReportDescriptionChange back into state.
            // Setting singleLine to false lets the description run over several lines.
            AppTextField(
                value = state.reportDescription,
                onValueChange = { onEvent(Contract.Event.ReportDescriptionChange(it)) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = "",
                singleLine = false,
            )
        }
    }
}

/**
 * Maps a reason id to its localized label. Ids must match those in ProfileReportReasons exactly;
 * an unknown id is shown as its raw text instead of failing.
 */
@Composable
private fun reportReasonLabel(reasonId: String): String = when (reasonId) {
    "phishing" -> stringResource(Res.string.report_reason_phishing)
    "privacy" -> stringResource(Res.string.report_reason_privacy)
    "hate" -> stringResource(Res.string.report_reason_hate)
    "spam" -> stringResource(Res.string.report_reason_spam)
    "impersonation" -> stringResource(Res.string.report_reason_impersonation)
    "abuse" -> stringResource(Res.string.report_reason_abuse)
    "fraud" -> stringResource(Res.string.report_reason_fraud)
    "other" -> stringResource(Res.string.report_reason_other)
    "fake_info" -> stringResource(Res.string.report_reason_fake_info)
    "inappropriate" -> stringResource(Res.string.report_reason_inappropriate)
    "minor_safety" -> stringResource(Res.string.report_reason_minor_safety)
    "violence" -> stringResource(Res.string.report_reason_violence)
    "copyright" -> stringResource(Res.string.report_reason_copyright)
    "pornography" -> stringResource(Res.string.report_reason_pornography)
    "illegal" -> stringResource(Res.string.report_reason_illegal)
    else -> reasonId
}

/**
 * Sets the number of chips per row passed to chunked, so changing it reflows the grid; with 2,
 * seven ids would form rows of 2, 2, 2 and 1. It must stay positive because chunked throws for a
 * size of zero or less.
 */
private const val ReportReasonsPerRow = 3
