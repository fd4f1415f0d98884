/*
 * Identifies a preview HLS master lookup by a required globalFileId and an optional shareUuid.
 */
package com.syrolin.anymore.capacity.videosprite.preview.domain

data class PreviewHlsMasterQuery(
    val globalFileId: Int,
    val shareUuid: String? = null,
)
