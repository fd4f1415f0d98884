package com.syrolin.anymore.service.share.domain

/** 单个分享文件。 */
data class ShareAccessFile(
    val fileId: Long,
    val fileName: String,
    val fileSize: Long,
    val mimeType: String,
    val isFolder: Boolean
)
