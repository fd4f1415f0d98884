/*
 * One page of traffic vouchers with its page number, size and total.
 */
package com.syrolin.anymore.service.traffic.domain

data class TrafficVoucherPage(
    val vouchers: List<TrafficVoucher>,
    val page: Int,
    val pageSize: Int,
    val total: Int,
)
