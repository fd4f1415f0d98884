package com.syrolin.anymore.feature.relations.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips a view to a centered circle using the view bounds.
 */
internal object CircleOutlineProvider : ViewOutlineProvider() {
	override fun getOutline(view: View, outline: Outline) {
		val size = minOf(view.width, view.height)
		// Before layout the width or height is 0, so the outline stays empty rather than a
		// zero-size oval.
		if (size <= 0) {
			outline.setEmpty()
			return
		}
		// Centres the square on the longer axis, e.g. 100x60 gives left 20, top 0.
		val left = (view.width - size) / 2
		val top = (view.height - size) / 2
		outline.setOval(left, top, left + size, top + size)
	}
}
