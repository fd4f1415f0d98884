/*
 * The three button sizes, listed from smallest to largest.
 */
package com.syrolin.anymore.ui.component

enum class AppButtonSize {
    Small,
    Medium,
    Large,
}
