/*
 * Declares the serializable ticket-issuing response; absent fields decode as empty ticket and
 * zero.
 */
package com.syrolin.anymore.service.auth.data

import kotlinx.serialization.Serializable

object EmbedAuthApi {
    @Serializable
    data class IssueTicketResponse(
        val ticket: String = "",
        val expires_in: Int = 0,
    )
}
