/*
 * Serializable request body naming a share by share_uuid and a file_id.
 */
package com.syrolin.anymore.service.file.download.data

import kotlinx.serialization.Serializable

object ShareAppFolderPrepareApi {

    @Serializable
    data class Request(
        val share_uuid: String,
        val file_id: Int
    )
}
