/*
 * Shared easing curves, mostly cubic Béziers, in a base set, a ds-prefixed set and a Material
 * alias.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

object AppEasing {
    val linear: Easing = LinearEasing

    /**
     * The arguments are the control points x1, y1, x2, y2, and the curve runs from (0,0) to (1,1).
     */
    val standard: Easing = CubicBezierEasing(0.34f, 0.69f, 0.10f, 1.0f)
    /**
     * Because y1 is above 1, the curve passes the target and then settles back, like dsOvershoot
     * with 1.56.
     */
    val overshoot: Easing = CubicBezierEasing(0.30f, 1.30f, 0.30f, 1.0f)
    val decelerate: Easing = CubicBezierEasing(0.40f, 0.80f, 0.74f, 1.0f)
    val accelerate: Easing = CubicBezierEasing(0.26f, 0.0f, 0.60f, 0.20f)

    val dsStandard: Easing = CubicBezierEasing(0.22f, 1.0f, 0.36f, 1.0f)
    val dsEmphasized: Easing = CubicBezierEasing(0.20f, 0.0f, 0.0f, 1.0f)
    val dsDecelerate: Easing = CubicBezierEasing(0.0f, 0.0f, 0.20f, 1.0f)
    val dsAccelerate: Easing = CubicBezierEasing(0.40f, 0.0f, 1.0f, 1.0f)
    val dsOvershoot: Easing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.0f)

    val materialStandard: Easing = LinearOutSlowInEasing
}
