/*
 * Holds preformatted traffic text plus a usage percentage for display.
 */
package com.syrolin.anymore.feature.home.ui

data class TrafficDisplay(
    val totalDisplay: String,
    val extraDisplay: String,
    val monthlyRemainingDisplay: String,
    val hasMonthlyQuota: Boolean,
    val usagePercent: Int,
)
