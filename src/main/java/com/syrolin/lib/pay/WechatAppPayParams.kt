/*
 * Fields for a WeChat in-app pay request, copied unchanged into PayReq.
 */
package com.syrolin.lib.pay

data class WechatAppPayParams(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
)
