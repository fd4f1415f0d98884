/*
 * Holds the serializable search request body, in which every field except keyword has a default:
 * page 1, 20 per page.
 */
package com.syrolin.anymore.service.file.data

import kotlinx.serialization.Serializable

internal object FileSearchApi {
    @Serializable
    data class Request(
        val keyword: String,
        val zone: String = "",
        val file_type: String = "",
        val page: Int = 1,
        val page_size: Int = 20,
    )
}
