/*
 * Renders a small text label whose text, fill and border colours animate between a selected look,
 * tinted from the given or theme accent colour, and a neutral look. The chip gets a hover
 * highlight and click handling only when onClick is given.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.modifier.appHoverHighlight
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppDuration
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun AppChip(
    text: String,
    modifier: Modifier = Modifier,
    color: Color? = null,
    isSelected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val radius = AppTheme.radius
    // A null color falls back to the theme's accent text colour, so the selected state always has
    // a tint.
    val accent = color ?: colors.text.accent
    val shape = ContinuousRoundedCornerShape(radius.sm)
    // One shared spec drives all three colour animations, so the foreground, background and border
    // change in step.
    val motion = AppMotion.standard<Color>(AppDuration.sm)

    val foreground by animateColorAsState(
        targetValue = if (isSelected) accent else colors.text.secondary,
        animationSpec = motion,
        label = "chipForeground",
    )
    // When selected, the fill is the accent at 0.12 alpha, so an opaque accent becomes a faint
    // tint behind the text.
    val background by animateColorAsState(
        targetValue = if (isSelected) accent.copy(alpha = 0.12f) else colors.fill.fill2,
        animationSpec = motion,
        label = "chipBackground",
    )
    val border by animateColorAsState(
        targetValue = if (isSelected) accent.copy(alpha = 0.4f) else colors.border.default,
        animationSpec = motion,
        label = "chipBorder",
    )

    // The chain clips before the background and hover highlight, so both stay inside the rounded
    // shape. Padding comes last, so it sits inside the bordered, clickable area.
    AppText(
        text = text,
        modifier = modifier
            .clip(shape)
            .background(background, shape)
            .border(1.dp, border, shape)
            .then(
                if (onClick != null) {
                    Modifier.appHoverHighlight(shape, colors.fill.fill3)
                        .uiClickable(onClick = onClick)
                } else {
                    Modifier
                },
            )
            .padding(horizontal = AppSpacing.sm, vertical = AppSpacing.xxs),
        style = if (isSelected) typography.labelMedium else typography.caption,
        color = foreground,
    )
}
