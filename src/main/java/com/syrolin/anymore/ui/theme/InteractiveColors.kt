/*
 * Holds the primary interactive color with its hover, pressed and disabled variants.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

data class InteractiveColors(
    val primary: Color,
    val primaryHover: Color,
    val primaryPressed: Color,
    val primaryDisabled: Color,
)
