package com.syrolin.anymore.service.share.domain

/**
 * 转存结果
 */
data class ShareTransferResult(
    val success: Int,
    val failed: Int,
    /** 转存后的文件ID列表 */
    val fileIds: List<Long>,
)
