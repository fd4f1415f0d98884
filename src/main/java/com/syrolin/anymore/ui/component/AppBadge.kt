/*
 * Badge pills and badge placement: AppBadge shows uppercased text on a holo gradient or a flat
 * color, AppCountBadge shows a capped count, and AppBadgedBox lays any badge over another
 * composable. Each pill is a single AppText whose modifier chain clips, fills and pads it with the
 * theme's continuous rounded shape.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppGradient
import com.syrolin.anymore.ui.theme.AppSpacing
import com.syrolin.anymore.ui.theme.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * When useHolo is true, the gradient and onLuminous text are used and color is ignored; otherwise
 * color, or the accent text color if it is null, fills the pill behind white text.
 */
@Composable
fun AppBadge(
    text: String,
    modifier: Modifier = Modifier,
    useHolo: Boolean = true,
    color: Color? = null,
) {
    val colors = AppTheme.colors
    val typography = AppTheme.typography
    val radius = AppTheme.radius
    val badgeColor = color ?: colors.text.accent
    val textColor = if (useHolo) colors.text.onLuminous else Color.White

    val modifierWithColor = if (useHolo)
        Modifier.background(
            AppGradient.primary,
            ContinuousRoundedCornerShape(radius.sm)
        )
    else Modifier.background(badgeColor, ContinuousRoundedCornerShape(radius.sm))

    // Callers pass normal case, so "new" shows as "NEW".
    val uppercaseText = text.uppercase()
    val textStyle = if (useHolo) typography.holoLabel else typography.labelMedium

    // Clip comes before the background so the fill stays inside the rounded shape, and padding
    // comes last so it sits inside the fill.
    AppText(
        text = uppercaseText,
        modifier = modifier
            .clip(ContinuousRoundedCornerShape(radius.sm))
            .then(modifierWithColor)
            .padding(
                horizontal = AppSpacing.xs,
                vertical = AppSpacing.xxs,
            ),
        style = textStyle,
        color = textColor,
    )
}

/**
 * Red pill with a count, the same look as the tab row's badge: nothing for zero or less, and
 * "99+" above 99.
 */
@Composable
fun AppCountBadge(count: Int, modifier: Modifier = Modifier) {
    if (count <= 0) return
    val colors = AppTheme.colors
    AppText(
        text = if (count > 99) "99+" else count.toString(),
        modifier = modifier
            .clip(ContinuousRoundedCornerShape(AppTheme.radius.full))
            .background(colors.fill.error)
            .padding(horizontal = AppSpacing.xs + 1.dp, vertical = 1.dp),
        style = AppTheme.typography.caption.copy(fontWeight = FontWeight.Medium),
        color = colors.text.onPrimary,
    )
}

/** Draws [badge] over the top end corner of [content]. */
@Composable
fun AppBadgedBox(
    badge: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        content()
        // The offset moves the badge 8dp right and 6dp up, past the content's corner. The outer
        // Box does not clip, so the badge overflows its bounds.
        Box(Modifier.align(Alignment.TopEnd).offset(x = 8.dp, y = (-6).dp)) { badge() }
    }
}
