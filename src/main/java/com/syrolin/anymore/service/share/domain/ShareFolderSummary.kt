/*
 * Holds a file count and total size; updatedAt falls back to zero when omitted.
 */
package com.syrolin.anymore.service.share.domain

data class ShareFolderSummary(
    val fileCount: Int,
    val totalSize: Long,
    val updatedAt: Long = 0L
)
