/*
 * Runs a passkey login through the repository: it clears the record first, then, if the login
 * succeeds with a non-blank session token, marks that token.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class PasskeyLoginUseCase(
    private val repository: Repository
) {

    suspend fun login(input: PasskeyLoginInput): AppResult<PasskeyLoginResult, String> {
        // Clearing runs before the request, so it has already happened even when the login fails
        // or throws.
        repository.clearRecord()
        return repository.passkeyLogin(input).also { result ->
            if (result is AppResult.Success) {
                val token = result.data?.sessionToken
                if (!token.isNullOrBlank()) {
                    repository.markRecord(token)
                }
            }
        }
    }
}
