/*
 * Carries the options for sharing several files as one share; any field left unset falls back to a
 * seven-day expiry, with download and preview both allowed.
 */
package com.syrolin.anymore.service.share.domain

data class BatchCreateShareInput(
    val fileIds: List<Long>,
    val primaryId: Long? = null,
    val expiresDays: Int = 7,
    val title: String? = null,
    val description: String? = null,
    val maxVisits: Int = 0,
    val maxDownloads: Int = 0,
    val allowDownload: Boolean = true,
    val allowPreview: Boolean = true,
    val requireLogin: Boolean = false,
)
