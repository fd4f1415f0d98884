/*
 * Describes one file or folder; mimeType and globalFileId may be null, and expiresAt and createdAt
 * default to 0 when not supplied.
 */
package com.syrolin.anymore.service.file.domain

data class FileDetail(
    val id: Int,
    val name: String,
    val path: String,
    val size: Long,
    val zone: String,
    val isFolder: Boolean,
    val mimeType: String?,
    val globalFileId: Int?,
    val expiresAt: Long = 0L,
    val createdAt: Long = 0L
)
