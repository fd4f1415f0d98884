/*
 * A fixed Dp scale from 0 to 120dp with uneven steps (s10 is 32dp, s11 is 36dp), so a step number
 * does not give a size by formula.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.dp

object AppFineSpacing {
    val none = 0.dp
    val s1 = 2.dp
    val s2 = 4.dp
    val s3 = 6.dp
    val s4 = 8.dp
    val s5 = 10.dp
    val s6 = 12.dp
    val s7 = 16.dp
    val s8 = 20.dp
    val s9 = 24.dp
    val s10 = 32.dp
    val s11 = 36.dp
    val s12 = 40.dp
    val s13 = 48.dp
    val s14 = 56.dp
    val s15 = 60.dp
    val s16 = 64.dp
    val s17 = 72.dp
    val s18 = 80.dp
    val s19 = 84.dp
    val s20 = 96.dp
    val s21 = 100.dp
    val s22 = 120.dp
}
