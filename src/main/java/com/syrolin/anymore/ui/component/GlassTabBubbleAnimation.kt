/*
 * Moves a tab highlight bubble by driving its left edge and width from two springs, one step per
 * frame. It writes straight into caller-owned float states. The left edge's velocity is saved
 * after each frame, so a later call that interrupts this one keeps the bubble's momentum.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.withFrameNanos

internal suspend fun animateGlassTabBubble(
    targetLeft: Float,
    targetWidth: Float,
    bubbleLeft: MutableFloatState,
    bubbleWidth: MutableFloatState,
    bubbleVelocity: MutableFloatState,
) {
    // NaN means the bubble has not been placed yet, so jump straight to the target
    if (bubbleLeft.floatValue.isNaN()) {
        bubbleLeft.floatValue = targetLeft
        bubbleWidth.floatValue = targetWidth
        return
    }
    val spec = spring<Float>(
        dampingRatio = 0.65f,
        stiffness = 380f,
    )
    // Starts from the saved velocity, so a bubble still moving when retargeted curves smoothly
    // instead of stopping dead.
    val animationLeft = TargetBasedAnimation(
        animationSpec = spec,
        typeConverter = Float.VectorConverter,
        initialValue = bubbleLeft.floatValue,
        targetValue = targetLeft,
        initialVelocity = bubbleVelocity.floatValue,
    )
    // Width gets no saved velocity and always starts from rest.
    val animationWidth = TargetBasedAnimation(
        animationSpec = spec,
        typeConverter = Float.VectorConverter,
        initialValue = bubbleWidth.floatValue,
        targetValue = targetWidth,
        initialVelocity = 0f,
    )
    // The first frame only sets the time base, so play time measures elapsed frame time from then
    // on.
    val startNs = withFrameNanos { it }
    var playTimeNs = 0L
    while (true) {
        val nowNs = withFrameNanos { it }
        playTimeNs = nowNs - startNs
        bubbleLeft.floatValue = animationLeft.getValueFromNanos(playTimeNs)
        bubbleWidth.floatValue = animationWidth.getValueFromNanos(playTimeNs)
        bubbleVelocity.floatValue =
            (animationLeft.getVelocityVectorFromNanos(playTimeNs) as AnimationVector1D).value
        val leftFinished = animationLeft.isFinishedFromNanos(playTimeNs)
        val widthFinished = animationWidth.isFinishedFromNanos(playTimeNs)
        // Runs until both springs settle. Cancelling the coroutine stops it at the next frame wait
        // and leaves the last written values in place.
        if (leftFinished && widthFinished) break
    }
}
