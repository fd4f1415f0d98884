/*
 * Bundles a color with a center point and a radius factor.
 */
package com.syrolin.anymore.ui.modifier

import androidx.compose.ui.graphics.Color

internal data class AuroraSpec(
    val color: Color,
    val centerX: Float,
    val centerY: Float,
    val radiusFactor: Float,
)
