/*
 * Names two style variants for a segmented control.
 */
package com.syrolin.anymore.ui.component

enum class AppSegmentedControlStyle {
    Standard,
    Prominent,
}
