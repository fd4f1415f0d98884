/*
 * Holds a badge's type, with an optional label, description and grant time.
 */
package com.syrolin.anymore.ui.component

data class AppVerificationBadgeData(
    val type: String,
    val label: String?,
    val description: String?,
    val grantedAt: Long?,
)
