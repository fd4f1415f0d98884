/*
 * Carries the uploaded avatar URL and whether it still awaits review.
 */
package com.syrolin.anymore.service.account.domain

data class UpdateAvatarResult(
    val avatarUrl: String,
    val reviewPending: Boolean,
)
