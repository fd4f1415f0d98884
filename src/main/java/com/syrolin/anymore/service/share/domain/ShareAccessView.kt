/*
 * Carries a share's access view: nullable info, owner, file and preview parts, a file list, and
 * password and login flags.
 */
package com.syrolin.anymore.service.share.domain

data class ShareAccessView(
    val shareInfo: ShareAccessInfo?,
    val owner: ShareAccessOwner?,
    val fileInfo: ShareAccessFile?,
    val files: List<ShareAccessFile>,
    val preview: ShareAccessPreview?,
    val requirePassword: Boolean,
    val requireLogin: Boolean,
    val shareUuid: String,
    val shareType: String,
)
