/*
 * A step scale where each sN is N × 4.dp, such as s14 = 56.dp, plus named control heights.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AppControlSize {
    val none: Dp = 0.dp
    val s1: Dp = 4.dp
    val s2: Dp = 8.dp
    val s3: Dp = 12.dp
    val s4: Dp = 16.dp
    val s5: Dp = 20.dp
    val s6: Dp = 24.dp
    val s7: Dp = 28.dp
    val s8: Dp = 32.dp
    val s9: Dp = 36.dp
    val s10: Dp = 40.dp
    val s11: Dp = 44.dp
    val s12: Dp = 48.dp
    val s14: Dp = 56.dp
    val s16: Dp = 64.dp
    val s20: Dp = 80.dp
    val s24: Dp = 96.dp
    val s30: Dp = 120.dp

    /**
     * Getters alias s6 to s9, so mini through large are 24, 28, 32 and 36.dp and follow any change
     * to those steps.
     */
    val mini: Dp get() = s6
    val small: Dp get() = s7
    val medium: Dp get() = s8
    val large: Dp get() = s9
}
