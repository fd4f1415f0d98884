package com.syrolin.anymore.service.im.db

// 表情包数据
data class Im_sticker_pack(
    val pack_id: String,
    val name: String,
    val cover_url: String?,
    val sort_order: Long
)
