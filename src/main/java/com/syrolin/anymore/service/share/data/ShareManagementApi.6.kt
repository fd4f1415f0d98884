package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareManagementApi {

    /**
     * Defaults let absent keys decode as empty strings, a default share and a null file.
     */
    @Serializable
    data class DetailResponse(
        val share: ShareDetailDto = ShareDetailDto(),
        val file: ShareFileDto? = null,
        val file_name: String = "",
        val share_url: String = "",
        val share_password: String = "",
        val pickup_phrase: String = "",
    )

    /**
     * No defaults, so decoding needs both keys.
     */
    @Serializable
    data class GetByPathRequest(
        val file_path: String,
        val file_name: String,
    )

}
