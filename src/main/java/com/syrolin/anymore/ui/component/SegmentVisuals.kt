package com.syrolin.anymore.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * File-private, so only code in this file can construct or read it.
 */
private data class SegmentVisuals(
    val trackColor: Color,
    val trackPadding: Dp,
    val trackRadius: Dp,
    val segmentRadius: Dp,
    val selectedBackground: Color,
)
