/*
 * Converts "#RRGGBB" or rgb()/rgba() text into a Compose Color and returns white for anything it
 * cannot parse.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

fun parseAppColor(value: String): Color {
    val trimmed = value.trim()
    if (trimmed.startsWith("#")) {
        val hex = trimmed.removePrefix("#")
        if (hex.length != 6) return Color.White
        // "#FF8000" gives red 255, green 128 and blue 0, fully opaque.
        val rgb = hex.toLongOrNull(16) ?: return Color.White
        return Color(
            red = ((rgb shr 16) and 0xFF).toInt(),
            green = ((rgb shr 8) and 0xFF).toInt(),
            blue = (rgb and 0xFF).toInt(),
        )
    }
    val rgbMatch = Regex("""rgba?\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*(?:,\s*([\d.]+))?\s*\)""")
        .matchEntire(trimmed)
        ?: return Color.White
    val r = rgbMatch.groupValues[1].toIntOrNull() ?: 0
    val g = rgbMatch.groupValues[2].toIntOrNull() ?: 0
    val b = rgbMatch.groupValues[3].toIntOrNull() ?: 0
    // Without an alpha group the value is 1; an alpha of 1.5 is clamped to 1.
    val a = rgbMatch.groupValues.getOrNull(4)?.toFloatOrNull() ?: 1f
    return Color(r / 255f, g / 255f, b / 255f, a.coerceIn(0f, 1f))
}
