package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareManagementApi {
    /**
     * Every field has a default, so missing JSON keys decode to zero or empty.
     */
    @Serializable
    data class CreateResponse(
        val share_id: Long = 0L,
        val share_uuid: String = "",
        val short_url: String = "",
        val share_password: String = "",
        val pickup_phrase: String = "",
        val expires_at: Long = 0L,
        val created_at: Long = 0L
    )

    /**
     * share_id has no default, so it must always be given.
     */
    @Serializable
    data class DetailRequest(
        val share_id: Long
    )

}
