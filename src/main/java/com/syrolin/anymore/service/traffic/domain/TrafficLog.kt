/*
 * Holds one traffic log entry, with both the amount and the creation time paired with a Display
 * string.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficLog(
    val id: Int,
    val type: String,
    val amount: Long,
    val amountDisplay: String,
    val balanceType: String,
    val remark: String,
    val createdAt: Long,
    val createdAtDisplay: String,
)
