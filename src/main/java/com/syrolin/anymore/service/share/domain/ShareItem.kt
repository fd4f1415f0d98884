/*
 * Describes one share as a flat value; pickupPhrase, maxVisits and maxDownloads default to empty
 * or zero when callers omit them.
 */
package com.syrolin.anymore.service.share.domain

data class ShareItem(
    val id: Long,
    val shareUuid: String,
    val shareType: String,
    val title: String,
    val fileName: String,
    val shortUrl: String,
    val sharePassword: String,
    val pickupPhrase: String = "",
    val status: String,
    val expiresAt: Long,
    val visitCount: Int,
    val downloadCount: Int,
    val maxVisits: Int = 0,
    val maxDownloads: Int = 0,
    val createdAt: Long
)
