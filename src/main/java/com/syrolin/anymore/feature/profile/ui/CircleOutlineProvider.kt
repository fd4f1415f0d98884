/*
 * Supplies a circular outline centred in the view, so a view that clips to its outline is cut to
 * the largest circle that fits its bounds.
 */
package com.syrolin.anymore.feature.profile.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆形裁剪 Outline 提供器 —— 用法:
 *   avatarView.outlineProvider = CircleOutlineProvider
 *   avatarView.clipToOutline = true
 */
internal object CircleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(
        view: View,
        outline: Outline,
    ) {
        val size = minOf(view.width, view.height)
        // A zero or negative size gets an empty outline rather than a degenerate oval.
        if (size <= 0) {
            outline.setEmpty()
            return
        }
        // Centres the circle on the longer side: a 200x100 view gives size 100, left 50 and top 0.
        val left = (view.width - size) / 2
        val top = (view.height - size) / 2
        outline.setOval(left, top, left + size, top + size)
    }
}
