/*
 * Chooses whether AppLottie repeats its animation or plays it once from the start.
 */
package com.syrolin.anymore.ui.component

enum class AppLottieLoopMode {
    Loop,
    PlayOnce
}
