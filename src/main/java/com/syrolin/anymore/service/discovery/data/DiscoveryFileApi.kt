/*
 * Declares the JSON shapes for discovery file calls: streaming lookup, preview image, transfer and
 * report. Property names are the JSON keys as written. Defaults let a response decode even when a
 * field is missing.
 */
package com.syrolin.anymore.service.discovery.data

import kotlinx.serialization.Serializable

object DiscoveryFileApi {
    @Serializable
    data class HlsMasterResponse(
        val m3u8_domain: String = "",
        val ticket: String = "",
        val stream_url: String = "",
        val expires_at: Long = 0
    )

    @Serializable
    data class PreviewImageResponse(
        val thumb_cdn_url: String = "",
        val decrypt_secret: String = ""
    )

    @Serializable
    data class TransferRequest(
        val authcode_encoded_id: String? = null,
        val collection_id: Long? = null,
        val file_id: Long? = null,
        val target_path: String = "/"
    )

    @Serializable
    data class TransferResponse(
        val success: Int = 0,
        val failed: Int = 0,
        val file_ids: List<Long> = emptyList()
    )

    /**
     * Reason is the only field without a default, so a payload lacking it fails to decode.
     */
    @Serializable
    data class ReportRequest(
        val authcode_encoded_id: String? = null,
        val collection_id: Long? = null,
        val file_id: Long? = null,
        val reason: String,
        val description: String? = null
    )

    /**
     * A body without ok decodes as true.
     */
    @Serializable
    data class ReportResponse(
        val ok: Boolean = true
    )
}
