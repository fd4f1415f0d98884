/*
 * Builds the app's linear-gradient brushes, each running diagonally from the origin to (500, 500)
 * pixels, mostly from colors in the passed scheme. The primary, hero and heroWash getters read the
 * current theme colors and skin and hand them to either a Soft builder or a holo builder. The vip
 * and walletBalance builders use fixed colors and take no scheme.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * AppGradient — 品牌渐变。
 * primary / hero / heroWash 随 [AppDesignSkin] 分派：Soft 皮肤用柔彩渐变，其余用 holo 系。
 */
object AppGradient {

    /** 主品牌渐变：蓝 → 青 → 粉 */
    fun holo(colors: AppColorScheme): Brush = Brush.linearGradient(
        colors = listOf(colors.accent.blue, colors.accent.cyan, colors.accent.pink),
        start = Offset.Zero,
        end = Offset(500f, 500f),
    )

    /** 柔和版 */
    fun holoSoft(colors: AppColorScheme): Brush = Brush.linearGradient(
        colors = listOf(
            colors.accent.blue.copy(alpha = 0.18f),
            colors.accent.cyan.copy(alpha = 0.14f),
            colors.accent.pink.copy(alpha = 0.18f),
        ),
        start = Offset.Zero,
        end = Offset(500f, 500f),
    )

    /** Soft 主色渐变 */
    fun softPrimary(colors: AppColorScheme): Brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFF6FBFFF),
            colors.interactive.primary,
            Color(0xFF78DFFF),
        ),
        start = Offset.Zero,
        end = Offset(500f, 500f),
    )

    /** Soft 页面 hero 渐变 */
    fun softHero(colors: AppColorScheme): Brush = Brush.linearGradient(
        colors = listOf(
            Color(0xFFF8D9FF),
            Color(0xFFDDF1FF),
            Color(0xFFEAFBFF),
        ),
        start = Offset.Zero,
        end = Offset(500f, 500f),
    )

    /** Soft 背景晕染：粉 → 蓝，透明到页面色 */
    fun softHeroWash(colors: AppColorScheme): Brush = Brush.linearGradient(
        colors = listOf(
            colors.accent.pink.copy(alpha = 0.16f),
            colors.accent.blue.copy(alpha = 0.12f),
            colors.screen.page.copy(alpha = 0f),
        ),
        start = Offset.Zero,
        end = Offset(500f, 500f),
    )

    /** VIP 金色渐变 —— 独立于 holo，不参与皮肤轮换 */
    fun vip(): Brush = Brush.linearGradient(
        colors = listOf(Color(0xFFFFB769), Color(0xFFFF9A57)),
        start = Offset.Zero,
        end = Offset(500f, 500f),
    )

    /** Wallet 余额卡渐变 —— 橙色 */
    fun walletBalance(): Brush = Brush.linearGradient(
        colors = listOf(Color(0xFFF97316), Color(0xFFEA580C)),
        start = Offset.Zero,
        end = Offset(500f, 500f),
    )

    /** 成功 / 动力绿 */
    fun success(colors: AppColorScheme): Brush = Brush.linearGradient(
        colors = listOf(Color(0xFF65E6AE), colors.fill.success),
        start = Offset.Zero,
        end = Offset(500f, 500f),
    )

    /** 危险 / 错误 */
    fun danger(colors: AppColorScheme): Brush = Brush.linearGradient(
        colors = listOf(Color(0xFFFF8A95), colors.fill.error),
        start = Offset.Zero,
        end = Offset(500f, 500f),
    )

    /** 接随皮肤的品牌主渐变 */
    val primary: Brush
        @Composable
        @ReadOnlyComposable
        get() {
            val colors = AppTheme.colors
            // Every skin other than Soft gets the full-opacity holo brush. For example, the Soft
            // skin gets softPrimary, whose middle stop is colors.interactive.primary.
            return if (AppTheme.skin == AppDesignSkin.Soft) softPrimary(colors) else holo(colors)
        }

    /** 接随皮肤的页面 hero 渐变 */
    val hero: Brush
        @Composable
        @ReadOnlyComposable
        get() {
            val colors = AppTheme.colors
            // Skins other than Soft get holoSoft, the same low-alpha brush that heroWash falls
            // back to, so hero and heroWash match on those skins.
            return if (AppTheme.skin == AppDesignSkin.Soft) softHero(colors) else holoSoft(colors)
        }

    /** 接随皮肤的背景晕染 */
    val heroWash: Brush
        @Composable
        @ReadOnlyComposable
        get() {
            val colors = AppTheme.colors
            // On Soft, the last stop is the page color at zero alpha, so the wash fades into the
            // page instead of ending in a hard edge.
            return if (AppTheme.skin == AppDesignSkin.Soft) softHeroWash(colors) else holoSoft(colors)
        }
}
