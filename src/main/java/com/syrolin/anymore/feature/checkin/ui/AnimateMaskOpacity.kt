/*
 * Suspends until the receiver reaches 1 over 200 ms, with no delay and tween's default easing.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun Animatable<Float, AnimationVector1D>.animateMaskOpacity() {
    animateTo(1f, tween(200))
}
