package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

/**
 * 分享管理 API
 */
object ShareManagementApi {

    /** 更新分享请求体 */
    @Serializable
    data class UpdateRequest(
        val share_id: Long,
        val title: String? = null,
        val description: String? = null,
        val expires_days: Int? = null,
        val max_visits: Int? = null,
        val max_downloads: Int? = null,
        val allow_download: Int? = null,
        val allow_preview: Int? = null,
        val require_login: Int? = null
    )
}
