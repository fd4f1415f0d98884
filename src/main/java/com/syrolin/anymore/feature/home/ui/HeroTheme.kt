package com.syrolin.anymore.feature.home.ui

enum class HeroTheme {
    Spring,
    Summer,
    Autumn,
    Winter,

    ;

    /** Width / height of the hero artwork for this theme. */
    val aspectRatio: Float
        get() =
            when (this) {
                // Height follows width divided by the ratio, e.g. a 360-wide Spring hero is about
                // 66 tall.
                Spring -> 5.452562f
                Summer -> 5.552657f
                Autumn -> 6.809242f
                Winter -> 7.095062f
            }
}
