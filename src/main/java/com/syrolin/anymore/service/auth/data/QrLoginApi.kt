/*
 * Serializable request and response bodies for a QR login exchange: a create call whose response
 * holds a qr_id and web_ticket, and a poll call whose request carries those same two fields.
 */
package com.syrolin.anymore.service.auth.data

import kotlinx.serialization.Serializable

object QrLoginApi {
    @Serializable
    data class CreateRequest(
        val device_name: String? = null,
        val device_type: String? = null
    )

    @Serializable
    data class CreateResponse(
        val qr_id: String = "",
        val qr_content: String = "",
        val web_ticket: String = "",
        val expires_in: Int = 120,
        val status: String = ""
    )

    @Serializable
    data class PollRequest(
        val qr_id: String,
        val web_ticket: String
    )

    @Serializable
    data class PollResponse(
        val status: String = "",
        val session_token: String? = null
    )
}
