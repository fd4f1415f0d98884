/*
 * Two Compose rows share the theme's action-row padding, full width, `md` spacing between children
 * and vertical centering. `AppActionRow` places a leading slot, a weighted column holding the
 * title and an optional subtitle, a small spacer, and a trailing slot. It gets hover highlight and
 * click handling only when `onClick` is given. `AppListRow` puts any caller content in the
 * weighted slot instead of text.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import androidx.compose.foundation.layout.Box

@Composable
fun AppActionRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    leading: @Composable () -> Unit = {},
    trailing: @Composable () -> Unit = {},
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val padding = AppTheme.scanRow.actionRowPadding
    // The caller's modifier comes first and padding is applied after the click modifiers, so the
    // highlight and the clickable area cover the padded space too.
    val interactionModifier = modifier
        .fillMaxWidth()
        .then(
            if (onClick != null) {
                Modifier
                    .appHoverHighlight(shape = RectangleShape)
                    .uiClickable(onClick = onClick)
            } else {
                // With a null `onClick` this adds nothing, so the row has no highlight and no
                // click handling.
                Modifier
            },
        )

    Row(
        modifier = interactionModifier.padding(padding),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading()
        // `weight(1f)` gives the text the width left after the leading and trailing slots are
        // measured, so long titles ellipsize after two lines rather than pushing `trailing` out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.xxs),
        ) {
            AppText(
                text = title,
                color = colors.text.primary,
                style = typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // A blank subtitle is treated like null, so no empty line or extra `xxs` gap appears.
            if (!subtitle.isNullOrBlank()) {
                AppText(
                    text = subtitle,
                    color = colors.text.muted,
                    style = typography.caption,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Because the spacer is itself a child, the gap between text and trailing content totals
        // `md` + `sm` + `md`.
        Spacer(Modifier.width(AppSpacing.sm))
        trailing()
    }
}

/** A row with the action-row padding: [content] takes the width left beside [trailing]. */
@Composable
fun AppListRow(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    trailing: @Composable () -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(AppTheme.scanRow.actionRowPadding),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The `Box` carries the weight so content of any kind fills the width beside `trailing`.
        Box(modifier = Modifier.weight(1f)) { content() }
        trailing()
    }
}
