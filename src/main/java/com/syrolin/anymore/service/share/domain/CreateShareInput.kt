/*
 * Parameters for sharing one file by id; every other field has a default, so callers may pass only
 * fileId.
 */
package com.syrolin.anymore.service.share.domain

data class CreateShareInput(
    val fileId: Long,
    val expiresDays: Int = 7,
    val title: String? = null,
    val description: String? = null,
    val maxVisits: Int = 0,
    val maxDownloads: Int = 0,
    val allowDownload: Boolean = true,
    val allowPreview: Boolean = true,
    val requireLogin: Boolean = false,
)
