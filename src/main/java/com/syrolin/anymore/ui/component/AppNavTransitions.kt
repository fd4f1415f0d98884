package com.syrolin.anymore.ui.component

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.ui.unit.IntOffset

import com.syrolin.anymore.ui.theme.AppDuration
import com.syrolin.anymore.ui.theme.AppEasing

/**
 * Horizontal slide transitions for navigation:
 *  - push slides the new screen in from the right, the old screen moves a third of its width left
 *  - pop reverses the above
 *
 * See [AppDuration.mdMillis] / [AppEasing.dsStandard] for timing.
 */
object AppNavTransitions {

    /**
     * All four transitions use this one spec, so the outgoing and incoming screens move in step.
     */
    private val spec: TweenSpec<IntOffset> = tween(
        durationMillis = AppDuration.mdMillis(),
        easing = AppEasing.dsStandard,
    )

    /** New page enters from the right; old page exits to the left. */
    val enter: EnterTransition = slideInHorizontally(animationSpec = spec) { fullWidth -> fullWidth }

    /**
     * Integer division: on a 1080px-wide screen the old page moves 360px left, not its full width.
     */
    val exit: ExitTransition = slideOutHorizontally(animationSpec = spec) { fullWidth -> -fullWidth / 3 }

    /** Back-pop variants flip the direction. */
    val popEnter: EnterTransition = slideInHorizontally(animationSpec = spec) { fullWidth -> -fullWidth / 3 }

    /**
     * Mirrors enter: the popped page leaves to the right.
     */
    val popExit: ExitTransition = slideOutHorizontally(animationSpec = spec) { fullWidth -> fullWidth }
}
