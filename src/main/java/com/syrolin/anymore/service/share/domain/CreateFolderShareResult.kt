/*
 * Result data for a created folder share; pickupPhrase and fileCount fall back to defaults when
 * omitted.
 */
package com.syrolin.anymore.service.share.domain

data class CreateFolderShareResult(
    val shareId: Long,
    val shareUuid: String,
    val shortUrl: String,
    val sharePassword: String,
    val pickupPhrase: String = "",
    val expiresAt: Long,
    val createdAt: Long,
    val fileCount: Int = 0,
)
