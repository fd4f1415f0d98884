/*
 * Pairs the info text from a profile update with whether the nickname awaits review.
 */
package com.syrolin.anymore.service.account.domain

data class UpdateProfileResult(
    val info: String,
    val nicknameReviewPending: Boolean,
)
