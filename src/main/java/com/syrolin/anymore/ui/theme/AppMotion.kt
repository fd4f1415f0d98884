/*
 * Wraps Compose tween specs around the app's duration and easing tokens. Every function converts
 * its kotlin.time.Duration with inWholeMilliseconds, so fractions of a millisecond are dropped:
 * 150.9 ms becomes 150.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween

object AppMotion {
    /**
     * standard, emphasized, decelerate and accelerate each take only a duration and pair it with
     * their own easing token. Callers can change the length but not the curve.
     */
    fun <T> standard(
        duration: kotlin.time.Duration = AppDuration.dsXs,
    ): AnimationSpec<T> = tween(
        durationMillis = duration.inWholeMilliseconds.toInt(),
        easing = AppEasing.dsStandard,
    )

    fun <T> emphasized(
        duration: kotlin.time.Duration = AppDuration.dsMd,
    ): AnimationSpec<T> = tween(
        durationMillis = duration.inWholeMilliseconds.toInt(),
        easing = AppEasing.dsEmphasized,
    )

    fun <T> decelerate(
        duration: kotlin.time.Duration = AppDuration.dsLg,
    ): AnimationSpec<T> = tween(
        durationMillis = duration.inWholeMilliseconds.toInt(),
        easing = AppEasing.dsDecelerate,
    )

    fun <T> accelerate(
        duration: kotlin.time.Duration = AppDuration.dsXs,
    ): AnimationSpec<T> = tween(
        durationMillis = duration.inWholeMilliseconds.toInt(),
        easing = AppEasing.dsAccelerate,
    )

    /**
     * Unlike standard, this variant also accepts an easing. It defaults to the sm duration and the
     * standard curve instead of dsStandard.
     */
    fun <T> tweenStandard(
        duration: kotlin.time.Duration = AppDuration.sm,
        easing: Easing = AppEasing.standard,
    ): AnimationSpec<T> = tween(
        durationMillis = duration.inWholeMilliseconds.toInt(),
        easing = easing,
    )

    fun <T> tweenEmphasized(
        duration: kotlin.time.Duration = AppDuration.md,
        easing: Easing = AppEasing.dsEmphasized,
    ): AnimationSpec<T> = tween(
        durationMillis = duration.inWholeMilliseconds.toInt(),
        easing = easing,
    )
}
