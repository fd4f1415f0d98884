package com.syrolin.anymore.feature.share.ui.myshares

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.component.AppUiGlyphIcon
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

// Card that draws a tinted glyph in a rounded badge beside a value and its label.
@Composable
private fun MetricCard(
    glyph: AppUiGlyph,
    value: String,
    label: String,
    tint: Color,
    modifier: Modifier = Modifier,
) {
    val t = AppTheme.colors
    // Clip comes before background so the fill follows the rounded shape, and padding comes after
    // background so the inset area is filled too.
    Row(
        modifier =
            modifier
                .clip(ContinuousRoundedCornerShape(AppTheme.radius.sm))
                .background(t.fill.fill2)
                .padding(AppSpacing.md),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.base),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge uses the same tint at 12% alpha for a faint wash. At 28dp it leaves 6dp around
        // the 16dp glyph on each side.
        Box(
            modifier =
                Modifier
                    .size(28.dp)
                    .clip(ContinuousRoundedCornerShape(8.dp))
                    .background(tint.copy(alpha = 0.12f)),
            contentAlignment = Alignment.Center,
        ) {
            AppUiGlyphIcon(glyph = glyph, tint = tint, size = 16.dp)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            AppText(value, style = AppTheme.typography.titleMedium)
            // The label is set in the secondary text color so the value reads first.
            AppText(
                label,
                style = AppTheme.typography.caption,
                color = t.text.secondary,
            )
        }
    }
}
