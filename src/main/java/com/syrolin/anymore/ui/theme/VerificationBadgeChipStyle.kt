/*
 * Holds the three colors that draw one badge chip: foreground, fill, outline.
 */
package com.syrolin.anymore.ui.theme

import androidx.compose.ui.graphics.Color

data class VerificationBadgeChipStyle(
    val foreground: Color,
    val background: Color,
    val border: Color,
)
