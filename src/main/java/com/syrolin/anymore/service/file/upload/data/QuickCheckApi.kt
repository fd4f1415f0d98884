/*
 * Serializable request and response shapes: the request sends file_size and quick_fp, and the
 * response returns need_upload with an id and message.
 */
package com.syrolin.anymore.service.file.upload.data

import kotlinx.serialization.Serializable

object QuickCheckApi {

    @Serializable
    data class Request(
        val file_size: Long,
        val quick_fp: String
    )

    @Serializable
    data class Response(
        val need_upload: Boolean = false,
        val global_file_id: Int = 0,
        val message: String = ""
    )
}
