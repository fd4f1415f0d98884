/*
 * Bundles primary and secondary colors, each with its matching on-color, plus an accent, as one
 * immutable value.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class ThemeColors(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val onSecondary: Color,
    val accent: Color,
)
