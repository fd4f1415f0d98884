package com.syrolin.anymore.feature.preview

/**
 * Android implementation returns a fixed platform label.
 */
actual fun platform(): String = "Android"
