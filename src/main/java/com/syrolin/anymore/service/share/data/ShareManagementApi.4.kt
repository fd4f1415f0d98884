package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

/**
 * Holds the CreateRequest payload for creating a share, with its field defaults and serialization.
 */
object ShareManagementApi {
    /**
     * Property names are the JSON keys as written, so renaming a field changes the wire format.
     */
    @Serializable
    data class CreateRequest(
        val file_id: Long,
        val expires_days: Int = 7,
        val max_visits: Int = 0,
        val max_downloads: Int = 0,
        val allow_download: Int = 1,
        val allow_preview: Int = 1,
        val require_login: Int = 0,
        val title: String? = null,
        val description: String? = null
    )

}
