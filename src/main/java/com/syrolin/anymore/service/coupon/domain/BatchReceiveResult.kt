/*
 * Outcome for one template in a batch receive; code and couponId may be null.
 */
package com.syrolin.anymore.service.coupon.domain

data class BatchReceiveResult(
    val templateId: Int,
    val success: Boolean,
    val message: String,
    val code: String?,
    val couponId: Int?
)
