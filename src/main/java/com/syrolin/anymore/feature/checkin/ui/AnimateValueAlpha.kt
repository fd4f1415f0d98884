/*
 * Suspends until the receiver reaches 1 over 400 ms, after a 360 ms delay, eased by
 * ValuePopEasing.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun Animatable<Float, AnimationVector1D>.animateValueAlpha() {
    animateTo(1f, tween(400, 360, ValuePopEasing))
}
