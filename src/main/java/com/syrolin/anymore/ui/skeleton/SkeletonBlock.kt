/*
 * Supplies the placeholder bar used by the skeleton screens. SkeletonBlock paints a full-width
 * rounded bar in the theme's fill colour and then applies skeletonPulse, which animates alpha
 * without end.
 */
package com.syrolin.anymore.ui.skeleton

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.syrolin.anymore.ui.shape.ContinuousRoundedCornerShape
import com.syrolin.anymore.ui.theme.AppTheme

@Composable
fun Modifier.skeletonPulse(): Modifier {
    // Each call remembers its own infinite transition, so each block pulses on its own clock from
    // the moment it enters composition. Alpha rises from 0.45 to 0.95 over 850ms and then
    // reverses, so one round trip takes 1700ms.
    val alphaValue by rememberInfiniteTransition(label = "skeletonPulse").animateFloat(
        initialValue = 0.45f,
        targetValue = 0.95f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 850, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "skeletonAlpha"
    )
    return this.alpha(alphaValue)
}

@Composable
fun SkeletonBlock(
    modifier: Modifier = Modifier,
    height: Dp = 14.dp,
    cornerRadius: Dp? = null
) {
    val colors = AppTheme.colors
    // A null cornerRadius falls back to the theme's small radius, so callers pass a value only
    // when they want to override it.
    val radius = cornerRadius ?: AppTheme.radius.sm
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(ContinuousRoundedCornerShape(radius))
            .background(colors.fill.fill2)
            .skeletonPulse()
    )
}
