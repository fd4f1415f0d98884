/*
 * Defines shadow presets and resolves each one into a color, radius and vertical offset for the
 * current theme. resolve is composable because it reads AppTheme's colors, dark flag and skin, so
 * its result follows those values. The color branches are checked in order: the Soft skin first,
 * then dark, then the default.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

enum class AppShadowLevel {
    Level1,
    Level2,
    Level3,
    GlowCyan,
    GlowFocus,
}

@Composable
fun AppShadowLevel.resolve(): AppShadowSpecResolved {
    val colors = AppTheme.colors
    val dark = AppTheme.isDark
    val soft = AppTheme.skin == AppDesignSkin.Soft
    return when (this) {
        // Level1 is the only level that falls back to a fixed neutral tone; the others tint with
        // accent blue or cyan.
        AppShadowLevel.Level1 -> {
            val neutral = Color(0xFF101828).copy(alpha = 0.04f)
            AppShadowSpecResolved(
                color = when {
                    soft && dark -> Color(0xFF1C2434).copy(alpha = 0.18f)
                    soft -> Color(0xFF1C2434).copy(alpha = 0.04f)
                    dark -> colors.accent.blue.copy(alpha = 0.28f)
                    else -> neutral
                },
                radius = if (soft) 10.dp else 20.dp,
                offsetY = if (soft) 4.dp else 8.dp,
            )
        }
        // The Soft skin uses smaller radii and offsets here, 20 dp and 8 dp instead of 24 dp and
        // 10 dp.
        AppShadowLevel.Level2 -> AppShadowSpecResolved(
            color = when {
                soft -> colors.accent.blue.copy(alpha = if (dark) 0.28f else 0.08f)
                dark -> colors.accent.cyan.copy(alpha = 0.45f)
                else -> colors.accent.blue.copy(alpha = 0.18f)
            },
            radius = if (soft) 20.dp else 24.dp,
            offsetY = if (soft) 8.dp else 10.dp,
        )
        // Level3 keeps a 32 dp radius on every skin; only its offset shrinks under Soft.
        AppShadowLevel.Level3 -> AppShadowSpecResolved(
            color = when {
                soft -> colors.accent.blue.copy(alpha = if (dark) 0.34f else 0.12f)
                dark -> colors.accent.cyan.copy(alpha = 0.50f)
                else -> colors.accent.blue.copy(alpha = 0.30f)
            },
            radius = 32.dp,
            offsetY = if (soft) 12.dp else 16.dp,
        )
        // The glows have no vertical offset. Under Soft, the cyan glow's radius grows from 12 dp
        // to 16 dp.
        AppShadowLevel.GlowCyan -> AppShadowSpecResolved(
            color = when {
                soft -> colors.accent.cyan.copy(alpha = if (dark) 0.55f else 0.45f)
                dark -> colors.accent.cyan.copy(alpha = 0.80f)
                else -> colors.accent.cyan.copy(alpha = 0.45f)
            },
            radius = if (soft) 16.dp else 12.dp,
            offsetY = 0.dp,
        )
        // GlowFocus has zero radius and zero offset, so it differs from the others only by color.
        // Under Soft it switches from cyan to blue.
        AppShadowLevel.GlowFocus -> AppShadowSpecResolved(
            color = when {
                soft -> colors.accent.blue.copy(alpha = if (dark) 0.45f else 0.35f)
                dark -> colors.accent.cyan.copy(alpha = 0.45f)
                else -> colors.accent.cyan.copy(alpha = 0.35f)
            },
            radius = 0.dp,
            offsetY = 0.dp,
        )
    }
}
