/*
 * Result of checking an exchange code: a usable template's discount details and remaining uses, or
 * a reason.
 */
package com.syrolin.anymore.service.coupon.domain

sealed class ExchangeCodeCheck {
    data class Valid(
        val templateName: String,
        val discountType: String,
        val discountValue: Double,
        val remainingUses: Int,
    ) : ExchangeCodeCheck()

    data class Invalid(val reason: String) : ExchangeCodeCheck()
}
