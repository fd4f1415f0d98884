/*
 * Groups the per-template batch results with their success and total counts.
 */
package com.syrolin.anymore.service.coupon.domain

data class BatchReceiveSummary(
    val results: List<BatchReceiveResult>,
    val successCount: Int,
    val totalCount: Int
)
