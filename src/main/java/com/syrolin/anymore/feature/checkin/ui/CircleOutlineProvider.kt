/*
 * Clips a View to the largest circle that fits inside it, using the shorter side as the diameter.
 */
package com.syrolin.anymore.feature.checkin.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 直接在 View 上裁成居中的真实圆；尺寸为 0 时轮廓为空。
 */
internal object CircleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val d = minOf(view.width, view.height)
        if (d <= 0) {
            outline.setEmpty()
            return
        }
        // Example: a 100×60 view gives d 60, l 20 and t 0, so the oval spans (20,0) to (80,60).
        val l = (view.width - d) / 2
        val t = (view.height - d) / 2
        outline.setOval(l, t, l + d, t + d)
    }
}
