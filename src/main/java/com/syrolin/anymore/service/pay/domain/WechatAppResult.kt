/*
 * Holds the seven string fields that make up a WeChat Pay in-app payment request.
 */
package com.syrolin.anymore.service.pay.domain

data class WechatAppResult(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
)
