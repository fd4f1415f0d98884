package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.retry
import anymore.feature_share.generated.resources.stats_downloads
import anymore.feature_share.generated.resources.stats_total_visits
import anymore.feature_share.generated.resources.stats_unique_visitors
import anymore.feature_share.generated.resources.status_active
import anymore.feature_share.generated.resources.status_cancelled
import anymore.feature_share.generated.resources.status_disabled
import com.syrolin.anymore.ui.component.AppButton
import com.syrolin.anymore.ui.component.AppButtonSize
import com.syrolin.anymore.ui.component.AppButtonStyle
import com.syrolin.anymore.ui.component.AppCircularProgress
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppColorScheme
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import com.syrolin.anymore.ui.theme.AppTypography
import com.syrolin.lib.utils.Utils
import kotlin.time.Clock
import org.jetbrains.compose.resources.stringResource

/**
 * Shows the stats dialog body as a spinner, an error with retry, or the share summary with its
 * three counters.
 */
@Composable
private fun shareStatsDialogContent(
    loading: Boolean,
    message: Contract.UserMessage?,
    ui: Contract.ShareStatsUi?,
    scheme: AppColorScheme,
    onRetry: () -> Unit,
    typography: AppTypography,
    createdAtTemplate: String,
) {
    // Branch order sets priority: a load in progress hides any message or data, and a message
    // hides stale data. With loading false and both message and ui null, nothing is drawn.
    when {
        loading -> Box(
            Modifier
                .fillMaxWidth()
                .padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            AppCircularProgress()
        }

        message != null -> Column(
            verticalArrangement = Arrangement.spacedBy(AppSpacing.sm),
        ) {
            AppText(resolveUserMessage(message), color = scheme.fill.error)
            AppButton(
                stringResource(Res.string.retry),
                onRetry,
                style = AppButtonStyle.Text,
                size = AppButtonSize.Small,
            )
        }

        ui != null -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.base),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                    .background(scheme.fill.fill2)
                    .padding(AppSpacing.md),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A blank file name, including whitespace only, falls back to the title.
                AppText(
                    text = ui.fileName.ifBlank { ui.title },
                    style = typography.bodyMedium,
                    maxLines = 2,
                )
                // A createdAt of zero or below is treated as unknown, and the date line is left
                // out.
                if (ui.createdAt > 0L) {
                    AppText(
                        text = createdAtTemplate.replace(
                            "%1\$s",
                            Utils.time.formatDateFromTimestampSeconds(ui.createdAt),
                        ),
                        style = typography.caption,
                        color = scheme.text.secondary,
                    )
                }
                // Unknown status values are shown raw rather than dropped, and "deleted" reuses
                // the cancelled label. The raw status still goes to the badge alongside the
                // localized label.
                val statusLabel = when (ui.status) {
                    "active" -> stringResource(Res.string.status_active)
                    "disabled" -> stringResource(Res.string.status_disabled)
                    "deleted" -> stringResource(Res.string.status_cancelled)
                    else -> ui.status
                }
                // expiresAt is in epoch seconds
                val nowSec = Clock.System.now().toEpochMilliseconds() / 1000L
                // A non-positive expiresAt means no expiry. Expiry is strict, so a share whose
                // expiresAt equals nowSec still counts as live; this only adds an expired flag and
                // leaves the status label unchanged.
                val expired =
                    ui.expiresAt > 0L && ui.expiresAt < nowSec
                StatusBadge(statusLabel, ui.status, expired)
            }
            val stats = listOf(
                Triple(
                    AppUiGlyph.Eye,
                    ui.totalVisits.toString(),
                    stringResource(Res.string.stats_total_visits),
                ),
                Triple(
                    AppUiGlyph.Copy,
                    ui.uniqueVisitors.toString(),
                    stringResource(Res.string.stats_unique_visitors),
                ),
                Triple(
                    AppUiGlyph.BarChart,
                    ui.downloads.toString(),
                    stringResource(Res.string.stats_downloads),
                ),
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(AppSpacing.sm),
            ) {
                // weight(1f) gives the three tiles equal width, each about a third of the row
                // after the two sm gaps.
                stats.forEach { (glyph, value, label) ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .clip(ContinuousRoundedCornerShape(10.dp))
                            .background(scheme.fill.fill2)
                            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.md),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        AppUiGlyphIcon(
                            glyph = glyph,
                            color = scheme.interactive.primary,
                            size = 20.dp,
                        )
                        AppText(
                            text = value,
                            style = typography.titleLarge,
                        )
                        AppText(
                            text = label,
                            style = typography.caption,
                            color = scheme.text.secondary,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

        }
    }
}
