/*
 * Holds one shadow's offsets, blur, spread and opacity as Dp and Float values.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppShadowSpec(
    val offsetX: Dp,
    val offsetY: Dp,
    val blurRadius: Dp,
    val spreadRadius: Dp = 0.dp,
    val alpha: Float = 0.10f,
) {
    /**
     * Keeps the RGB of base and replaces its alpha, so the defaults give black at 10% opacity.
     */
    fun color(base: Color = Color.Black) = base.copy(alpha = alpha)
}
