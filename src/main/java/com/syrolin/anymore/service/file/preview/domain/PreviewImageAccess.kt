/*
 * Pairs a thumbnail CDN address with the secret used to decrypt it.
 */
package com.syrolin.anymore.service.file.preview.domain

data class PreviewImageAccess(
    val thumbCdnUrl: String,
    val decryptSecret: String,
)
