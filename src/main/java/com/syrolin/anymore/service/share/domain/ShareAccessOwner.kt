package com.syrolin.anymore.service.share.domain

/** 分享者信息。 */
data class ShareAccessOwner(
    val userId: Long,
    val username: String,
    val nickname: String,
    val avatar: String
)
