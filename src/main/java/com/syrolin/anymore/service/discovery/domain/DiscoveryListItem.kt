package com.syrolin.anymore.service.discovery.domain

/**
 * 发现列表单条条目。包含文件信息、所有者信息以及统计数据。
 */
data class DiscoveryListItem(
    val fileId: Long,
    val fileName: String,
    val fileSize: Long,
    val mimeType: String?,
    val createdAt: Long,
    val owner: DiscoveryListOwner,
    val stats: DiscoveryListStats,
    val profileUrl: String
)
