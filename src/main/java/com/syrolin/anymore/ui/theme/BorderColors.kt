/*
 * Immutable holder for five named border and divider colors.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

data class BorderColors(
    val default: Color,
    val subtle: Color,
    val strong: Color,
    val focus: Color,
    val divider: Color
)
