package com.syrolin.anymore.service.share.domain

/**
 * 签名参数值对象
 */
data class ShareSignParams(
    val vid: String,
    val expire: String,
    val sign: String,
    val version: String = "1",
    val shortCode: String? = null,
)
