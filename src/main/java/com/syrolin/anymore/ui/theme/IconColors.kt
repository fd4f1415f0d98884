/*
 * Holds four icon colors as one immutable value that compares by content.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

data class IconColors(
    val primary: Color,
    val secondary: Color,
    val disabled: Color,
    val onPrimary: Color,
)
