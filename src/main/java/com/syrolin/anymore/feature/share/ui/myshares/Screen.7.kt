package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import anymore.feature_share.generated.resources.Res
import anymore.feature_share.generated.resources.close
import anymore.feature_share.generated.resources.retry
import anymore.feature_share.generated.resources.share_created_at_format
import anymore.feature_share.generated.resources.stats_title
import anymore.feature_share.generated.resources.status_active
import anymore.feature_share.generated.resources.status_cancelled
import anymore.feature_share.generated.resources.status_disabled
import anymore.feature_share.generated.resources.status_expired
import com.syrolin.anymore.ui.component.AppDialog
import com.syrolin.anymore.ui.component.AppOutlinedButton
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import org.jetbrains.compose.resources.stringResource

@Composable
private fun StatusBadge(
    label: String,
    status: String,
    isExpired: Boolean,
) {
    // Expiry only tints badges whose status is neither disabled nor deleted.
    val color =
        when {
            // Only an active share that is not expired is green; an expired active share falls
            // through to the orange branch below.
            status == "active" && !isExpired -> Color(0xFF34C759)
            status == "disabled" -> Color(0xFFFF3B30)
            status == "deleted" -> Color(0xFF8E8E93)
            isExpired -> Color(0xFFFF9500)
            else -> Color(0xFF8E8E93)
        }
    Box(
        modifier =
            Modifier
                .clip(ContinuousRoundedCornerShape(50))
                .background(color.copy(alpha = 0.14f))
                .padding(horizontal = AppSpacing.sm, vertical = 2.dp),
    ) {
        AppText(text = label, style = AppTheme.typography.labelSmall, color = color)
    }
}

/**
 * The branches follow the same order as StatusBadge, so disabled and deleted win over expiry. A
 * deleted share is labelled with the cancelled string. An unrecognised status that is not expired
 * gets the active label but the grey badge colour.
 */
@Composable
private fun resolveShareStatusLabel(ui: Contract.ShareItemUi): String =
    when {
        ui.status == "deleted" -> stringResource(Res.string.status_cancelled)
        ui.status == "disabled" -> stringResource(Res.string.status_disabled)
        isExpired(ui) -> stringResource(Res.string.status_expired)
        else -> stringResource(Res.string.status_active)
    }

@Composable
private fun DetailLine(
    label: String,
    value: String,
    isCompact: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(if (isCompact) AppSpacing.space0 else AppSpacing.sm),
        verticalAlignment = Alignment.Top,
    ) {
        AppText(
            label,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.text.secondary,
            modifier = if (isCompact) Modifier.weight(0.35f) else Modifier.width(DetailLabelWidth),
        )
        AppText(
            value,
            style = AppTheme.typography.bodySmall,
        )
    }
}

private val DetailLabelWidth = 96.dp

@Composable
private fun ShareStatsDialog(
    isLoading: Boolean,
    ui: Contract.ShareStatsUi?,
    message: Contract.UserMessage?,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val createdAtTemplate = stringResource(Res.string.share_created_at_format)
    // Visibility is fixed to true, so the dialog shows for as long as this is composed. Both close
    // and dismiss go through onDismiss.
    AppDialog(
        true,
        onDismiss = onDismiss,
        title = stringResource(Res.string.stats_title),
        confirmText = stringResource(Res.string.close),
        onConfirm = onDismiss,
    ) {
        // Loading takes priority over an error message, and an error message over stats. When none
        // applies, only the title and close button show.
        when {
            isLoading -> {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(AppSpacing.listItemHeight)
                            .padding(vertical = AppSpacing.md),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = colors.primary, strokeWidth = 2.5.dp)
                }
            }
            message != null -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = AppSpacing.md),
                    verticalArrangement = Arrangement.spacedBy(AppSpacing.md),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppText(
                        localizedUserMessage(message),
                        style = typography.bodyMedium,
                        color = colors.text.secondary,
                    )
                    AppOutlinedButton(onClick = onRetry) {
                        AppText(stringResource(Res.string.retry))
                    }
                }
            }
            ui != null -> {
                Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.space4)) {
                    StatusBadge(
                        label = resolveShareStatusLabel(ui),
                        status = ui.status,
                        isExpired = isExpired(ui),
                    )
                    AppText(ui.title, style = typography.titleSmall)
                    AppText(
                        createdAtTemplate.format(ui.createdAtText),
                        style = typography.caption,
                        color = colors.text.secondary,
                    )
                    AppText(
                        formatServingCountText(resolvedViewCount(ui)),
                        style = typography.bodySmall,
                        color = colors.text.secondary,
                    )
                }
            }
        }
    }
}
