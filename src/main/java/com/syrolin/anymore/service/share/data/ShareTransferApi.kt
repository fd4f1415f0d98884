/*
 * Holds kotlinx.serialization request and response shapes for saving shared files, with snake_case
 * property names used as the serialized field names.
 */
package com.syrolin.anymore.service.share.data

import kotlinx.serialization.Serializable

object ShareTransferApi {

    @Serializable
    data class SaveRequest(
        val share_uuid: String,
        val vid: String,
        val expire: String,
        val sign: String,
        val v: String = "1",
        val sc: String? = null,
        val password: String? = null,
        val file_ids: List<Long>,
        /** target directory path */
        val target_path: String = "/",
    )

    /**
     * Every field has a default, so a response missing any of them still decodes, giving zero
     * counts or an empty list.
     */
    @Serializable
    data class SaveResponse(
        val success: Int = 0,
        val failed: Int = 0,
        val file_ids: List<Long> = emptyList(),
    )
}
