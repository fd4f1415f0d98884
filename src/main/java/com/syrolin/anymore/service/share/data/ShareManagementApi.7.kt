package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

/**
 * Groups wire models; snake_case names match JSON keys as-is, and defaults let decoding tolerate
 * absent fields.
 */
object ShareManagementApi {

    /**
     * Share fields returned when a share is looked up by path.
     */
    @Serializable
    data class GetByPathResponse(
        val share_id: Long = 0L,
        val share_uuid: String = "",
        val title: String = "",
        val file_name: String = "",
        val short_url: String = "",
        val share_url: String = "",
        val share_password: String = "",
        val status: String = "",
        val expires_at: Long = 0L,
    )

}
