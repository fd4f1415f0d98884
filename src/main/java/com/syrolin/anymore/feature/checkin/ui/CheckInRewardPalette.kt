/*
 * Fixed light and dark colors for reward text. TitleLight equals BoardLabelLight, and both trophy
 * colors share one value.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.ui.graphics.Color

internal object CheckInRewardPalette {
    val TitleLight = Color(0xFFEA580C)
    val BoardLabelLight = Color(0xFFEA580C)
    val BoardValueLight = Color(0xFFF97316)
    val BoardLabelDark = Color(0xFFFB923C)
    val BoardValueDark = Color(0xFFFDBA74)
    val TrophyLabelLight = Color(0xFFD97706)
    val TrophyValueLight = Color(0xFFD97706)
}
