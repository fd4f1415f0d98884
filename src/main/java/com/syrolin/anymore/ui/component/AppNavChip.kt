/*
 * Draws a pill-shaped, clickable navigation chip whose icon, label, gradient fill and border are
 * all tinted from one accent colour. One interaction source is shared by the hover and click
 * modifiers, so hover state and the press indication come from the same stream of interactions.
 * Being hovered or active drives an animated emphasis value between 0 and 1 that lifts the
 * gradient alphas, while only the active flag animates the border alpha.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.theme.AppFont
import com.syrolin.anymore.ui.theme.AppMotion
import com.syrolin.anymore.ui.theme.AppSpacing

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Pill-shaped navigation chip tinted with [accent]:
 *  - gradient background at 12% → 6% accent alpha, rising when active or hovered
 *  - 1dp border at 30% accent alpha, 50% when active
 *  - both animated with animateFloatAsState using AppMotion tokens
 */
@Composable
fun AppNavChip(
    title: String,
    iconRes: DrawableResource,
    accent: Color,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconOnly: Boolean = false,
) {
    // Remembered so the same source survives recomposition; a new source each pass would lose the
    // hover state.
    val interactionSource = remember { MutableInteractionSource() }
    // Changes only through the hover enter and exit interactions that the hoverable modifier below
    // emits into this source.
    val isHovered by interactionSource.collectIsHoveredAsState()
    // Hover and active share one target, so an active chip shows no further change when hovered.
    val emphasis by animateFloatAsState(
        targetValue = if (isActive || isHovered) 1f else 0f,
        animationSpec = AppMotion.standard(),
        label = "navChipEmphasis",
    )
    val borderAlpha by animateFloatAsState(
        targetValue = if (isActive) 0.50f else 0.30f,
        animationSpec = AppMotion.standard(),
        label = "navChipBorder",
    )
    // With emphasis 0 the stops are 0.12 and 0.06 alpha; at 1 they become 0.20 and 0.12.
    val rowBackground = Brush.linearGradient(
        colors = listOf(
            accent.copy(alpha = 0.12f + emphasis * 0.08f),
            accent.copy(alpha = 0.06f + emphasis * 0.06f),
        ),
    )

    // Clip comes before the background and clickable so both the gradient and the press indication
    // stay inside the circle shape, and padding comes last so the click area covers it.
    Row(
        modifier = modifier
            .hoverable(interactionSource)
            .clip(CircleShape)
            .background(rowBackground)
            .border(1.dp, accent.copy(alpha = borderAlpha), CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = LocalIndication.current,
                onClick = onClick,
            )
            .padding(
                horizontal = if (iconOnly) AppSpacing.sm else AppSpacing.md,
                vertical = AppSpacing.xs + 2.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(accent),
        )
        // In icon-only mode the label is dropped and the horizontal padding shrinks from md to sm.
        if (!iconOnly) {
            AppText(
                text = title,
                style = AppFont.chipLabel,
                color = accent,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
