/*
 * Bundles the ids, file name and preview kind for one discovery preview.
 */
package com.syrolin.anymore.feature.discovery

data class DiscoveryPreviewRequest(
    val eid: String,
    val collectionId: Long,
    val fileId: Long,
    val fileName: String,
    val previewKind: String,
)
