/*
 * Bundles the eid, collection id, file id and preview kind for one preview.
 */
package com.syrolin.anymore.feature.discovery.ui

data class DiscoveryPreviewParams(
    val eid: String,
    val collectionId: Long,
    val fileId: Long,
    val previewKind: String,
)
