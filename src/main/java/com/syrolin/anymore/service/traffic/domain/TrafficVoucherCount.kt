/*
 * Counts vouchers in three states: available, used and expired.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficVoucherCount(
    val available: Int,
    val used: Int,
    val expired: Int,
)
