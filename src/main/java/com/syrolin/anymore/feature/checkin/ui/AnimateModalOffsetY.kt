/*
 * Slides the modal's vertical offset to 0f with a 420 ms PopEasing tween and no delay, suspending
 * until it finishes.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateModalOffsetY(modalOffsetY: Animatable<Float, AnimationVector1D>) {
    modalOffsetY.animateTo(0f, tween(420, easing = PopEasing))
}
