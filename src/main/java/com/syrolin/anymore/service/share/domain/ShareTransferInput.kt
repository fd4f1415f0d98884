package com.syrolin.anymore.service.share.domain

/**
 * 转存到云盘参数
 */
data class ShareTransferInput(
    val shareUuid: String,
    val signParams: ShareSignParams,
    val fileIds: List<Long>,
    val targetPath: String = "/",
    val password: String? = null,
)
