package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.action_copy_link
import anymore.feature_share.generated.resources.allow_download
import anymore.feature_share.generated.resources.allow_preview
import anymore.feature_share.generated.resources.detail_expires
import anymore.feature_share.generated.resources.detail_status
import anymore.feature_share.generated.resources.link_missing
import anymore.feature_share.generated.resources.pickup_code
import anymore.feature_share.generated.resources.poster
import anymore.feature_share.generated.resources.require_login
import anymore.feature_share.generated.resources.share_copy_all
import anymore.feature_share.generated.resources.share_copy_phrase
import anymore.feature_share.generated.resources.share_created_at
import anymore.feature_share.generated.resources.share_download_label
import anymore.feature_share.generated.resources.share_link
import anymore.feature_share.generated.resources.share_visit_label
import com.syrolin.anymore.feature.share.ShareFileInfoRow
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppTypography
import org.jetbrains.compose.resources.stringResource

/**
 * Fixed width of the status label in non-compact layouts, so the badge starts at the same x
 * position whatever the label text is.
 */
private val DetailLabelWidth = 96.dp

/**
 * Content of the share detail dialog: file header, metric cards, link and
 * password actions, and the detail lines.
 */
@Composable
private fun ShareDetailDialogContent(
    ui: Contract.ShareItemUi,
    compact: Boolean,
    scheme: AppColorScheme,
    typography: AppTypography,
    expiresText: String,
    createdText: String,
    yesText: String,
    noText: String,
    loading: Boolean,
    statusLabel: String,
    onCopyLink: () -> Unit,
    onCopyPassword: () -> Unit,
    onCopyAll: () -> Unit,
    onCopyPhrase: () -> Unit,
    onPoster: () -> Unit,
) {
    // Compact layouts drop the side padding to give the content the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (compact) AppSpacing.space0 else AppSpacing.sm),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
    ) {
        // File info
        ShareFileInfoRow(fileName = ui.fileName.ifBlank { ui.title }, isFolder = ui.isFolder)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            verticalAlignment = Alignment.Top,
        ) {
            // Both cards have weight 1f, so they split the row evenly. Counts are shown with plain
            // toString, with no grouping or shortening.
            MetricCard(
                glyph = AppUiGlyph.Eye,
                value = ui.visitCount.toString(),
                label = stringResource(Res.string.share_visit_label),
                color = AppTheme.colors.interactive.primary,
                modifier = Modifier.weight(1f),
            )
            MetricCard(
                glyph = AppUiGlyph.BarChart,
                value = ui.downloadCount.toString(),
                label = stringResource(Res.string.share_download_label),
                color = AppTheme.colors.interactive.primary,
                modifier = Modifier.weight(1f),
            )
        }

        // Link and password box
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                .background(scheme.fill.fill2)
                .padding(AppSpacing.md),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        ) {
            // Share link row
            AppText(
                text = stringResource(Res.string.share_link),
                style = typography.caption,
                color = scheme.text.secondary,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) lets a long link use only the space left after the copy button, so
                // the button keeps its full size. A blank link shows the placeholder text, but the
                // copy button still stays and still calls onCopyLink.
                AppText(
                    text = ui.shortUrl.ifBlank { stringResource(Res.string.link_missing) },
                    style = typography.bodySmall,
                    modifier = Modifier.weight(1f),
                )
                AppButton(
                    text = stringResource(Res.string.action_copy_link),
                    onClick = onCopyLink,
                    style = AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                )
            }

            // Password row
            if (ui.sharePassword.isNotBlank()) {
                // Shown only for a non-blank password. The button's text is the password itself,
                // so tapping the code copies it.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppText(
                        text = stringResource(Res.string.pickup_code),
                        style = typography.caption,
                        color = scheme.text.secondary,
                    )
                    AppButton(
                        text = ui.sharePassword,
                        onClick = onCopyPassword,
                        style = AppButtonStyle.Secondary,
                        size = AppButtonSize.Small,
                    )
                }
            }

            // Copy actions
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            ) {
                AppButton(
                    text = stringResource(Res.string.share_copy_all),
                    onClick = onCopyAll,
                    style = AppButtonStyle.Primary,
                    size = AppButtonSize.Small,
                )
                // The phrase button appears only when a phrase exists. Copy all and poster are
                // always shown.
                if (ui.pickupPhrase.isNotBlank()) {
                    AppButton(
                        text = stringResource(Res.string.share_copy_phrase),
                        onClick = onCopyPhrase,
                        style = AppButtonStyle.Secondary,
                        size = AppButtonSize.Small,
                        textStyle = typography.holoLabel
                    )
                }
                AppButton(
                    text = stringResource(Res.string.poster),
                    onClick = onPoster,
                    style = AppButtonStyle.Secondary,
                    size = AppButtonSize.Small,
                    textStyle = typography.holoLabel
                )
            }
        }

        // Detail lines
        Column(
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        ) {
            // Status
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // In compact mode only this child in the Row has a weight, so it takes all the
                // width the badge leaves and the badge sits at the right edge; the 0.35 value has
                // no effect on its own. Otherwise the label is fixed at DetailLabelWidth.
                AppText(
                    text = stringResource(Res.string.detail_status),
                    style = typography.caption,
                    color = scheme.text.secondary,
                    modifier = if (compact) Modifier.weight(0.35f) else Modifier.width(DetailLabelWidth),
                )
                // The expiry check is passed apart from ui.status, so the badge gets both values
                // even when the status does not say expired.
                StatusBadge(statusLabel, ui.status, ui.isExpired())
            }

            DetailLine(label = stringResource(Res.string.detail_expires), value = expiresText, compact = compact)
            DetailLine(label = stringResource(Res.string.share_created_at), value = createdText, compact = compact)
            // A null flag shows "—" rather than the no text, so an unknown setting is never shown
            // as switched off.
            DetailLine(
                label = stringResource(Res.string.allow_download),
                value = ui.allowDownload?.let { if (it) yesText else noText } ?: "—",
                compact = compact
            )
            // Same three-way mapping: true gives yesText, false gives noText, null gives "—".
            DetailLine(
                label = stringResource(Res.string.allow_preview),
                value = ui.allowPreview?.let { if (it) yesText else noText } ?: "—",
                compact = compact
            )
            // Same three-way mapping as the other permission lines; null is unknown, not false.
            DetailLine(
                label = stringResource(Res.string.require_login),
                value = ui.requireLogin?.let { if (it) yesText else noText } ?: "—",
                compact = compact
            )

            // The spinner goes below the detail lines, which stay visible while loading.
            if (loading) {
                AppCircularProgress(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}
