/*
 * Verification badge record; only type is required, and label, description and grant time may be
 * null.
 */
package com.syrolin.anymore.service.user.domain

data class ProfileVerificationBadge(
    val type: String,
    val label: String?,
    val description: String?,
    val grantedAt: Long?,
)
