/*
 * Draws a muted right-pointing angle quotation mark in body text style, serving as a trailing
 * chevron glyph.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppChevron(modifier: Modifier = Modifier) {
    AppText(
        text = "\u203a",
        modifier = modifier,
        style = AppTheme.typography.bodyMedium,
        color = AppTheme.colors.text.muted,
    )
}
