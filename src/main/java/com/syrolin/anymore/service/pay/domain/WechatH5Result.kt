/*
 * Wraps the URL used for a WeChat Pay H5 payment.
 */
package com.syrolin.anymore.service.pay.domain

data class WechatH5Result(
    val h5Url: String
)
