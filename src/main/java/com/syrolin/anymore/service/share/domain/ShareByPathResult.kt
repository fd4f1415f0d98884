/*
 * Carries a share's id, uuid, title, file name, short and full URLs, password, status and expiry
 * value.
 */
package com.syrolin.anymore.service.share.domain

data class ShareByPathResult(
    val shareId: Long,
    val shareUuid: String,
    val title: String,
    val fileName: String,
    val shortUrl: String,
    val shareUrl: String,
    val sharePassword: String,
    val status: String,
    val expiresAt: Long,
)
