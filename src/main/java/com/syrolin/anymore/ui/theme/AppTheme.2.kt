package com.syrolin.anymore.ui.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * Null by default, so code outside AppTheme(controller) gets no controller and must handle its
 * absence.
 */
val LocalAppThemeController = staticCompositionLocalOf<AppThemeController?> { null }

val LocalAppColorScheme = staticCompositionLocalOf { appColorSchemeLight() }

val LocalAppLayout = staticCompositionLocalOf { appLayoutFor(AppWindowSize.Compact) }

val LocalAppIsDark = staticCompositionLocalOf { false }

val LocalAppDesignSkin = staticCompositionLocalOf { AppDesignSkin.Soft }

/**
 * Uses compositionLocalOf, unlike the static locals above, so a width change recomposes only the
 * readers of this value, not the whole subtree.
 */
val LocalAppWindowWidth = compositionLocalOf { 0.dp }

val LocalAppLayoutWidthClass = compositionLocalOf { AppLayoutWidthClass.Regular }

@Composable
fun rememberAppLayoutWidthClass(): AppLayoutWidthClass =
    LocalAppLayoutWidthClass.current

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
  // AppThemeControllerImpl is read through observeMode and observeSkin; any other controller is
  // read through its mode and skin properties.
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
  val isDark =
    when (mode) {
      AppThemeMode.System -> isSystemInDarkTheme()
      AppThemeMode.Light -> false
      AppThemeMode.Dark -> true
    }

  val appColorScheme = appColorScheme(skin, isDark)

  BoxWithConstraints {
    // An explicit windowSize overrides the measured width here, but widthClass below always comes
    // from maxWidth, so the two can disagree.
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
