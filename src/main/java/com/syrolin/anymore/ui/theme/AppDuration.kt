/*
 * Fixed animation durations in two sets: a base scale with Int-millisecond helpers and a
 * ds-prefixed scale with looping durations.
 */
package com.syrolin.anymore.ui.theme

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object AppDuration {
    val xs: Duration = 100.milliseconds
    val sm: Duration = 200.milliseconds
    val md: Duration = 300.milliseconds
    val lg: Duration = 400.milliseconds
    val xl: Duration = 500.milliseconds
    val loading: Duration = 1000.milliseconds

    /**
     * The ds set does not match the base steps (dsMd is 320ms against md's 300ms), and it has no
     * Int helpers.
     */
    val dsXs: Duration = 120.milliseconds
    val dsMd: Duration = 320.milliseconds
    val dsLg: Duration = 420.milliseconds
    val dsXl: Duration = 520.milliseconds
    val ds2xl: Duration = 600.milliseconds
    val loopSlow: Duration = 2400.milliseconds
    val loopFast: Duration = 900.milliseconds

    /**
     * The Int form suits APIs such as tween that take durationMillis as Int; mdMillis gives 300.
     */
    fun xsMillis(): Int = xs.inWholeMilliseconds.toInt()

    fun smMillis(): Int = sm.inWholeMilliseconds.toInt()

    fun mdMillis(): Int = md.inWholeMilliseconds.toInt()

    fun lgMillis(): Int = lg.inWholeMilliseconds.toInt()

    fun xlMillis(): Int = xl.inWholeMilliseconds.toInt()
}
