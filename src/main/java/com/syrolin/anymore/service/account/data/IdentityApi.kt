/*
 * Kotlinx-serialization payload classes for an identity-verification API: document upload reply,
 * name and ID submission, and status lookups.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

object IdentityApi {

    @Serializable
    data class SaveDocumentResponse(
        val url: String = ""
    )

    /**
     * Property names double as JSON keys, and neither has a default, so both must be supplied.
     */
    @Serializable
    data class SubmitInfoRequest(
        val name: String,
        val id_card_number: String
    )

    @Serializable
    data class StatusResponse(
        val status: String = ""
    )

    /**
     * Fields missing from a response decode to their defaults instead of failing.
     */
    @Serializable
    data class DetailResponse(
        val status: String = "",
        val name: String = "",
        val id_card_number: String = "",
        val verified_at: String = ""
    )
}
