/*
 * Wraps the code URL for a WeChat Pay native (QR code) payment.
 */
package com.syrolin.anymore.service.pay.domain

data class WechatNativeResult(
    val codeUrl: String
)
