package com.syrolin.anymore.service.share.domain

/**
 * 更新分享参数
 */
data class UpdateShareInput(
    val shareId: Long,
    val title: String? = null,
    val description: String? = null,
    val expiresDays: Int? = null,
    val maxVisits: Int? = null,
    val maxDownloads: Int? = null,
    val allowDownload: Boolean? = null,
    val allowPreview: Boolean? = null,
    val requireLogin: Boolean? = null,
)
