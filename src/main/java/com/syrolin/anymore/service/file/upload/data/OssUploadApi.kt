/*
 * Serializable upload response; defaults give zero or empty values when fields are missing during
 * deserialization.
 */
package com.syrolin.anymore.service.file.upload.data

import kotlinx.serialization.Serializable

object OssUploadApi {
    @Serializable
    data class Response(
        val file_id: Int = 0,
        val global_file_id: Int = 0,
        val file_name: String = "",
        val file_size: Long = 0,
        val storage_path: String = ""
    )

}
