/*
 * Bundles nine fill colors, including success, warning, error and disabled, into one immutable
 * value that compares by content.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

data class FillColors(
    val primary: Color,
    val primarySubtle: Color,
    val fill1: Color,
    val fill2: Color,
    val fill3: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val disabled: Color,
)
