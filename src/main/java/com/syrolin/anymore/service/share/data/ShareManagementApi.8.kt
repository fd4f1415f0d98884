package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareManagementApi {
    /**
     * Property names are the wire keys as written.
     */
    @Serializable
    data class ListRequest(
        val page: Int = 1,
        val page_size: Int = 20,
        val status: String = "active",
        val keyword: String? = null,
    )

    /**
     * Every field has a default, so a response missing any of them still decodes.
     */
    @Serializable
    data class ListResponse(
        val data: List<ShareItemDto> = emptyList(),
        val page: Int = 1,
        val page_size: Int = 20,
        val total: Int = 0,
    )

}
