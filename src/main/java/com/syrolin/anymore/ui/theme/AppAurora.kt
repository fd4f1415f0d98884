/*
 * Paints a full-screen backdrop of three stacked radial gradients whose tints and positions depend
 * on the active skin. AppAuroraBackground reads colors and skin from AppTheme, measures the
 * available width in pixels, and hands it to AuroraRadial. AuroraRadial turns the fractional
 * center and radius values into pixel geometry. Each layer fades from a translucent accent to
 * transparent, so later layers blend over earlier ones.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity

/** Full-screen background layered with gradients based on the current skin. */
@Composable
fun AppAuroraBackground(modifier: Modifier = Modifier) {
    val colors = AppTheme.colors
    val skin = AppTheme.skin

    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        // Width in pixels is the only scale: both center coordinates and the radius multiply it,
        // so vertical placement follows width rather than height.
        val w = with(LocalDensity.current) { maxWidth.toPx() }
        when (skin) {
            // Soft uses stronger alphas (0.14, 0.12, 0.08) than Holo (0.1, 0.08, 0.06) and puts
            // pink rather than blue at the top left.
            AppDesignSkin.Soft -> {
                AuroraRadial(
                    colors = listOf(colors.accent.pink.copy(alpha = 0.14f), Color.Transparent),
                    centerX = 0.12f,
                    centerY = 0f,
                    radiusFactor = 0.55f,
                    widthPx = w,
                )
                AuroraRadial(
                    colors = listOf(colors.accent.blue.copy(alpha = 0.12f), Color.Transparent),
                    centerX = 0.88f,
                    centerY = 0.06f,
                    radiusFactor = 0.48f,
                    widthPx = w,
                )
                // A centerY of 1f sits one width below the top, not at the bottom edge; at 400 px
                // wide the center is (200, 400) with radius 260.
                AuroraRadial(
                    colors = listOf(colors.accent.cyan.copy(alpha = 0.08f), Color.Transparent),
                    centerX = 0.5f,
                    centerY = 1f,
                    radiusFactor = 0.65f,
                    widthPx = w,
                )
            }
            AppDesignSkin.Holo -> {
                AuroraRadial(
                    colors = listOf(colors.accent.blue.copy(alpha = 0.1f), Color.Transparent),
                    centerX = 0.15f,
                    centerY = 0f,
                    radiusFactor = 0.6f,
                    widthPx = w,
                )
                AuroraRadial(
                    colors = listOf(colors.accent.pink.copy(alpha = 0.08f), Color.Transparent),
                    centerX = 0.85f,
                    centerY = 0.08f,
                    radiusFactor = 0.5f,
                    widthPx = w,
                )
                AuroraRadial(
                    colors = listOf(colors.accent.cyan.copy(alpha = 0.06f), Color.Transparent),
                    centerX = 0.5f,
                    centerY = 1f,
                    radiusFactor = 0.65f,
                    widthPx = w,
                )
            }
        }
    }
}

@Composable
private fun AuroraRadial(
    colors: List<Color>,
    centerX: Float,
    centerY: Float,
    radiusFactor: Float,
    widthPx: Float,
) {
    // With widthPx 400, centerX 0.12 and radiusFactor 0.55, the center is (48, 0) and the radius
    // is 220 px; past that radius the transparent end color fills the box.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.radialGradient(
                    colors = colors,
                    center = Offset(widthPx * centerX, widthPx * centerY),
                    radius = widthPx * radiusFactor,
                ),
            ),
    )
}
