/*
 * Suspends until the receiver reaches 1 over 420 ms, starting with no delay, eased by PopEasing.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun Animatable<Float, AnimationVector1D>.animateModalScale() {
    animateTo(1f, tween(420, easing = PopEasing))
}
