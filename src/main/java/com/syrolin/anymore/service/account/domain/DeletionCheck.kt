/*
 * Describes whether account deletion can be requested or cancelled, why not, and any pending
 * request's timing.
 */
package com.syrolin.anymore.service.account.domain

data class DeletionCheck(
    val canRequest: Boolean,
    val reason: String?,
    val reasonCode: String?,
    val canCancel: Boolean,
    val hasPendingRequest: Boolean,
    val pendingScheduledAt: Long?,
    val pendingDaysLeft: Int?,
)
