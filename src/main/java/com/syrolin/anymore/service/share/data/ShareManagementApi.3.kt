package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

/**
 * 分享管理相关 API
 */
object ShareManagementApi {


    @Serializable
    data class CancelRequest(
        val share_id: Long
    )


    /**
     * Defaults let decoding succeed when a count or operation key is absent.
     */
    @Serializable
    data class BatchResponse(
        val operation: String = "",
        val total: Int = 0,
        val success: Int = 0,
        val failed: Int = 0
    )
}
