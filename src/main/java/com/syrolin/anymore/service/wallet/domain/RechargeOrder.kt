/*
 * Holds a created recharge order; expiredAt may be null.
 */
package com.syrolin.anymore.service.wallet.domain

data class RechargeOrder(
    val orderNo: String,
    val amount: Double,
    val expiredAt: Long?
)
