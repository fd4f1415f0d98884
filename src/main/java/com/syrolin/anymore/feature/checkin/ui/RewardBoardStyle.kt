/*
 * Bundles the background brush with the border and shadow colors that together style a reward
 * board.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal data class RewardBoardStyle(
    val background: Brush,
    val borderColor: Color,
    val shadowColor: Color,
)
