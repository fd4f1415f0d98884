/*
 * Groups kotlinx.serialization payloads for QR login: a request naming the QR id and an optional
 * device, and replies carrying a status string and the web device's details.
 */
package com.syrolin.anymore.service.auth.data

import kotlinx.serialization.Serializable

object QrAuthApi {
    @Serializable
    data class QrIdRequest(
        val qr_id: String,
        val device_name: String? = null
    )

    /**
     * Every field has a default, so decoding still succeeds when a reply leaves some fields out.
     */
    @Serializable
    data class ScanResponse(
        val status: String = "",
        val web_device: WebDeviceDto = WebDeviceDto()
    )

    @Serializable
    data class WebDeviceDto(
        val device_name: String = "",
        val device_type: String = "",
        val ip: String = "",
        val location: String = ""
    )

    @Serializable
    data class StatusResponse(
        val status: String = ""
    )
}
