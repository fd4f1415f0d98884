/*
 * Thumbnail and stream links for a file preview, plus access values and an expiry time.
 */
package com.syrolin.anymore.service.discovery.domain

data class DiscoveryFilePreview(
    val thumbCdnUrl: String,
    val decryptSecret: String,
    val streamUrl: String,
    val ticket: String,
    val expiresAt: Long
)
