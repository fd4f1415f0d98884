/*
 * Implements the passkey repository by posting to the account passkey endpoints through the
 * injected API client. Each method sends one request, passes the response to
 * BusinessSession.toStandardUnwrapResult to get an AppResult, and then maps the unwrapped payload
 * to a domain value. No state is kept beyond the client.
 */
package com.syrolin.anymore.service.passkey.data

import com.syrolin.anymore.service.api.provider.BusinessSession
import com.syrolin.anymore.service.passkey.domain.DeleteCredentialInput
import com.syrolin.anymore.service.passkey.domain.PasskeyCredential
import com.syrolin.anymore.service.passkey.domain.RegisterPasskeyInput
import com.syrolin.anymore.service.passkey.domain.Repository
import com.syrolin.lib.api.core.ApiClient
import com.syrolin.lib.foundation.AppResult
import com.syrolin.lib.foundation.map

/**
 * Passkey 凭据管理实现。
 */
class RepositoryImpl(
    private val apiClient: ApiClient
) : Repository {

    /**
     * A null credentials field becomes an empty list, so a missing field yields a success with no
     * items rather than an error.
     */
    override suspend fun listCredentials(): AppResult<List<PasskeyCredential>, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<PasskeyApi.CredentialsListResponse>, Unit>(
                "/api/account_passkey/listCredentials"
            )
        ).map { dto ->
            dto.credentials.orEmpty().map { it.toDomain() }
        }
    }

    /**
     * A null challenge in the payload is returned as an empty string inside the success result.
     */
    override suspend fun beginRegistration(): AppResult<String, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<PasskeyApi.ChallengeResponse>, Unit>(
                "/api/account_passkey/getChallengeCode"
            )
        ).map { dto -> dto.challenge.orEmpty() }
    }

    /**
     * Sends the input's data and device name in the request body and returns the new credential
     * id, or an empty string when the payload omits it.
     */
    override suspend fun registerPasskey(input: RegisterPasskeyInput): AppResult<String, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<PasskeyApi.AddCredentialResponse>, Unit>(
                "/api/account_passkey/addCredential",
                body = PasskeyApi.AddCredentialRequest(
                    input.data,
                    input.deviceName
                )
            )
        ).map { dto -> dto.credential_id.orEmpty() }
    }

    /**
     * The payload type is Unit, so the unwrapped result is returned as is, carrying only success
     * or the error string.
     */
    override suspend fun deleteCredential(input: DeleteCredentialInput): AppResult<Unit, String> {
        return BusinessSession.toStandardUnwrapResult(
            apiClient.post<BusinessSession.ResponseDto<Unit>, Unit>(
                "/api/account_passkey/deleteCredential",
                body = PasskeyApi.DeleteCredentialRequest(input.credentialId)
            )
        )
    }
}
