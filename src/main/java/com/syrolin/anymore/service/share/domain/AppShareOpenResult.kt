/*
 * Result of opening a share; every field except shareUuid, grantExpiresAt and files may be null.
 */
package com.syrolin.anymore.service.share.domain

data class AppShareOpenResult(
    val shareUuid: String,
    val grantExpiresAt: Long,
    val shareInfo: ShareAccessInfo?,
    val owner: ShareAccessOwner?,
    val fileInfo: ShareAccessFile?,
    val files: List<ShareAccessFile>,
    val preview: ShareAccessPreview?,
)
