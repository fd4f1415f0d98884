/*
 * One entry of a folder listing; isFolder tells folders from files, and cover stays null unless
 * given.
 */
package com.syrolin.anymore.service.share.domain

data class ShareFolderItem(
    val fileId: Long,
    val fileName: String,
    val isFolder: Boolean,
    val fileSize: Long,
    val mimeType: String,
    val updatedAt: Long,
    val relativePath: String,
    val cover: ShareFolderCover? = null,
)
