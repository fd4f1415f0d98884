/*
 * Wires theme state into Compose: composition locals carry the color scheme, layout, width class,
 * dark flag and skin. The AppTheme composables fill them, and the AppTheme object reads them back
 * during composition. The controller overload resolves mode and skin, publishes the controller,
 * then calls the mode/skin overload. That overload turns the mode into a dark flag, measures the
 * available width with BoxWithConstraints, and provides every local to the content. Spacing, shape
 * and the other static tokens are plain singletons, so reading them never depends on composition.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * App 单例主题入口：组合期读取当前皮肤/配色/布局等。
 */
object AppTheme {
    val colors: AppColorScheme
        @Composable @ReadOnlyComposable get() = LocalAppColorScheme.current

    val layout: AppLayout
        @Composable get() = LocalAppLayout.current

    val layoutWidthClass: AppLayoutWidthClass
        @Composable get() = LocalAppLayoutWidthClass.current

    val isDark: Boolean
        @Composable get() = LocalAppIsDark.current

    val skin: AppDesignSkin
        @Composable @ReadOnlyComposable get() = LocalAppDesignSkin.current

    /** 静态 token：直接返回 [AppSpacing] 对象。 */
    val spacing: AppSpacing get() = AppSpacing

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
     * Rebuilt from colors and isDark on each read, with no caching, so the result always matches
     * the current locals.
     */
    @get:Composable
    val semantic: SemanticColors
        get() = colors.toSemanticColors(isDark)

    /** 当前皮肤的圆角缩放派生；读取 [AppTheme.skin] 随皮肤切换重组。 */
    @get:Composable
    val radius: AppRadiusTokens
        get() = skin.radiusScale.toRadiusTokens()
}

/**
 * Stays null unless the controller overload of AppTheme is an ancestor, so readers must handle
 * null.
 */
val LocalAppThemeController = staticCompositionLocalOf<AppThemeController?> { null }

/**
 * These defaults are what readers get with no AppTheme above them: a light scheme, a compact
 * layout, a light flag and the Soft skin.
 */
val LocalAppColorScheme = staticCompositionLocalOf { appColorSchemeLight() }

val LocalAppLayout = staticCompositionLocalOf { appLayoutFor(AppWindowSize.Compact) }

val LocalAppIsDark = staticCompositionLocalOf { false }

val LocalAppDesignSkin = staticCompositionLocalOf { AppDesignSkin.Soft }

/**
 * Width and width class use compositionLocalOf rather than the static variant, so a width change
 * recomposes only the readers of these values.
 */
val LocalAppWindowWidth = compositionLocalOf { 0.dp }

val LocalAppLayoutWidthClass = compositionLocalOf { AppLayoutWidthClass.Regular }

@Composable
fun rememberAppLayoutWidthClass(): AppLayoutWidthClass =
    LocalAppLayoutWidthClass.current

/**
 * remember keeps the first controller for the life of this call site, so later changes to
 * initialMode or initialSkin are ignored.
 */
@Composable
fun rememberAppThemeController(
  initialMode: AppThemeMode = AppThemeMode.System,
  initialSkin: AppDesignSkin = AppDesignSkin.Soft,
): AppThemeController =
  remember { AppThemeControllerImpl(initialMode, initialSkin) }

@Composable
fun rememberAppWindowSize(): AppWindowSize =
  LocalAppLayout.current.windowSize

@Composable
fun AppTheme(
  controller: AppThemeController,
  windowSize: AppWindowSize? = null,
  content: @Composable () -> Unit,
) {
  // For the built-in implementation, state is read through the composable observers, so a change
  // to mode or skin recomposes this theme. Other implementations are read as plain properties.
  val mode =
    if (controller is AppThemeControllerImpl) controller.observeMode() else controller.mode
  val skin =
    if (controller is AppThemeControllerImpl) controller.observeSkin() else controller.skin

  CompositionLocalProvider(LocalAppThemeController provides controller) {
    AppTheme(mode = mode, skin = skin, windowSize = windowSize, content = content)
  }
}

@Composable
fun AppTheme(
  mode: AppThemeMode = AppThemeMode.System,
  skin: AppDesignSkin = AppDesignSkin.Soft,
  windowSize: AppWindowSize? = null,
  content: @Composable () -> Unit,
) {
  // Only System mode follows the device setting; Light and Dark ignore it.
  val isDark =
    when (mode) {
      AppThemeMode.System -> isSystemInDarkTheme()
      AppThemeMode.Light -> false
      AppThemeMode.Dark -> true
    }

  val appColorScheme = appColorScheme(skin, isDark)

  BoxWithConstraints {
    // An explicit windowSize overrides the size derived from measured width for the layout. The
    // width class is always taken from maxWidth.
    val appLayout = appLayoutFor(windowSize ?: appWindowSizeFor(maxWidth))
    val widthClass = appLayoutWidthClassFor(maxWidth)
    CompositionLocalProvider(
      LocalIndication provides AppIndication,
      LocalAppFontFamily provides platformAppFontFamily(),
      LocalAppWindowWidth provides maxWidth,
      LocalAppLayoutWidthClass provides widthClass,
      LocalAppColorScheme provides appColorScheme,
      LocalAppLayout provides appLayout,
      LocalAppIsDark provides isDark,
      LocalAppDesignSkin provides skin,
      content = content,
    )
  }
}
