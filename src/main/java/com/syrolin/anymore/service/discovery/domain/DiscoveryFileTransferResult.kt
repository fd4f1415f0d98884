package com.syrolin.anymore.service.discovery.domain

/**
 * 转存结果：成功/失败计数与文件 ID 列表。
 */
data class DiscoveryFileTransferResult(
    val success: Int,
    val failed: Int,
    val fileIds: List<Long>
)
