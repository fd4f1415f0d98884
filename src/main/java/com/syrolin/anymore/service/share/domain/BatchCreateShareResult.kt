/*
 * Holds what creating a batch share returns: the share's identifiers, link and password, the
 * primary file, how many files were attached, and the expiry and creation times.
 */
package com.syrolin.anymore.service.share.domain

data class BatchCreateShareResult(
    val shareId: Long,
    val shareUuid: String,
    val shortUrl: String,
    val sharePassword: String,
    val pickupPhrase: String = "",
    val primaryFileId: Long,
    val attachedFiles: Int,
    val expiresAt: Long,
    val createdAt: Long,
)
