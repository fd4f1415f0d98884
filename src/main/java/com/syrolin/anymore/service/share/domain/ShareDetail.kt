/*
 * Immutable share record with ids, link and password data, counters, permission flags and
 * timestamps, compared field by field.
 */
package com.syrolin.anymore.service.share.domain

/**
 * pickupPhrase and description default to empty text, maxVisits and maxDownloads to zero, and
 * fileId may be null.
 */
data class ShareDetail(
    val id: Long,
    val shareUuid: String,
    val fileId: Long?,
    val shareType: String,
    val title: String,
    val fileName: String,
    val shareUrl: String,
    val sharePassword: String,
    val pickupPhrase: String = "",
    val shortUrl: String,
    val status: String,
    val expiresAt: Long,
    val visitCount: Int,
    val downloadCount: Int,
    val allowDownload: Boolean,
    val allowPreview: Boolean,
    val requireLogin: Boolean,
    val createdAt: Long,
    val description: String = "",
    val maxVisits: Int = 0,
    val maxDownloads: Int = 0,
)
