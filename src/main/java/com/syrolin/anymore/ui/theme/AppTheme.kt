package com.syrolin.anymore.ui.theme

import androidx.compose.runtime.Composable

/**
 * App 单例主题入口：组合期读取当前皮肤/配色/布局等。
 */
object AppTheme {
    /**
     * Composable getters read CompositionLocals, so readers recompose when the provided value
     * changes and cannot be read outside composition.
     */
    val colors: AppColorScheme
        @Composable get() = LocalAppColorScheme.current

    val layout: AppLayout
        @Composable get() = LocalAppLayout.current

    val layoutWidthClass: AppLayoutWidthClass
        @Composable get() = LocalAppLayoutWidthClass.current

    val isDark: Boolean
        @Composable get() = LocalAppIsDark.current

    val skin: AppDesignSkin
        @Composable get() = LocalAppDesignSkin.current

    /** 静态 token：直接返回 [AppSpacing] 对象。 */
    val spacing: AppSpacing get() = AppSpacing

    /**
     * Static tokens need no composition and return the same object whatever the skin or dark mode.
     */
    val fineSpacing: AppFineSpacing get() = AppFineSpacing

    val controlSize: AppControlSize get() = AppControlSize

    val border: AppBorder get() = AppBorder

    val cornerRadius: AppCornerRadius get() = AppCornerRadius

    val opacity: AppOpacity get() = AppOpacity

    val zIndex: AppZIndex get() = AppZIndex

    val elevation: AppElevation get() = AppElevation

    val motion: AppMotion get() = AppMotion

    val component: AppComponentTokens get() = AppComponentTokens

    val size: AppSize get() = AppSize

    val shape: AppShape get() = AppShape

    val typography: AppTypography get() = AppTypography

    val scanRow: AppScanRowMetrics get() = AppScanRowMetrics

    val gradient: AppGradient get() = AppGradient

    /**
     * Built anew on each read from colors and isDark, so it follows both locals.
     */
    @get:Composable
    val semantic: SemanticColors
        get() = colors.toSemanticColors(isDark)

    /** 当前皮肤的圆角缩放派生；读取 [AppTheme.skin] 随皮肤切换重组。 */
    @get:Composable
    val radius: AppRadiusTokens
        get() = skin.radiusScale.toRadiusTokens()
}
