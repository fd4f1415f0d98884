/*
 * Renders the identity verification screen from a Contract.State and reports every user action as
 * a Contract.Event through onEvent, keeping no state of its own apart from a remembered coroutine
 * scope. Rendering first checks the bound-phone flag, then the IdentityStatus: Verified and
 * Approved show the stored name and ID card, while the other statuses go to identityFormContent,
 * which picks the info form, the document upload or the liveness section. visibleFlowSteps and
 * activeFlowStep together decide whether a step indicator is drawn above the form and which step
 * is highlighted. Document and video picks run in the screen's scope and report back through
 * onEvent. Any pending userMessage is shown in a dialog until it is dismissed.
 */
package com.syrolin.anymore.feature.account.ui.identity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import anymore.feature_account.generated.resources.Res
import anymore.feature_account.generated.resources.account_bind_phone
import anymore.feature_account.generated.resources.account_load_failed
import anymore.feature_account.generated.resources.account_upload_failed
import anymore.feature_account.generated.resources.confirm
import anymore.feature_account.generated.resources.identity_bound_phone_hint
import anymore.feature_account.generated.resources.identity_confirm_docs
import anymore.feature_account.generated.resources.identity_docs_confirmed
import anymore.feature_account.generated.resources.identity_id_card
import anymore.feature_account.generated.resources.identity_info_submitted
import anymore.feature_account.generated.resources.identity_liveness_mobile_only_hint
import anymore.feature_account.generated.resources.identity_liveness_mobile_only_title
import anymore.feature_account.generated.resources.identity_liveness_start
import anymore.feature_account.generated.resources.identity_need_phone
import anymore.feature_account.generated.resources.identity_operation_failed
import anymore.feature_account.generated.resources.identity_real_name
import anymore.feature_account.generated.resources.identity_review_submitted
import anymore.feature_account.generated.resources.identity_status
import anymore.feature_account.generated.resources.identity_status_failed
import anymore.feature_account.generated.resources.identity_status_need_manual
import anymore.feature_account.generated.resources.identity_status_need_video
import anymore.feature_account.generated.resources.identity_status_rejected
import anymore.feature_account.generated.resources.identity_status_under_review
import anymore.feature_account.generated.resources.identity_status_unknown
import anymore.feature_account.generated.resources.identity_status_verified
import anymore.feature_account.generated.resources.identity_step_confirm
import anymore.feature_account.generated.resources.identity_step_info
import anymore.feature_account.generated.resources.identity_step_upload_docs
import anymore.feature_account.generated.resources.identity_step_upload_video
import anymore.feature_account.generated.resources.identity_submit_failed
import anymore.feature_account.generated.resources.identity_submit_info
import anymore.feature_account.generated.resources.identity_submit_review
import anymore.feature_account.generated.resources.identity_title
import anymore.feature_account.generated.resources.identity_upload_back
import anymore.feature_account.generated.resources.identity_upload_front
import anymore.feature_account.generated.resources.identity_upload_success
import anymore.feature_account.generated.resources.identity_uploaded
import anymore.feature_account.generated.resources.identity_video_submitted

import com.syrolin.anymore.service.account.domain.IdentityStatus
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppPageWidth
import com.syrolin.anymore.ui.component.AppSettingsPage
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

@Composable
fun IdentityScreen(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
) {
    // The scope follows this composition, so picks launched from the buttons below are cancelled
    // if the screen leaves composition.
    val scope = rememberCoroutineScope()

    AppSettingsPage(
        title = stringResource(Res.string.identity_title),
        isLoading = state.isLoading,
        contentWidth = AppPageWidth.Standard,
    ) {
        // The status label and the localized status are joined with a full-width colon, so the
        // status line appears whether or not a phone is bound.
        AppText(
            text = stringResource(Res.string.identity_status) +
                "：" +
                resolveIdentityStatus(state.status),
        )

        // A bound phone is a precondition for the whole flow: without one, only the bind prompt is
        // shown and the status-specific content is skipped.
        if (!state.hasBoundPhone) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(
                    text = stringResource(Res.string.identity_need_phone),
                    color = AppTheme.colors.fill.error,
                )
                AppButton(
                    text = stringResource(Res.string.account_bind_phone),
                    style = AppButtonStyle.Primary,
                    size = AppButtonSize.Large,
                    onClick = { onEvent(Contract.Event.NavigateBindPhone) },
                )
            }
            // This leaves only the page's content lambda, so the message dialog below is still
            // shown for a user with no bound phone.
            return@AppSettingsPage
        }

        // Both values come from the same status, so they are either both set or both empty. For
        // example, NeedVideo gives active step Liveness and the steps Info, Documents and
        // Liveness.
        val activeStep = activeFlowStep(state.status)
        val visibleSteps = visibleFlowSteps(state.status)
        // For Unknown, Failed, Verified and Approved, activeFlowStep returns null and the step
        // list is empty, so no indicator is drawn.
        if (activeStep != null && visibleSteps.isNotEmpty()) {
            IdentityStepIndicator(
                steps = visibleSteps,
                current = activeStep,
            )
        }

        // Verified and Approved are handled alike: the name and ID card from state are shown
        // read-only and the form is never reached, which is why identityFormContent draws nothing
        // for these statuses.
        if (state.status == IdentityStatus.Verified || state.status == IdentityStatus.Approved) {
            AppText(
                text = state.realName,
            )
            AppText(
                text = state.idCard,
                color = AppTheme.colors.text.secondary,
            )
            return@AppSettingsPage
        }

        identityFormContent(
            state = state,
            onEvent = onEvent,
            scope = scope,
        )
    }

    // Both dismissing and confirming send DismissMessage. The dialog stays up as long as
    // userMessage is non-null, so it closes only when the state holder clears that field.
    state.userMessage?.let { msg ->
        AppDialog(
            visible = true,
            onDismissRequest = { onEvent(Contract.Event.DismissMessage) },
            title = stringResource(Res.string.identity_title),
            message = resolveUserMessage(msg),
            confirmText = stringResource(Res.string.confirm),
            onConfirm = { onEvent(Contract.Event.DismissMessage) },
        )
    }
}

@Composable
private fun identityFormContent(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    scope: CoroutineScope,
) {
    // Each IdentityStatus value used in this file has a branch here. UnderReview and Failed add
    // nothing, so the status line (and, for UnderReview, the indicator) is all that shows for
    // them.
    when (state.status) {
        // Unknown is the first stage. The fields show the state's values, so typed text appears
        // only once the state holder writes the change back into realName and idCard.
        IdentityStatus.Unknown -> {
            AppTextField(
                value = state.realName,
                onValueChange = { onEvent(Contract.Event.RealNameChange(it)) },
                placeholder = stringResource(Res.string.identity_real_name),
                modifier = Modifier.fillMaxWidth(),
            )
            AppTextField(
                value = state.idCard,
                onValueChange = { onEvent(Contract.Event.IdCardChange(it)) },
                placeholder = stringResource(Res.string.identity_id_card),
                modifier = Modifier.fillMaxWidth(),
            )
            AppText(
                text = stringResource(Res.string.identity_bound_phone_hint),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(ContinuousRoundedCornerShape(AppTheme.radius.md))
                        .background(AppTheme.colors.fill.fill1)
                        .padding(AppSpacing.base),
                style = AppTheme.typography.labelSmall,
                color = AppTheme.colors.text.secondary,
            )
            // The button stays disabled while isSubmitting is true, so repeated taps cannot send
            // SubmitInfo again before the first result arrives.
            AppButton(
                text = stringResource(Res.string.identity_submit_info),
                style = AppButtonStyle.Primary,
                onClick = { onEvent(Contract.Event.SubmitInfo) },
                loading = state.isSubmitting,
                enabled = !state.isSubmitting,
            )
        }

        // NeedManual and Rejected share the document upload, so a rejected user goes through the
        // same front-and-back upload again.
        IdentityStatus.NeedManual, IdentityStatus.Rejected -> {
            // Both upload buttons read the same isUploading flag, so while either side is
            // uploading both buttons are disabled and show loading.
            UploadButton(
                label = stringResource(Res.string.identity_upload_front),
                uploaded = state.frontUploaded,
                isUploading = state.isUploading,
                onClick = {
                    // A cancelled pick sends no event.
                    scope.launch { pickFrontDocumentAndReport(onEvent) }
                },
            )
            UploadButton(
                label = stringResource(Res.string.identity_upload_back),
                uploaded = state.backUploaded,
                isUploading = state.isUploading,
                onClick = {
                    scope.launch { pickBackDocumentAndReport(onEvent) }
                },
            )
            // Confirmation needs both sides uploaded and no submit in progress. For example,
            // frontUploaded true and backUploaded false keeps the button disabled.
            AppButton(
                text = stringResource(Res.string.identity_confirm_docs),
                style = AppButtonStyle.Primary,
                onClick = { onEvent(Contract.Event.ConfirmDocuments) },
                loading = state.isSubmitting,
                enabled = !state.isSubmitting && state.frontUploaded && state.backUploaded,
            )
        }

        IdentityStatus.NeedVideo -> {
            LivenessSection(
                state = state,
                onEvent = onEvent,
                scope = scope,
            )
        }

        // Failed is outside the extended flow, so it shows only the status line. UnderReview shows
        // the indicator with Review active but no controls.
        IdentityStatus.UnderReview, IdentityStatus.Failed -> Unit
        IdentityStatus.Verified, IdentityStatus.Approved -> Unit
    }
}

/**
 * These statuses belong to the multi-step flow, and only they get a step indicator.
 */
private fun isExtendedVerificationFlow(status: IdentityStatus): Boolean =
    when (status) {
        IdentityStatus.NeedManual,
        IdentityStatus.Rejected,
        IdentityStatus.NeedVideo,
        IdentityStatus.UnderReview,
        -> true
        else -> false
    }

/**
 * Returns the ordered steps for the indicator. UnderReview adds Review as a fourth step, and
 * statuses outside the extended flow get an empty list.
 */
private fun visibleFlowSteps(status: IdentityStatus): List<VerifyFlowStep> {
    if (!isExtendedVerificationFlow(status)) return emptyList()
    return when (status) {
        IdentityStatus.NeedManual, IdentityStatus.Rejected ->
            listOf(VerifyFlowStep.Info, VerifyFlowStep.Documents, VerifyFlowStep.Liveness)
        IdentityStatus.NeedVideo ->
            listOf(VerifyFlowStep.Info, VerifyFlowStep.Documents, VerifyFlowStep.Liveness)
        IdentityStatus.UnderReview ->
            listOf(VerifyFlowStep.Info, VerifyFlowStep.Documents, VerifyFlowStep.Liveness, VerifyFlowStep.Review)
        else -> emptyList()
    }
}

/**
 * Chooses the highlighted step. Info is never active here, so whenever the indicator is visible,
 * Info is compared as an earlier or equal step by ordinal.
 */
private fun activeFlowStep(status: IdentityStatus): VerifyFlowStep? =
    when (status) {
        IdentityStatus.NeedManual, IdentityStatus.Rejected -> VerifyFlowStep.Documents
        IdentityStatus.NeedVideo -> VerifyFlowStep.Liveness
        IdentityStatus.UnderReview -> VerifyFlowStep.Review
        else -> null
    }

/**
 * Maps each step to its localized label. The Review step uses the confirm-step string.
 */
@Composable
private fun VerifyFlowStep.title(): String =
    when (this) {
        VerifyFlowStep.Info -> stringResource(Res.string.identity_step_info)
        VerifyFlowStep.Documents -> stringResource(Res.string.identity_step_upload_docs)
        VerifyFlowStep.Liveness -> stringResource(Res.string.identity_step_upload_video)
        VerifyFlowStep.Review -> stringResource(Res.string.identity_step_confirm)
    }

/**
 * Draws numbered circles with labels, joined by connector bars. Past, current and future steps are
 * told apart by comparing enum ordinals, so the declaration order of VerifyFlowStep must match the
 * flow order.
 */
@Composable
private fun IdentityStepIndicator(
    steps: List<VerifyFlowStep>,
    current: VerifyFlowStep,
) {
    val colors = AppTheme.colors
    // Ordinals, not list positions, decide progress. A visible list that skips a step still
    // compares correctly against current.
    val currentOrdinal = current.ordinal
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A connector goes before every step except the first. Connectors and step columns each
        // take weight 1f, so three steps share the row width in five equal slots.
        steps.forEachIndexed { index, step ->
            if (index > 0) {
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .height(2.dp)
                            .background(
                                if (step.ordinal <= currentOrdinal) {
                                    // A connector is tinted when the step it leads into has been
                                    // reached, meaning its ordinal is at or before the current
                                    // step.
                                    colors.text.link.copy(alpha = 0.35f)
                                } else {
                                    colors.border.default
                                },
                            ),
                )
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fill is chosen per step as success, current or pending. See stepCircleFill.
                val circleFill = stepCircleFill(step, current, colors)
                Box(
                    modifier =
                        Modifier
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(circleFill),
                    contentAlignment = Alignment.Center,
                ) {
                    // Steps before the current one show a check mark instead of a number. For
                    // example, with UnderReview, Info, Documents and Liveness show ✓, and Review
                    // shows 4.
                    if (step.ordinal < currentOrdinal) {
                        AppText(
                            text = "✓",
                            style = AppTheme.typography.labelMedium,
                            color = Color.White,
                        )
                    } else {
                        // The shown number comes from the list index plus one, not from the
                        // ordinal. White text is used only on the current step's filled circle.
                        AppText(
                            text = (index + 1).toString(),
                            style = AppTheme.typography.labelMedium,
                            color =
                                if (step == current) {
                                    Color.White
                                } else {
                                    colors.text.secondary
                                },
                        )
                    }
                }
                // Reached steps use primary text and later steps use secondary. maxLines of 1
                // keeps the columns at equal height.
                AppText(
                    text = step.title(),
                    modifier = Modifier.padding(top = 4.dp),
                    style = AppTheme.typography.labelSmall,
                    color = if (step.ordinal <= currentOrdinal) colors.text.primary else colors.text.secondary,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * The branch order matters: past steps get the success fill, the current step gets the link color,
 * and all later steps get fill2.
 */
private fun stepCircleFill(
    step: VerifyFlowStep,
    current: VerifyFlowStep,
    colors: AppColorScheme,
): Color =
    when {
        step.ordinal < current.ordinal -> colors.fill.success
        step == current -> colors.text.link
        else -> colors.fill.fill2
    }

@Composable
private fun LivenessSection(
    state: Contract.State,
    onEvent: (Contract.Event) -> Unit,
    scope: CoroutineScope,
) {
    // The first matching branch wins: a running upload or submit overrides everything else.
    // Because the capability check comes after videoUploaded, an uploaded video still offers
    // SubmitReview on platforms without capture.
    when {
        // The button is shown as a disabled placeholder with a spinner and a no-op click while
        // work is in flight.
        state.isUploading || state.isSubmitting -> {
            AppButton(
                text = stringResource(Res.string.identity_liveness_start),
                onClick = {},
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Primary,
                loading = true,
                enabled = false,
            )
        }
        // Once a video is uploaded, the start button is replaced by a submitted notice and, while
        // the status is still NeedVideo, a SubmitReview action.
        state.videoUploaded -> {
            AppText(
                text = stringResource(Res.string.identity_video_submitted),
                color = AppTheme.colors.text.secondary,
            )
            if (state.status == IdentityStatus.NeedVideo) {
                AppButton(
                    text = stringResource(Res.string.identity_submit_review),
                    style = AppButtonStyle.Primary,
                    onClick = { onEvent(Contract.Event.SubmitReview) },
                    loading = state.isSubmitting,
                    enabled = !state.isSubmitting,
                )
            }
        }
        // When the platform reports no liveness capture support, an explanation is shown instead
        // of a capture button.
        !isLivenessCaptureSupported() -> {
            LivenessMobileOnlyPlaceholder()
        }
        else -> {
            // The capture runs in the screen scope, and its outcome reaches the state only through
            // the events that pickLivenessVideoAndReport sends.
            AppButton(
                text = stringResource(Res.string.identity_liveness_start),
                style = AppButtonStyle.Primary,
                onClick = {
                    scope.launch { pickLivenessVideoAndReport(onEvent) }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
            )
        }
    }
}

/**
 * Shows a centered title and a secondary hint for platforms where liveness capture is unavailable.
 */
@Composable
private fun LivenessMobileOnlyPlaceholder() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            text = stringResource(Res.string.identity_liveness_mobile_only_title),
            style = AppTheme.typography.titleMedium,
        )
        AppText(
            text = stringResource(Res.string.identity_liveness_mobile_only_hint),
            color = AppTheme.colors.text.secondary,
        )
    }
}

/**
 * A secondary full-width button for one document side. Once uploaded, it stays enabled so the side
 * can be picked again.
 */
@Composable
private fun UploadButton(
    label: String,
    uploaded: Boolean,
    isUploading: Boolean,
    onClick: () -> Unit,
) {
    // After an upload, the label is passed as the format argument of identity_uploaded, so the
    // button shows the side name inside the uploaded text.
    val displayText = if (uploaded) stringResource(Res.string.identity_uploaded, label) else label
    AppButton(
        text = displayText,
        style = AppButtonStyle.Secondary,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        loading = isUploading,
        enabled = !isUploading,
    )
}

/**
 * Maps every status to a localized label. Verified and Approved share the verified string.
 */
@Composable
private fun resolveIdentityStatus(status: IdentityStatus): String =
    when (status) {
        IdentityStatus.Unknown -> stringResource(Res.string.identity_status_unknown)
        IdentityStatus.NeedManual -> stringResource(Res.string.identity_status_need_manual)
        IdentityStatus.Rejected -> stringResource(Res.string.identity_status_rejected)
        IdentityStatus.NeedVideo -> stringResource(Res.string.identity_status_need_video)
        IdentityStatus.UnderReview -> stringResource(Res.string.identity_status_under_review)
        IdentityStatus.Failed -> stringResource(Res.string.identity_status_failed)
        IdentityStatus.Verified, IdentityStatus.Approved -> stringResource(Res.string.identity_status_verified)
    }

/**
 * Fixed messages map to their own strings. A RemoteError shows its server text, or the load-failed
 * string when that text is blank or only whitespace.
 */
@Composable
private fun resolveUserMessage(message: Contract.UserMessage): String =
    when (val local = message) {
        Contract.UserMessage.LoadFailed -> stringResource(Res.string.account_load_failed)
        Contract.UserMessage.InfoSubmitted -> stringResource(Res.string.identity_info_submitted)
        Contract.UserMessage.UploadSuccess -> stringResource(Res.string.identity_upload_success)
        Contract.UserMessage.DocsConfirmed -> stringResource(Res.string.identity_docs_confirmed)
        Contract.UserMessage.ReviewSubmitted -> stringResource(Res.string.identity_review_submitted)
        Contract.UserMessage.SubmitFailed -> stringResource(Res.string.identity_submit_failed)
        Contract.UserMessage.UploadFailed -> stringResource(Res.string.account_upload_failed)
        Contract.UserMessage.OperationFailed -> stringResource(Res.string.identity_operation_failed)
        is Contract.UserMessage.RemoteError -> local.text.ifBlank { stringResource(Res.string.account_load_failed) }
    }
