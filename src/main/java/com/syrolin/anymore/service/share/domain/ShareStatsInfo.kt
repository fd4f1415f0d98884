/*
 * Holds a share's identity, title, file name, status and creation time.
 */
package com.syrolin.anymore.service.share.domain

data class ShareStatsInfo(
    val shareUuid: String,
    val title: String,
    val fileName: String,
    val status: String,
    val createdAt: Long,
)
