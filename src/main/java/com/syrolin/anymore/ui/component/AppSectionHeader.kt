/*
 * Draws a full-width header row with a title and an optional small clickable label at the end,
 * separated from the content below by bottom padding.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppSectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    trailing: String? = null,
    onTrailingClick: (() -> Unit)? = null,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = AppSpacing.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 makes the title take all the width the trailing label leaves, which pushes the
        // label to the right edge.
        AppText(
            text = title,
            modifier = Modifier.weight(1f),
            style = typography.bodyMedium,
            color = colors.text.primary,
        )
        // The label appears only when both its text and its handler are given; text without a
        // handler is dropped.
        if (trailing != null && onTrailingClick != null) {
            AppText(
                text = trailing,
                modifier = Modifier.uiClickable(onClick = onTrailingClick),
                style = typography.caption,
                color = colors.text.secondary,
            )
        }
    }
}
