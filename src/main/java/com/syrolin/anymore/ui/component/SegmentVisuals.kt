package com.syrolin.anymore.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The look of one AppSegmentedControl style; internal, built and read by AppSegmentedControl only.
 */
internal data class SegmentVisuals(
    val trackColor: Color,
    val trackPadding: Dp,
    val trackRadius: Dp,
    val segmentRadius: Dp,
    val selectedBackground: Color,
)
