/*
 * Wraps one HTML form string as the result of an Alipay page payment.
 */
package com.syrolin.anymore.service.pay.domain

data class AlipayPageResult(
    val formHtml: String,
)
