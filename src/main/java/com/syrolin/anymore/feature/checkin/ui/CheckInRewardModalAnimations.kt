/*
 * Runs the check-in reward modal animation by driving fourteen Float Animatables at once: mask,
 * modal body, character, sparkle, board and value. Each launch is a child coroutine of the
 * receiving scope. The function therefore returns once every coroutine is started, not when they
 * finish, and cancelling that scope stops all of them. Each Animatable goes to exactly one
 * coroutine, so no two animations drive the same value.
 */
package com.syrolin.anymore.feature.checkin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the reward modal animations in parallel, one coroutine per Animatable.
@Suppress("LongMethod", "LongParameterList")
internal suspend fun CoroutineScope.runRewardModalAnimations(
    maskOpacity: Animatable<Float, AnimationVector1D>,
    modalAlpha: Animatable<Float, AnimationVector1D>,
    modalScale: Animatable<Float, AnimationVector1D>,
    modalOffsetY: Animatable<Float, AnimationVector1D>,
    charAlpha: Animatable<Float, AnimationVector1D>,
    charOffsetY: Animatable<Float, AnimationVector1D>,
    charScale: Animatable<Float, AnimationVector1D>,
    sparkleAlpha: Animatable<Float, AnimationVector1D>,
    sparkleScale: Animatable<Float, AnimationVector1D>,
    boardAlpha: Animatable<Float, AnimationVector1D>,
    boardOffsetY: Animatable<Float, AnimationVector1D>,
    boardScale: Animatable<Float, AnimationVector1D>,
    valueAlpha: Animatable<Float, AnimationVector1D>,
    valueScale: Animatable<Float, AnimationVector1D>,
) {
    // Launch order does not sequence the animations: launch does not suspend, so each later launch
    // starts without waiting for earlier ones.
    launch { maskOpacity.animateMaskOpacity() }
    launch { modalAlpha.animateModalAlpha() }
    launch { modalScale.animateModalScale() }
    launch { animateModalOffsetY(modalOffsetY) }
    launch { animateCharAlpha(charAlpha) }
    launch { animateCharOffsetY(charOffsetY) }
    launch { animateCharScale(charScale) }
    launch { animateSparkleAlpha(sparkleAlpha) }
    launch { animateSparkleScale(sparkleScale) }
    launch { boardAlpha.animateBoardAlpha() }
    launch { boardOffsetY.animateBoardOffsetY() }
    launch { boardScale.animateBoardScale() }
    launch { valueAlpha.animateValueAlpha() }
    launch { valueScale.animateValueScale() }
}
