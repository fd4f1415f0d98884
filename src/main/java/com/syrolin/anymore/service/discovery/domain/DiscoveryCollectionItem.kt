/*
 * One file in a collection, with its size, MIME type, note, creation time, owner and validity
 * flag.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryCollectionItem(
    val fileId: Long,
    val eid: String,
    val fileName: String,
    val fileSize: Long,
    val mimeType: String,
    val note: String,
    val createdAt: Long,
    val owner: DiscoveryListOwner,
    val profileUrl: String,
    val valid: Boolean,
)
