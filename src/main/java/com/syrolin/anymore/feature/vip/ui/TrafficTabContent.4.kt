package com.syrolin.anymore.feature.vip.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * The selected state uses this colour for the border and text, and at 8% alpha for the fill.
 */
private val TrafficBlue = Color(0xFF0A5D80)

// Selectable traffic package cell: tinted background and blue border when selected,
// with a centred title and subtitle.
@Composable
private fun TrafficPackageCell(title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    // One shape instance feeds both clip and border, keeping the outline on the clipped corners.
    val shape = ContinuousRoundedCornerShape(8.dp)
    // Clip comes before background and clickable so the fill and the press ripple both stay inside
    // the rounded corners. Padding comes last so the whole cell stays tappable. A border only
    // draws, so switching its width between 0 and 1.5 dp never shifts the text.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(if (selected) TrafficBlue.copy(alpha = 0.08f) else AppTheme.colors.fill.fill2)
                .border(width = if (selected) 1.5.dp else 0.dp, color = if (selected) TrafficBlue else Color.Transparent, shape = shape)
                .clickable(onClick = onClick)
                .padding(vertical = AppSpacing.inset),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(
            title,
            style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            color = if (selected) TrafficBlue else AppTheme.colors.text.primary,
            textAlign = TextAlign.Center,
        )
        AppText(
            subtitle,
            style = AppTheme.typography.bodySmall,
            color = if (selected) TrafficBlue else AppTheme.colors.text.secondary,
            textAlign = TextAlign.Center,
        )
    }
}
