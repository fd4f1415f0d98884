/*
 * Dialog height cap as a fraction: 1f / 1.5f evaluates to about 0.667, two thirds.
 */
package com.syrolin.anymore.ui.theme

object AppDialogTokens {
    const val maxHeightFraction: Float = 1f / 1.5f
}
