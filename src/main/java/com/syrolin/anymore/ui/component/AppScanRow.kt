package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.modifier.scanListRowStyle
import com.syrolin.anymore.ui.theme.AppDensity
import com.syrolin.anymore.ui.theme.AppScanRowMetrics
import com.syrolin.anymore.ui.theme.AppTheme

/** Horizontal inset of a list of scan rows, e.g. 16dp. */
fun appScanListHorizontalInset(): Dp = AppScanRowMetrics.rowHorizontalPadding()

/**
 * List row: leading slot, a one-line title (with an accessory after it and [statusText] at the
 * end), an optional subtitle of up to [maxLines] lines, and a trailing slot. Padding follows
 * [density]; a selected row gets the active background.
 */
@Composable
fun AppScanRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    statusText: String? = null,
    maxLines: Int = 1,
    density: AppDensity = AppDensity.Standard,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    leading: @Composable () -> Unit = {},
    titleAccessory: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val scanRow = AppTheme.scanRow
    // Without onClick the row has no hover highlight or click handling.
    val interaction = if (onClick != null) {
        Modifier.appHoverHighlight(shape = RectangleShape).uiClickable(onClick = onClick)
    } else {
        Modifier
    }
    Row(
        modifier = modifier.fillMaxWidth().then(interaction).scanListRowStyle(density, selected),
        horizontalArrangement = Arrangement.spacedBy(scanRow.contentSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(scanRow.textLineSpacing),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(scanRow.trailingIconSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(
                    text = title,
                    modifier = Modifier.weight(1f, fill = statusText != null),
                    style = typography.bodyMedium,
                    color = colors.text.primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                titleAccessory()
                if (statusText != null) {
                    AppText(text = statusText, style = typography.caption, color = colors.text.muted, maxLines = 1)
                }
            }
            if (!subtitle.isNullOrBlank()) {
                AppText(
                    text = subtitle,
                    style = typography.listSubtitle,
                    color = colors.text.secondary,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        trailing()
    }
}
