/*
 * Defines the serializable request and response shapes for passkey calls: getting a challenge,
 * adding a credential, listing credentials and deleting one by id. Defaults let response decoding
 * succeed when fields are missing.
 */
package com.syrolin.anymore.service.passkey.data

import kotlinx.serialization.Serializable

object PasskeyApi {
    @Serializable
    data class ChallengeResponse(
        val challenge: String = ""
    )

    @Serializable
    data class AddCredentialRequest(
        val data: String,
        val device_name: String? = null
    )

    @Serializable
    data class AddCredentialResponse(
        val credential_id: String = ""
    )

    @Serializable
    data class CredentialsListResponse(
        val credentials: List<CredentialDto> = emptyList()
    )

    @Serializable
    data class DeleteCredentialRequest(
        val credential_id: String
    )

    /**
     * Item type of CredentialsListResponse. Only last_used_at is nullable; the other fields fall
     * back to empty strings.
     */
    @Serializable
    data class CredentialDto(
        val credential_id: String = "",
        val device_name: String = "",
        val created_at: String = "",
        val last_used_at: String? = null
    )
}
