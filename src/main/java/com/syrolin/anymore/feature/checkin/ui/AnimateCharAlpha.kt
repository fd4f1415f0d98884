/*
 * Fades the char alpha to 1f, suspending through the 80 ms delay and 550 ms tween, about 630 ms
 * total.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateCharAlpha(charAlpha: Animatable<Float, AnimationVector1D>) {
    charAlpha.animateTo(1f, tween(550, delayMillis = 80, easing = PopEasing))
}
