/*
 * Result of redeeming one voucher: bytes and expiry, each with a display string.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficVoucherRedeemResult(
    val voucherId: Int,
    val bytes: Long,
    val bytesDisplay: String,
    val expiresAt: Long,
    val expiresAtDisplay: String,
    val name: String,
)
