/*
 * Holds the serializable request and response bodies for preparing an upload, nested in one object
 * so both share its namespace.
 */
package com.syrolin.anymore.service.file.upload.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object OssPrepareApi {

    /**
     * Property names serve directly as JSON keys, so renaming one changes the wire format unless a
     * SerialName is added.
     */
    @Serializable
    data class Request(
        val file_name: String,
        val file_size: Long,
        val file_hash: String,
        val quick_fp: String,
        val target_path: String,
        val target_zone: String
    )

    /**
     * Every field has a default, so decoding still succeeds when the JSON leaves keys out; the two
     * callback fields map to hyphenated keys that cannot be Kotlin names.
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
        @SerialName("x-oss-callback")
        val callback: String = "",
        @SerialName("x-oss-callback-var")
        val callbackVar: String = "",
    )

}
