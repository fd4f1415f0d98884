/*
 * Carries a shadow already reduced to one color, a blur radius and a vertical offset only.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class AppShadowSpecResolved(
    val color: Color,
    val radius: Dp,
    val offsetY: Dp,
)
