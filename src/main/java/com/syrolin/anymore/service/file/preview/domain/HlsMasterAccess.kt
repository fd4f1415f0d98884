/*
 * Bundles the domain, ticket, stream URL and expiry value returned for an HLS master request.
 */
package com.syrolin.anymore.service.file.preview.domain

data class HlsMasterAccess(
    val m3u8Domain: String,
    val ticket: String,
    val streamUrl: String,
    val expiresAt: Long,
)
