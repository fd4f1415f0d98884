package com.syrolin.anymore.service.im.domain

/** 图片发送参数：图片字节 + 文件名 + 像素尺寸。 */
data class ImOutgoingChatImage(
    val bytes: ByteArray,
    val fileName: String,
    val width: Int,
    val height: Int,
)
