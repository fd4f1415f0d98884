/*
 * Springs a shared scale value to 0.88 while pressed and back to 1 when released, using a stiffer,
 * well-damped spring on press and a looser, bouncier spring on release.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun animateContentScale(pressed: Boolean, contentScale: Animatable<Float, AnimationVector1D>) {
    if (pressed) {
        contentScale.animateTo(0.88f, spring(dampingRatio = 0.9f, stiffness = 900f))
    } else {
        contentScale.animateTo(1f, spring(dampingRatio = 0.45f, stiffness = 600f))
    }
}
