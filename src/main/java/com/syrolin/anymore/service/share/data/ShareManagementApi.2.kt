package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

/**
 * 分享管理 API
 */
object ShareManagementApi {

    // ─── DTOs ─────────────────────────────────────────────────────────────────

    @Serializable
    data class BatchCreateResponse(
        val share_id: Long = 0,
        val share_uuid: String = "",
        val short_url: String = "",
        val share_password: String = "",
        val pickup_phrase: String = "",
        val primary_file_id: Long = 0,
        val attached_files: Int = 0,
        val expires_at: Long = 0,
        val created_at: Long = 0,
    )

    /**
     * Neither field has a default, so decoding fails if either key is missing; keys serialize
     * under these snake_case names.
     */
    @Serializable
    data class BatchRequest(
        val share_ids: List<Long>,
        val operation: String,
    )

}
