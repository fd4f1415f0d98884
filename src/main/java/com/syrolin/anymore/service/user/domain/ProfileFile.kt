/*
 * Holds one listed file or folder entry; cover stays null unless one is supplied.
 */
package com.syrolin.anymore.service.user.domain

data class ProfileFile(
    val fileId: Int,
    val fileName: String,
    val fileSize: Long,
    val mimeType: String?,
    val isFolder: Boolean,
    val createdAt: Long,
    val cover: ProfileFileCover? = null,
)
