package com.syrolin.anymore.service.im.sdk

/** 解码后的聊天图片载荷（URL 经 ImImageUrls.isSafe 校验，不合法时为空串）。 */
data class ImDecodedChatImage(
    val url: String,
    val thumbUrl: String,
    val width: Int,
    val height: Int,
    val size: Long,
    val mime: String,
)
