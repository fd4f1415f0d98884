package com.syrolin.anymore.service.im.db

// 表情包内的表情数据
data class Im_sticker_item(
    val pack_id: String,
    val sticker_id: String,
    val static_url: String,
    val animated_url: String?,
    val alt_text: String,
    val sort_order: Long
)
