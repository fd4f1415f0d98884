package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.ui.graphics.Color

/**
 * 签到界面使用的颜色集合。
 */
internal data class CheckInColors(
    val accent: Color,
    val accentDeep: Color,
    val success: Color,
    val successDeep: Color,
    val successText: Color,
    val muted: Color,
    val mutedTag: Color,
    val rewardGold: Color,
    val onLuminous: Color,
)
