/*
 * Card containers. AppCard is a top-start Column whose whole look comes from the appCardStyle
 * modifier at shadow level 1. AppSelectableCard is a centered Box that swaps its background and
 * border on selection and handles taps. Both default to theme values, so callers often pass only
 * content.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.syrolin.anymore.ui.modifier.appCardStyle
import com.syrolin.anymore.ui.theme.AppShadowLevel
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.syrolin.anymore.lib.ui.interaction.uiClickable
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape

/**
 * A null radius is passed to appCardStyle unchanged, so the default corner is decided there.
 * containerColor becomes its backgroundColor.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colors.screen.card,
    contentPadding: Dp = AppSpacing.base,
    radius: Dp? = null,
    useGlass: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The caller's modifier is extended rather than replaced, so its size and placement apply
    // before the card styling.
    Column(
        modifier = modifier.appCardStyle(
            contentPadding = contentPadding,
            radius = radius,
            shadow = AppShadowLevel.Level1,
            useGlass = useGlass,
            backgroundColor = containerColor,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}

/** A card that can be picked: a selected one has the accent border and tint; pressing calls [onClick]. */
@Composable
fun AppSelectableCard(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val colors = AppTheme.colors
    val shape = ContinuousRoundedCornerShape(AppTheme.radius.md)
    // Clip first keeps the later drawing inside the shape, and the border follows the same shape.
    // A selected card gets an accent border at 35% alpha. Padding after uiClickable leaves the
    // padded area tappable too.
    Box(
        modifier = modifier
            .clip(shape)
            .background(if (selected) colors.nav.activeBackground else colors.screen.card, shape)
            .border(1.dp, if (selected) colors.text.accent.copy(alpha = 0.35f) else colors.border.default, shape)
            .uiClickable(onClick = onClick)
            .padding(horizontal = AppSpacing.md, vertical = AppSpacing.sm),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}
