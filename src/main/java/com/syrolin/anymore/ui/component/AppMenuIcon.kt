/*
 * Draws drawable resources as small decorative icons, with no content description, recolored
 * through a tint color filter. The leading menu icon centers a 15dp white glyph in a 29dp tile
 * that is clipped to continuous rounded corners and filled with the style's tint. The sidebar
 * glyph takes its tint from its selection state. The generic helper takes both tint and size from
 * the caller.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppMenuIconStyle
import com.syrolin.anymore.ui.theme.AppTheme

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun AppMenuIconLeading(
    iconRes: DrawableResource,
    style: AppMenuIconStyle,
    modifier: Modifier = Modifier,
) {
    // Clipping comes before the background so the fill stays inside the rounded shape; the other
    // order would paint square corners.
    Box(
        modifier = modifier
            .size(29.dp)
            .clip(ContinuousRoundedCornerShape(7.dp))
            .background(style.tint),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}

@Composable
fun AppSidebarGlyphIcon(
    iconRes: DrawableResource,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val colors = AppTheme.colors
    // Unselected glyphs do not get a separate theme color; they reuse the primary text color
    // dimmed to 82% alpha.
    val tint = if (selected) colors.nav.accent else colors.text.primary.copy(alpha = 0.82f)
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.size(16.dp),
        colorFilter = ColorFilter.tint(tint),
    )
}

@Composable
fun AppTintedIcon(
    icon: DrawableResource,
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.text.secondary,
    size: Dp = 16.dp,
) {
    // A size set in the caller's modifier comes earlier in the chain, so it takes precedence over
    // the size parameter.
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier.size(size),
        colorFilter = ColorFilter.tint(tint),
    )
}
