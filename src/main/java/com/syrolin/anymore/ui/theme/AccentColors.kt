package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

/** Additional accent colors of a color scheme. */
data class AccentColors(
    val blue: Color,
    val cyan: Color,
    val pink: Color,
)
