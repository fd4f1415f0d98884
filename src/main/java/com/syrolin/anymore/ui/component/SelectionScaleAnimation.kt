/*
 * Plays a pop from 0.8 back to 1 only when selection goes from false to true, and tracks the
 * previous value itself.
 */
package com.syrolin.anymore.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState

internal suspend fun animateSelectionScale(
    selected: Boolean,
    contentScale: Animatable<Float, AnimationVector1D>,
    wasSelected: MutableState<Boolean>,
) {
    // Deselection and staying selected both just record the state, so the pop happens only once
    // per new selection.
    if (!selected || wasSelected.value) {
        wasSelected.value = selected
        return
    }
    contentScale.snapTo(0.8f)
    contentScale.animateTo(1f, spring(dampingRatio = 0.45f, stiffness = 650f))
    wasSelected.value = selected
}
