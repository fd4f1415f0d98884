/*
 * Draws a full-width rounded card with a translucent fill and a faint outline, optionally headed
 * by a semibold title above caller-supplied content.
 */
package com.syrolin.anymore.feature.profile.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.component.AppText
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme

/**
 * Marked composable because the corner radius is read from the theme. It is public, so other
 * profile components can reuse the same card outline.
 */
@Composable
fun profileCardShape(): Shape = ContinuousRoundedCornerShape(
    size = AppTheme.radius.sm,
)

@Composable
fun ProfileBannerCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val colors = AppTheme.colors
    // The same shape is used for both clipping and border so that the outline follows the clipped
    // corners exactly.
    val shape = profileCardShape()

    // The order of modifiers matters: clipping before the background keeps the fill inside the
    // corners, and padding comes last so it insets content within the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(colors.screen.card.copy(alpha = 0.72f))
            .border(1.dp, colors.border.default.copy(alpha = 0.06f), shape)
            .padding(AppSpacing.base),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null title skips the heading and its bottom gap.
        if (title != null) {
            AppText(
                text = title,
                modifier = Modifier.padding(bottom = AppSpacing.md),
                style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
            )
        }
        // The content runs in ColumnScope, stacking below the title and aligned to the start.
        content()
    }
}
