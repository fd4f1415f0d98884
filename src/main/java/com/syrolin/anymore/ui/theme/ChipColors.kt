package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

/** 语义 Chip 配色 */
data class ChipColors(
    val checkin: Color,
    val member: Color
)
