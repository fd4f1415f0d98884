/*
 * Models the outcome of checking a voucher code: Valid carries its name, byte amount, expiry and
 * remaining uses, while Invalid carries only a reason.
 */
package com.syrolin.anymore.service.traffic.domain

sealed class TrafficVoucherCodeCheck {
    data class Valid(
        val name: String,
        val bytes: Long,
        val bytesDisplay: String,
        val expiresAt: Long,
        val expiresAtDisplay: String,
        val remainingUses: Int,
    ) : TrafficVoucherCodeCheck()

    data class Invalid(val reason: String) : TrafficVoucherCodeCheck()
}
