/*
 * Wraps one order string as the result of an Alipay app payment.
 */
package com.syrolin.anymore.service.pay.domain

data class AlipayAppResult(
    val orderString: String,
)
