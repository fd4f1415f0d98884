package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.ui.graphics.Color

/**
 * Light and dark variants are separate entries; some light roles share one value.
 */
private object CheckInRewardPalette {
    val titleLight = Color(0xFFEA580C)
    val boardLabelLight = Color(0xFFEA580C)
    val boardValueLight = Color(0xFFF97316)
    val boardLabelDark = Color(0xFFFB923C)
    val boardValueDark = Color(0xFFFDBA74)
    val trophyLabelLight = Color(0xFFD97706)
    val trophyValueLight = Color(0xFFD97706)
}
