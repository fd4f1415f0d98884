/*
 * Holds three optional identifiers, all defaulting to null, that the repository's discovery HLS
 * master lookup receives as one value.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

data class DiscoveryHlsMasterQuery(
    val authcodeEncodedId: String? = null,
    val collectionId: Long? = null,
    val fileId: Long? = null,
)
