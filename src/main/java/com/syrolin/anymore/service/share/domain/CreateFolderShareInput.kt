/*
 * Carries the options for sharing a single folder; unlike the batch input it has no preview
 * switch, and expiry again defaults to seven days.
 */
package com.syrolin.anymore.service.share.domain

data class CreateFolderShareInput(
    val folderId: Long,
    val expiresDays: Int = 7,
    val title: String? = null,
    val description: String? = null,
    val maxVisits: Int = 0,
    val maxDownloads: Int = 0,
    val allowDownload: Boolean = true,
    val requireLogin: Boolean = false,
)
