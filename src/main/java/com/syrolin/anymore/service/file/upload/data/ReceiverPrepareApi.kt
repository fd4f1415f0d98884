/*
 * Serializable request and response shapes for a file-upload prepare call: the request describes
 * the file and its target, and the response reports a duplicate or gives upload details.
 */
package com.syrolin.anymore.service.file.upload.data

import kotlinx.serialization.Serializable

object ReceiverPrepareApi {

    @Serializable
    data class Request(
        val file_name: String,
        val file_size: Long,
        val file_hash: String,
        val quick_fp: String,
        val target_path: String,
        val target_zone: String,
    )

    /**
     * Every field has a default, so decoding still succeeds when the JSON leaves a key out.
     */
    @Serializable
    data class Response(
        val duplicate: Boolean = false,
        val global_file_id: Int = 0,
        val need_quick_transfer: Boolean = false,
        val upload_id: String = "",
        val presigned_url: String = "",
        val content_type: String = "",
        val headers: Map<String, String> = emptyMap(),
        val expires_at: Long = 0,
    )
}
