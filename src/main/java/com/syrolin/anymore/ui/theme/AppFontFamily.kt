/*
 * Supplies an optional app font family through a composition local and lets text styles pick it
 * up.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

val LocalAppFontFamily = staticCompositionLocalOf<FontFamily?> { null }

/**
 * An explicit fontFamily on the style always wins; with the default null local, the style comes
 * back unchanged.
 */
@Composable
fun TextStyle.withAppFontFamily(): TextStyle {
    if (fontFamily != null) return this
    val appFont = LocalAppFontFamily.current ?: return this
    return copy(fontFamily = appFont)
}

expect fun platformAppFontFamily(): FontFamily?
