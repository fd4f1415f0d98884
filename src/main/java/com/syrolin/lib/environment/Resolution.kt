package com.syrolin.lib.environment

/**
 * A screen size in pixels.
 */
data class Resolution(val width: Int, val height: Int)
