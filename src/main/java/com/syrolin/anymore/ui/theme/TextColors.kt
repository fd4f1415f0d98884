/*
 * Holds a theme's thirteen text colors as one value that Compose can compare field by field.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class TextColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val muted: Color,
    val placeholder: Color,
    val disabled: Color,
    val inverse: Color,
    val link: Color,
    val onPrimary: Color,
    val accent: Color,
    val accentStrong: Color,
    val accentPink: Color,
    val onLuminous: Color,
)
