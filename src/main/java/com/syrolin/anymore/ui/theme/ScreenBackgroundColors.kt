/*
 * Holds the background colors for page, card, elevated, overlay, inverse, sunken and input
 * surfaces as one immutable value.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

data class ScreenBackgroundColors(
    /** The screen/page background. */
    val page: Color,
    val canvasDeep: Color,
    val card: Color,
    val elevated: Color,
    val overlay: Color,
    val inverse: Color,
    val sunken: Color,
    /** Input field background. */
    val input: Color,
)
