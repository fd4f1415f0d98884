package com.syrolin.anymore.service.im.domain

/** 图片内容载荷。 */
data class ImImageSendPayload(
    val url: String,
    val thumbUrl: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val size: Long = 0L,
    val mime: String = "",
)
