/*
 * Groups corner radius sizes. none and full have defaults, and pill reuses lg.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class AppRadiusTokens(
    val xs: Dp,
    val sm: Dp,
    val md: Dp,
    val lg: Dp,
    val xl: Dp,
    val xxl: Dp,
    val none: Dp = 0.dp,
    val full: Dp = 980.dp,
) {
    val pill: Dp get() = lg
}
