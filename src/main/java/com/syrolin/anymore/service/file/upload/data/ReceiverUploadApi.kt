/*
 * Defines the serializable response model for the receiver upload API; fields missing from the
 * input decode to their zero or empty defaults.
 */
package com.syrolin.anymore.service.file.upload.data

import kotlinx.serialization.Serializable

/**
 * Serves only as a namespace for the response type and holds no state.
 */
object ReceiverUploadApi {
    /** Decoded response of the receiver upload API. */
    @Serializable
    data class Response(
        val file_id: Int = 0,
        val global_file_id: Int = 0,
        val file_name: String = "",
        val file_size: Long = 0,
        val storage_path: String = "",
        val process_status: String = "",
    )
}
