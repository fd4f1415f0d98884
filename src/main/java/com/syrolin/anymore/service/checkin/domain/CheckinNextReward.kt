/*
 * Describes the next check-in reward and combines its traffic and balance texts into one label.
 */
package com.syrolin.anymore.service.checkin.domain

data class CheckinNextReward(
    val traffic: Long,
    val trafficDisplay: String,
    val balance: Double,
    val balanceDisplay: String,
    val monthDayIndex: Int,
    val isMilestone: Boolean,
    val milestoneDays: Int,
    val isTaskComplete: Boolean
) {
    val display: String
        get() {
            val parts = mutableListOf<String>()
            if (trafficDisplay.isNotBlank()) {
                parts.add(trafficDisplay)
            }
            // Balance text is added only for a positive amount, so a reward of "1 GB" with balance
            // 0 shows just "1 GB".
            if (balance > 0 && balanceDisplay.isNotBlank()) {
                parts.add(balanceDisplay)
            }
            // With neither part added, the join is blank and the fixed fallback label is returned
            // instead.
            return parts.joinToString(" · ").ifBlank { "暂无" }
        }
}
