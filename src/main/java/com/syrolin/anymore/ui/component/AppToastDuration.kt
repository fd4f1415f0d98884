/*
 * Two toast duration levels, which millis maps to 2000 and 3500 milliseconds.
 */
package com.syrolin.anymore.ui.component

/** Toast 显示时长档位 */
enum class AppToastDuration {
    Short,
    Long,
    ;

    val millis: Long
        get() = when (this) {
            Short -> 2_000L
            Long -> 3_500L
        }
}
