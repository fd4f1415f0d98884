/*
 * Fixed border widths in dp, ordered from none to extraHeavy.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.dp

object AppBorder {
    val none = 0.dp
    val hairline = 1.dp
    val medium = 2.dp
    val thick = 3.dp
    val heavy = 4.dp
    val extraHeavy = 5.dp
}
