package com.syrolin.anymore.service.share.domain

/** 分享基本信息与限制。 */
data class ShareAccessInfo(
    val title: String,
    val description: String,
    val fileName: String,
    val fileSize: Long,
    val shareType: String,
    val createdAt: Long,
    val expiresAt: Long,
    val allowDownload: Boolean,
    val allowPreview: Boolean,
    val requireLogin: Boolean,
    val visitCount: Int,
    val maxVisits: Int,
    val downloadCount: Int,
    val maxDownloads: Int,
    val trafficBillingMode: String,
    val trafficBillingHint: String
)
