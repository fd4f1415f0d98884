/*
 * Result data for a created single-file share; pickupPhrase falls back to a default when omitted.
 */
package com.syrolin.anymore.service.share.domain

data class CreateShareResult(
    val shareId: Long,
    val shareUuid: String,
    val shortUrl: String,
    val sharePassword: String,
    val pickupPhrase: String = "",
    val expiresAt: Long,
    val createdAt: Long,
)
