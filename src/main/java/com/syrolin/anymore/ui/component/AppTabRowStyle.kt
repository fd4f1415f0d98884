/*
 * Names the two visual styles a tab row can use.
 */
package com.syrolin.anymore.ui.component

enum class AppTabRowStyle {
    Default,
    Underline
}
