/*
 * Draws a small caption label in one theme color picked by its style. The text uses that color,
 * and the rounded background behind it uses the same color at 12% alpha.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppStatusChip(
    text: String,
    modifier: Modifier = Modifier,
    style: AppStatusChipStyle = AppStatusChipStyle.Neutral
) {
    val foreground = foreground(style)
    val radius = AppTheme.radius

    // Modifier order matters here: clipping before background keeps the tinted fill inside the
    // rounded shape, and padding comes last so it sits inside the fill.
    AppText(
        text = text,
        style = AppTheme.typography.caption,
        color = foreground,
        modifier = modifier
            .clip(ContinuousRoundedCornerShape(radius.sm))
            .background(foreground.copy(alpha = 0.12f))
            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xxs)
    )
}

@Composable
private fun foreground(style: AppStatusChipStyle): Color {
    val colors = AppTheme.colors
    // Danger maps to the error fill, while Info and Neutral use text colors rather than fill
    // colors.
    return when (style) {
        AppStatusChipStyle.Success -> colors.fill.success
        AppStatusChipStyle.Warning -> colors.fill.warning
        AppStatusChipStyle.Danger -> colors.fill.error
        AppStatusChipStyle.Info -> colors.text.link
        AppStatusChipStyle.Neutral -> colors.text.secondary
    }
}
