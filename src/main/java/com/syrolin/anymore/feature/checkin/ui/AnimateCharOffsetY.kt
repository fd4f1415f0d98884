/*
 * Animates the char's vertical offset to 0f, suspending through an 80 ms delay and a 550 ms
 * PopEasing tween.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateCharOffsetY(charOffsetY: Animatable<Float, AnimationVector1D>) {
    charOffsetY.animateTo(0f, tween(550, delayMillis = 80, easing = PopEasing))
}
