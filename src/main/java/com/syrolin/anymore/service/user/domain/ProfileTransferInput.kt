package com.syrolin.anymore.service.user.domain

/**
 * 转存请求。
 */
data class ProfileTransferInput(
    val username: String,
    val fileIds: List<Int>,
    val targetPath: String = "/",
)
