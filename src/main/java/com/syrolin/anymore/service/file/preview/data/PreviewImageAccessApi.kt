/*
 * Holds the image preview access response; missing JSON fields become empty strings instead of
 * failing decoding.
 */
package com.syrolin.anymore.service.file.preview.data

import kotlinx.serialization.Serializable

object PreviewImageAccessApi {
    @Serializable
    data class Response(
        val thumb_cdn_url: String = "",
        val decrypt_secret: String = ""
    )
}
