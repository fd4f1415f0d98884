package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * 应用框架层专用色
 *
 * - 侧边栏背景/悬停/选中
 */
data class ChromeColors(
    val sidebarBackground: Color,
    val sidebarHover: Color,
    val sidebarSelected: Color
)
