/*
 * Closed set of badge visuals: the parameterless FishSnack singleton, or an icon from an
 * AppUiGlyph or a DrawableResource, each paired with an AppMenuIconStyle, so a when over it is
 * exhaustive.
 */
package com.syrolin.anymore.feature.home.ui

import com.syrolin.anymore.ui.component.AppUiGlyph
import com.syrolin.anymore.ui.theme.AppMenuIconStyle
import org.jetbrains.compose.resources.DrawableResource

sealed interface HomeBadgeVisual {
    data object FishSnack : HomeBadgeVisual

    data class GlyphIcon(
        val glyph: AppUiGlyph,
        val style: AppMenuIconStyle,
    ) : HomeBadgeVisual

    data class DrawableIcon(
        val icon: DrawableResource,
        val style: AppMenuIconStyle,
    ) : HomeBadgeVisual
}
