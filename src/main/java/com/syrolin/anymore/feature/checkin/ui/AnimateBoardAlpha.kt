/*
 * Suspends until the receiver reaches 1 over 450 ms, after a 220 ms delay, eased by PopEasing.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun Animatable<Float, AnimationVector1D>.animateBoardAlpha() {
    animateTo(1f, tween(450, 220, PopEasing))
}
