/*
 * Pairs a navigation accent color with an active-background color as one value.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

data class NavColors(
    val accent: Color,
    val activeBackground: Color,
)
