/*
 * Corner radius steps of 0, 2, 4 and 8.dp; AppComponentTokens uses small for inputs and medium for
 * modals.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppCornerRadius {
    val none: Dp = 0.dp
    val small: Dp = 2.dp
    val medium: Dp = 4.dp
    val large: Dp = 8.dp
}
