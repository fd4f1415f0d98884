/*
 * Float z-index constants for overlays, where a higher value stacks above a lower one.
 */
package com.syrolin.anymore.ui.theme

/**
 * AnyMore Z-Index / Overlay Tokens
 */
object AppZIndex {
    const val base = 0f
    const val affix = 999f
    const val popup = 1000f
    const val modal = 1001f
    const val drawer = 1001f
    const val imagePreview = 1001f
    const val notification = 1003f
    const val message = 1003f
}
