/*
 * Shows a dialog that confirms opening a creator phrase match and lets the user report the phrase
 * instead. CreatorPhraseConfirmDialog runs a small step machine over three states: the confirm
 * card, the report form, and a result dialog that carries the message the form produced. The
 * confirm card stacks a header with a report link, the creator's avatar and names, the quoted
 * phrase, and the open and cancel actions. The report form collects a reason and an optional
 * description, sends them through ShareWiring's report use case on a coroutine, and hands a
 * localized or server message back to the step machine. Dismissing the result dialog returns to
 * the confirm card rather than closing everything.
 */
package com.syrolin.anymore.feature.share.creatorphrase

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.cancel
import anymore.feature_share.generated.resources.confirm
import anymore.feature_share.generated.resources.creator_phrase_confirm_go
import anymore.feature_share.generated.resources.creator_phrase_confirm_open
import anymore.feature_share.generated.resources.creator_phrase_confirm_report
import anymore.feature_share.generated.resources.creator_phrase_confirm_subtitle
import anymore.feature_share.generated.resources.creator_phrase_report_description_label
import anymore.feature_share.generated.resources.creator_phrase_report_failed
import anymore.feature_share.generated.resources.creator_phrase_report_reason_fraud
import anymore.feature_share.generated.resources.creator_phrase_report_reason_illegal
import anymore.feature_share.generated.resources.creator_phrase_report_reason_impersonation
import anymore.feature_share.generated.resources.creator_phrase_report_reason_infringement
import anymore.feature_share.generated.resources.creator_phrase_report_reason_label
import anymore.feature_share.generated.resources.creator_phrase_report_reason_other
import anymore.feature_share.generated.resources.creator_phrase_report_submit
import anymore.feature_share.generated.resources.creator_phrase_report_submitted
import anymore.feature_share.generated.resources.creator_phrase_report_title
import anymore.feature_share.generated.resources.creator_phrase_tip

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.service.share.ShareWiring
import com.syrolin.anymore.service.share.domain.CreatorPhraseReportInput
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppChip
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppTextField
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.icon.AppIcons
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppGradient
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.lib.ui.composable.AnimatedDecodedImage
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.image.Decoded
import com.syrolin.lib.image.ImageSource
import com.syrolin.lib.image.Image as DecodedImageLoader

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Upper bound on report description characters; the text field's change handler cuts longer input
 * to this length, so pasted text is truncated rather than rejected.
 */
private const val REPORT_DESCRIPTION_MAX_LENGTH = 500
/**
 * The ring is drawn as a border and then inset by the same padding, so the outer box is 76 + 3 × 2
 * = 82 dp and the picture itself stays 76 dp.
 */
private val AvatarSize: Dp = 76.dp
private val AvatarRing: Dp = 3.dp
/**
 * Shared by the header's star badge and warning glyph, so both icons render at the same size.
 */
private val HeaderIconSize: Dp = 12.dp

@Composable
internal fun CreatorPhraseConfirmDialog(
    match: CreatorPhraseMatch,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on match, so a new match restarts at the confirm step even if the user was in the
    // report flow for the previous one.
    var step: CreatorPhraseDialogStep by remember(match) { mutableStateOf(CreatorPhraseDialogStep.Confirm) }
    // Binding the step to current lets the ReportResult branch read its message through a smart
    // cast, which the delegated var cannot provide.
    when (val current = step) {
        CreatorPhraseDialogStep.Confirm -> ConfirmCard(
            match = match,
            onOpen = onOpen,
            onDismiss = onDismiss,
            onReport = { step = CreatorPhraseDialogStep.Report },
        )

        // ReportForm is composed only in this branch, so its reason, description and coroutine
        // scope are dropped whenever the step leaves Report; cancelling during a submit cancels
        // the request, and onFinished is then never called.
        CreatorPhraseDialogStep.Report -> ReportForm(
            phrase = match.phrase,
            onCancel = { step = CreatorPhraseDialogStep.Confirm },
            onFinished = { message -> step = CreatorPhraseDialogStep.ReportResult(message) },
        )

        is CreatorPhraseDialogStep.ReportResult -> AppDialog(
            visible = true,
            onDismissRequest = { step = CreatorPhraseDialogStep.Confirm },
            title = stringResource(Res.string.creator_phrase_tip),
            message = current.message,
            confirmText = stringResource(Res.string.confirm),
        )
    }
}

@Composable
private fun ConfirmCard(
    match: CreatorPhraseMatch,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
    onReport: () -> Unit,
) {
    // Set on the first open tap and never cleared here; it starts as false again only when match
    // changes or when the card is recomposed fresh after returning from the report step.
    var navigating by remember(match) { mutableStateOf(false) }
    // opensShare only picks between the two button labels; both paths call the same onOpen.
    val openLabel = if (match.opensShare) {
        stringResource(Res.string.creator_phrase_confirm_open)
    } else {
        stringResource(Res.string.creator_phrase_confirm_go)
    }
    AppDialog(
        visible = true,
        onDismissRequest = onDismiss,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.lg),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ConfirmHeader(onReport = onReport)

            CreatorBlock(match = match)

            PhraseCard(phrase = match.phrase)

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppButton(
                    text = openLabel,
                    onClick = {
                        // Ignore repeated taps once opening has started.
                        if (navigating) return@AppButton
                        navigating = true
                        onOpen()
                    },
                    style = AppButtonStyle.Primary,
                    size = AppButtonSize.Large,
                )
                // The cancel label is plain text made clickable; clipping before uiClickable keeps
                // the press feedback inside the rounded shape, and padding after it enlarges the
                // tap area.
                AppText(
                    text = stringResource(Res.string.cancel),
                    style = AppFont.footnote,
                    color = AppTheme.colors.text.muted,
                    modifier = Modifier
                        .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                        .uiClickable(
                            role = Role.Button,
                            onClick = onDismiss,
                        )
                        .padding(horizontal = AppSpacing.md, vertical = AppSpacing.xs),
                )
            }
        }
    }
}

@Composable
private fun ConfirmHeader(onReport: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The clip to CircleShape comes before the gradient background, so the fill takes the pill
        // outline.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(AppGradient.holoSoft(colors))
                .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xs),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(AppIcons.Verification.starFill),
                contentDescription = null,
                modifier = Modifier.size(HeaderIconSize),
                colorFilter = ColorFilter.tint(colors.text.accent),
            )
            AppText(
                text = stringResource(Res.string.creator_phrase_confirm_subtitle),
                style = AppFont.captionMedium,
                color = colors.text.accent,
            )
        }
        // The weighted spacer absorbs all leftover width, which pushes the report link to the
        // trailing edge.
        Spacer(Modifier.weight(1f))
        // Tapping the report link switches the parent step to Report instead of closing the
        // dialog.
        Row(
            modifier = Modifier
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                .uiClickable(
                    role = Role.Button,
                    onClick = onReport,
                )
                .padding(horizontal = AppSpacing.xs, vertical = AppSpacing.xxs),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppUiGlyphIcon(
                glyph = AppUiGlyph.Warning,
                tint = colors.text.muted,
                size = HeaderIconSize,
            )
            AppText(
                text = stringResource(Res.string.creator_phrase_confirm_report),
                style = AppFont.caption,
                color = colors.text.muted,
            )
        }
    }
}

@Composable
private fun CreatorBlock(match: CreatorPhraseMatch) {
    val colors = AppTheme.colors
    // Trimmed once here and reused for both the avatar initial and the secondary line.
    val nickname = match.creatorNickname.trim()
    // The nickname line appears only when it adds something: a title "Ann" with nickname " Ann "
    // trims to equal and is hidden, and an empty nickname is hidden too.
    val showAt = nickname.isNotEmpty() && nickname != match.title.trim()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CreatorAvatar(avatarUrl = match.creatorAvatar, nickname = nickname)
        AppText(
            text = match.title,
            style = AppFont.title3,
            color = colors.text.primary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        if (showAt) {
            AppText(
                text = nickname,
                style = AppFont.footnote,
                color = colors.text.secondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun CreatorAvatar(avatarUrl: String, nickname: String) {
    val colors = AppTheme.colors
    // Keyed on avatarUrl, so a URL change starts again from null and shows the initial until the
    // new image decodes.
    var decoded by remember(avatarUrl) { mutableStateOf<Decoded?>(null) }
    // Whenever decoded changes, the effect registered for the old value is disposed and closes
    // that image; leaving composition closes the last one.
    DisposableEffect(decoded) {
        val image = decoded
        onDispose { image?.close() }
    }
    // Restarts on each URL change; a blank URL skips loading and leaves decoded null, which
    // selects the initial fallback below.
    LaunchedEffect(avatarUrl) {
        // Release the previous image before loading the new one.
        decoded?.close()
        decoded = avatarUrl.ifBlank { null }?.let { DecodedImageLoader.load(ImageSource.Url(it)) }
    }
    // Order matters: the border paints the ring on the 82 dp box, padding then insets by the ring
    // width, and the clip and background apply only to the inner 76 dp circle.
    val avatarModifier = Modifier
        .size(AvatarSize + AvatarRing * 2)
        .border(AvatarRing, AppGradient.holo(colors), CircleShape)
        .padding(AvatarRing)
        .clip(CircleShape)
        .background(AppGradient.holoSoft(colors))
    Box(
        modifier = avatarModifier,
        contentAlignment = Alignment.Center,
    ) {
        // Copying the state into a local gives a stable value the null check can smart cast.
        val shown = decoded
        if (shown != null) {
            AnimatedDecodedImage(
                decoded = shown,
                modifier = Modifier.fillMaxSize(),
                scale = ContentScale.Crop,
            )
        } else {
            // Fallback initial is the first character of the trimmed nickname, or "?" when the
            // nickname is empty; for example, "Mia" shows M.
            AppText(
                text = nickname.firstOrNull()?.toString().orEmpty().ifEmpty { "?" },
                style = AppFont.title3,
                color = colors.text.accent,
            )
        }
    }
}

@Composable
private fun PhraseCard(phrase: String) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.md)
    // The phrase is wrapped in corner brackets and capped at two lines, so a long phrase ends in
    // an ellipsis inside the bordered card.
    AppText(
        text = "「$phrase」",
        style = AppFont.bodyMedium,
        color = colors.text.secondary,
        textAlign = TextAlign.Center,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.fill.fill1)
            .border(1.dp, colors.border.subtle, shape)
            .padding(horizontal = AppSpacing.md, vertical = AppSpacing.sm),
    )
}

@Composable
private fun ReportForm(
    phrase: String,
    onCancel: () -> Unit,
    onFinished: (message: String) -> Unit,
) {
    // The scope follows this composable's lifetime, so a pending report is cancelled if the form
    // leaves composition.
    val reportScope = rememberCoroutineScope()
    // No reason is selected at first, which keeps submit disabled until a chip is tapped.
    var reason by remember { mutableStateOf<CreatorPhraseReportReason?>(null) }
    var description by remember { mutableStateOf("") }
    var submitting by remember { mutableStateOf(false) }
    val title = stringResource(Res.string.creator_phrase_report_title)
    val submitText = stringResource(Res.string.creator_phrase_report_submit)

    // Returns early when no reason is chosen or a request is in flight, then sets submitting
    // before launching, so a second tap is ignored.
    fun submit() {
        val selected = reason ?: return
        if (submitting) return
        submitting = true
        reportScope.launch {
            // The description is trimmed and sent as null when nothing remains, so whitespace-only
            // text counts as no description.
            val payload = CreatorPhraseReportInput(
                phrase = phrase,
                reason = selected.apiValue,
                description = description.trim().ifEmpty { null },
            )
            // The result is turned into a message without throwing: Success gives the submitted
            // text, a Failure uses its own error text when that is non-blank, and a Failure with a
            // blank or null error, or an Exception, falls back to the generic failed string.
            val result = ShareWiring.reportCreatorPhraseUseCase(payload)
            val message = when (result) {
                is AppResult.Success -> getString(Res.string.creator_phrase_report_submitted)
                is AppResult.Failure -> result.error.takeIf { !it.isNullOrBlank() }
                    ?: getString(Res.string.creator_phrase_report_failed)

                is AppResult.Exception -> getString(Res.string.creator_phrase_report_failed)
            }
            // Cleared before handing off, although onFinished moves the parent to the result step
            // and removes this form.
            submitting = false
            onFinished(message)
        }
    }

    // Drives confirmEnabled; submit() repeats the same checks, so a tap that slips past the
    // disabled state still does nothing.
    val canSubmit = reason != null && !submitting

    AppDialog(
        visible = true,
        onDismissRequest = onCancel,
        title = title,
        confirmText = submitText,
        onConfirm = ::submit,
        confirmEnabled = canSubmit,
        cancelText = stringResource(Res.string.cancel),
        onCancel = onCancel,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
        ) {
            AppText(
                text = stringResource(Res.string.creator_phrase_report_reason_label),
                style = AppTheme.typography.titleSmall,
            )
            // Reasons are laid out three per row; with the five reasons handled by
            // reportReasonLabel, that gives one row of three and one row of two.
            CreatorPhraseReportReason.entries.chunked(3).forEach { row ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Tapping a chip replaces the single selected reason; once a reason is picked,
                    // the form offers no way back to none.
                    row.forEach { item ->
                        AppChip(
                            text = reportReasonLabel(item),
                            isSelected = reason == item,
                            onClick = { reason = item },
                        )
                    }
                }
            }
            AppText(
                text = stringResource(Res.string.creator_phrase_report_description_label),
                style = AppTheme.typography.titleSmall,
            )
            // take() truncates on every change, so the field never holds more than
            // REPORT_DESCRIPTION_MAX_LENGTH characters.
            AppTextField(
                value = description,
                onValueChange = { description = it.take(REPORT_DESCRIPTION_MAX_LENGTH) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = false,
            )
        }
    }
}

/**
 * Maps each reason to its localized label; the when has no else branch, so an added reason fails
 * to compile until it gets a label here.
 */
@Composable
private fun reportReasonLabel(reason: CreatorPhraseReportReason): String = when (reason) {
    CreatorPhraseReportReason.Impersonation -> stringResource(Res.string.creator_phrase_report_reason_impersonation)
    CreatorPhraseReportReason.Illegal -> stringResource(Res.string.creator_phrase_report_reason_illegal)
    CreatorPhraseReportReason.Fraud -> stringResource(Res.string.creator_phrase_report_reason_fraud)
    CreatorPhraseReportReason.Infringement -> stringResource(Res.string.creator_phrase_report_reason_infringement)
    CreatorPhraseReportReason.Other -> stringResource(Res.string.creator_phrase_report_reason_other)
}
