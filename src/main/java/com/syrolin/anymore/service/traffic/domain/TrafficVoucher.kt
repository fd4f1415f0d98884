/*
 * Describes one traffic voucher, pairing each raw byte and time value with a ready-made display
 * string, plus its status, a usable flag, its source and a remark.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficVoucher(
    val id: Int,
    val bytesTotal: Long,
    val bytesTotalDisplay: String,
    val bytesRemaining: Long,
    val bytesRemainingDisplay: String,
    val grantedAt: Long,
    val grantedAtDisplay: String,
    val expiresAt: Long,
    val expiresAtDisplay: String,
    val status: String,
    val usable: Boolean,
    val source: String,
    val remark: String,
)
