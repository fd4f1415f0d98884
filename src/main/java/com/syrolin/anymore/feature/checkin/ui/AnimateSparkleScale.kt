/*
 * Scales the sparkle to 1f over 500 ms after a 180 ms delay, suspending until it finishes, about
 * 680 ms in all.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

internal suspend fun animateSparkleScale(sparkleScale: Animatable<Float, AnimationVector1D>) {
    // The 180 ms delay is longer than the 80 ms used by the char tweens.
    sparkleScale.animateTo(1f, tween(500, delayMillis = 180, easing = LinearOutSlowInEasing))
}
