/*
 * Wraps one QR code string as the result of an Alipay QR payment.
 */
package com.syrolin.anymore.service.pay.domain

data class AlipayQrResult(
    val qrCode: String,
)
