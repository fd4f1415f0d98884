/*
 * Default profile window size and a key builder: username "u1" yields "profile-u1".
 */
package com.syrolin.lib.window

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 主页窗口默认尺寸 + key 工厂。
 */
object DesktopProfileWindowMetrics {
    val Width: Dp = 1100.dp
    val Height: Dp = 720.dp

    fun profileKey(username: String): String = "profile-$username"
}
