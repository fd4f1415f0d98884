/*
 * Defines the serializable request and response bodies of a hash confirmation call, with property
 * names used as the wire keys.
 */
package com.syrolin.anymore.service.file.upload.data

import kotlinx.serialization.Serializable

object HashConfirmApi {
    @Serializable
    data class Request(
        val file_size: Long,
        val quick_fp: String,
        val file_hash: String,
    )

    /**
     * Defaults let a reply that omits fields still decode.
     */
    @Serializable
    data class Response(
        val need_upload: Boolean = false,
        val global_file_id: Int = 0,
        val confirm_token: String = "",
        val message: String = "",
    )
}
