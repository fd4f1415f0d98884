/*
 * Bundles the eleven color groups of one theme into a single value that appColorScheme builds,
 * marked @Immutable so Compose can treat it as stable.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.runtime.Immutable

@Immutable
data class AppColorScheme(
    val theme: ThemeColors,
    val text: TextColors,
    val screen: ScreenBackgroundColors,
    val icon: IconColors,
    val border: BorderColors,
    val fill: FillColors,
    val accent: AccentColors,
    val nav: NavColors,
    val chip: ChipColors,
    val chrome: ChromeColors,
    val interactive: InteractiveColors,
)
