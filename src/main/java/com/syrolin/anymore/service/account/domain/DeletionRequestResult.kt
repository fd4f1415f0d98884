/*
 * Holds when a requested deletion is scheduled and how many days remain.
 */
package com.syrolin.anymore.service.account.domain

data class DeletionRequestResult(
    val scheduledAt: Long,
    val daysLeft: Int,
)
