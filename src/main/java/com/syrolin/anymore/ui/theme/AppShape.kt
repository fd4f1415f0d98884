/*
 * Defines corner radii as a raw dp scale, then maps UI elements onto steps of it.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.unit.dp

/**
 * 圆角
 */
object AppShape {
    // 原始层
    val radiusNone = 0.dp
    val radiusXs = 2.dp
    val radiusSm = 4.dp
    val radiusMd = 8.dp
    val radiusLg = 12.dp
    val radiusXl = 16.dp
    /**
     * 9999dp is far larger than half of any normal element's height, so as a corner radius it
     * gives fully rounded ends.
     */
    val radiusFull = 9999.dp

    // 语义层
    val radiusButton = radiusMd // 8dp
    val radiusCard = radiusLg // 12dp
    val radiusDialog = radiusXl // 16dp
    val radiusInput = radiusSm // 4dp
}
