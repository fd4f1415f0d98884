package com.syrolin.anymore.service.coupon.data

import kotlinx.serialization.Serializable

/**
 * 优惠券列表项
 */
@Serializable
data class CouponItemDto(
    val id: Int = 0,
    val coupon_no: String = "",
    val name: String = "",
    val description: String = "",
    
    val discount_type: String = "",
    val discount_value: Double = 0.0,
    val discount_label: String = "",
    val min_amount: Double = 0.0,
    val min_amount_label: String = "",
    val max_discount: Double = 0.0,
    
    val applicable_type: String = "",
    
    val status: String = "",
    val can_use: Boolean = false,
    val reason: String? = null,
    val discount_amount: Double? = null,
    
    val expires_at: Long = 0,
    val expires_at_display: String = "",
    val days_remaining: Int = 0,
    val received_at: Long = 0,
    val used_at: Long? = null
)
