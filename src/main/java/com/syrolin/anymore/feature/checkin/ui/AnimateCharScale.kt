/*
 * Scales the char to 1f, suspending through an 80 ms delay and a 550 ms PopEasing tween, 630 ms
 * total.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateCharScale(charScale: Animatable<Float, AnimationVector1D>) {
    charScale.animateTo(1f, tween(550, delayMillis = 80, easing = PopEasing))
}
