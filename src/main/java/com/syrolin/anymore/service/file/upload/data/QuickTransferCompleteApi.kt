/*
 * Declares the kotlinx.serialization request and response bodies, grouped under one object that
 * serves as their namespace.
 */
package com.syrolin.anymore.service.file.upload.data

import kotlinx.serialization.Serializable

object QuickTransferCompleteApi {

    /**
     * Property names are snake_case because they serve as the serialized keys as written.
     */
    @Serializable
    data class Request(
        val global_file_id: Int,
        val file_hash: String,
        val file_size: Long,
        val confirm_token: String,
        val file_name: String,
        val file_path: String,
        val zone: String,
    )

    /**
     * Every field has a default, so decoding a body that lacks any of these keys still succeeds.
     */
    @Serializable
    data class Response(
        val file_id: Int = 0,
        val global_file_id: Int = 0,
        val file_name: String = "",
        val file_size: Long = 0L,
        val storage_path: String = "",
        val zone: String = "",
        val expires_at: Long = 0L,
    )
}
