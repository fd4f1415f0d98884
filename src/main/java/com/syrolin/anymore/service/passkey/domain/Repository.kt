/*
 * Declares the passkey operations the use cases delegate to; each suspends and returns an
 * AppResult with String as its second type parameter.
 */
package com.syrolin.anymore.service.passkey.domain

import com.syrolin.lib.foundation.AppResult

interface Repository {
    suspend fun listCredentials(): AppResult<List<PasskeyCredential>, String>
    suspend fun beginRegistration(): AppResult<String, String>
    suspend fun registerPasskey(input: RegisterPasskeyInput): AppResult<String, String>
    suspend fun deleteCredential(input: DeleteCredentialInput): AppResult<Unit, String>
}
