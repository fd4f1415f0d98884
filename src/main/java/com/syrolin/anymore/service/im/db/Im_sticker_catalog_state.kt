package com.syrolin.anymore.service.im.db

// 表情目录版本信息
data class Im_sticker_catalog_state(
    val id: Long,
    val version: Long
)
