package com.syrolin.anymore.service.share.domain

/** 预览 / 解密相关信息。 */
data class ShareAccessPreview(
    val thumbCdnUrl: String,
    val decryptSecret: String,
    val previewHlsMasterPath: String,
    val globalFileId: Long,
    val shareUuid: String
)
