/*
 * Holds current and frozen balance amounts plus recharged, consumed, rewarded and refunded totals.
 */
package com.syrolin.anymore.service.wallet.domain

data class WalletBalance(
    val balance: Double,
    val frozenBalance: Double,
    val totalRecharged: Double,
    val totalConsumed: Double,
    val totalRewarded: Double,
    val totalRefunded: Double
)
