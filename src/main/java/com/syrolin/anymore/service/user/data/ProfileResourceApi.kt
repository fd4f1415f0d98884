/*
 * Groups serializable payloads for a transfer call: a request with a username, file ids and a
 * target path, and a response with counts.
 */
package com.syrolin.anymore.service.user.data

import kotlinx.serialization.Serializable

object ProfileResourceApi {

    @Serializable
    data class TransferRequest(
        val username: String,
        val file_ids: List<Int>,
        val target_path: String = "/"
    )
    /**
     * Every field has a default, so decoding accepts a response that omits any of these keys.
     */
    @Serializable
    data class TransferResponse(
        val success: Int = 0,
        val failed: Int = 0,
        val file_ids: List<Int> = emptyList()
    )
}
