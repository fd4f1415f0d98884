/*
 * Holds a traffic balance as Long amounts and two Long time values, plus preformatted Display
 * strings for three of the amounts.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficBalance(
    val monthlyQuota: Long,
    val monthlyUsed: Long,
    val monthlyRemaining: Long,
    val extraBalance: Long,
    val voucherAvailable: Long,
    val totalAvailable: Long,
    val quotaResetAt: Long,
    val voucherExpiresAt: Long,
    val monthlyQuotaDisplay: String,
    val voucherAvailableDisplay: String,
    val totalAvailableDisplay: String,
)
