/*
 * Four visual variants a button can take, one of them destructive.
 */
package com.syrolin.anymore.ui.component

enum class AppButtonStyle {
    Primary,
    Secondary,
    Text,
    Destructive,
}
