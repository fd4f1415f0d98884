package com.syrolin.anymore.feature.im.ui.thread

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import anymore.feature_im.generated.resources.Res
import anymore.feature_im.generated.resources.cancel
import anymore.feature_im.generated.resources.report_description_hint
import anymore.feature_im.generated.resources.report_reason_fraud
import anymore.feature_im.generated.resources.report_reason_harassment
import anymore.feature_im.generated.resources.report_reason_other
import anymore.feature_im.generated.resources.report_reason_porn
import anymore.feature_im.generated.resources.report_reason_spam
import anymore.feature_im.generated.resources.report_reason_violence
import anymore.feature_im.generated.resources.report_submit
import anymore.feature_im.generated.resources.report_title
import com.syrolin.anymore.service.im.domain.ImReportReason
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppTextField

import org.jetbrains.compose.resources.stringResource

/**
 * Stateless: reason and description live with the caller, and every edit goes out through the
 * callbacks.
 */
@Composable
private fun ReportSheet(
    reason: ImReportReason,
    description: String,
    onReasonChanged: (ImReportReason) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
) {
    // Visibility is fixed to true, so the dialog shows whenever this function is composed and
    // hides only when the caller stops composing it.
    AppDialog(
        true,
        onDismiss,
        title = stringResource(Res.string.report_title),
        confirmText = stringResource(Res.string.report_submit),
        onConfirm = onSubmit,
        dismissText = stringResource(Res.string.cancel),
        onDismiss = onDismiss,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips wrap onto extra rows when they don't fit, with the same 8dp gap across and
            // between rows.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Selection is single-choice by equality with the passed reason. A tap only
                // reports the option upward, so the chip highlights only once the caller passes
                // that reason back.
                reportReasonOptions().forEach { option ->
                    AppChip(
                        text = reportReasonLabel(option),
                        selected = reason == option,
                        onClick = { onReasonChanged(option) },
                    )
                }
            }
            AppTextField(
                value = description,
                onValueChange = onDescriptionChanged,
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(Res.string.report_description_hint),
            )
        }
    }
}

// Reasons offered in the report sheet, in display order.
private fun reportReasonOptions(): List<ImReportReason> =
    listOf(
        ImReportReason.Spam,
        ImReportReason.Harassment,
        ImReportReason.Porn,
        ImReportReason.Violence,
        ImReportReason.Fraud,
        ImReportReason.Other,
    )

@Composable
private fun reportReasonLabel(reason: ImReportReason): String =
    when (reason) {
        ImReportReason.Spam -> stringResource(Res.string.report_reason_spam)
        ImReportReason.Harassment -> stringResource(Res.string.report_reason_harassment)
        ImReportReason.Porn -> stringResource(Res.string.report_reason_porn)
        ImReportReason.Violence -> stringResource(Res.string.report_reason_violence)
        ImReportReason.Fraud -> stringResource(Res.string.report_reason_fraud)
        ImReportReason.Other -> stringResource(Res.string.report_reason_other)
        // Reasons without a localized label fall back to their API value.
        else -> reason.apiValue
    }
