package com.syrolin.anymore.service.discovery.domain

/**
 * 只读文件视图：合集、文件、预览与所有者信息。
 */
data class DiscoveryFileView(
    val collectionId: Long,
    val collectionTitle: String,
    val fileId: Long,
    val fileName: String,
    val fileSize: Long,
    val mimeType: String?,
    val note: String,
    val createdAt: Long,
    val previewKind: String,
    val canPreview: Boolean,
    val ownerUsername: String,
    val ownerNickname: String,
    val ownerAvatar: String,
    val ownerProfileUrl: String,
    val transferRequireFollow: Boolean,
    val transferIFollow: Boolean
)
