/*
 * Two-value width class with boolean shortcuts for testing which one it is.
 */
package com.syrolin.anymore.ui.theme

enum class AppLayoutWidthClass {
    Compact,
    Regular,
    ;

    val isCompact: Boolean
        get() = this == Compact

    val isRegular: Boolean
        get() = this == Regular
}
