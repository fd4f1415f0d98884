/*
 * Declares kotlinx-serializable payloads: a request with a file name and size, and a response with
 * URLs, content type, object key and expiry.
 */
package com.syrolin.anymore.service.im.data

import kotlinx.serialization.Serializable

object ImImageApi {

    @Serializable
    data class PrepareRequest(
        val file_name: String,
        val file_size: Int
    )

    /**
     * Every field has a default, so a body missing some keys still decodes.
     */
    @Serializable
    data class PrepareResponse(
        val presigned_url: String = "",
        val access_url: String = "",
        val content_type: String = "",
        val object_key: String = "",
        val expires_at: Long = 0
    )
}
