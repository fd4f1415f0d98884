/*
 * Registers an account through the repository and can then log in with the same credentials,
 * chaining the repository call into the login use case.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class RegisterUseCase(
    private val repository: Repository,
    private val loginUseCase: LoginUseCase
) {
    suspend fun register(credentials: RegisterCredentials): AppResult<String, String> {
        return repository.register(credentials)
    }

    suspend fun registerAndLogin(credentials: RegisterCredentials): AppResult<String, String> {
        val registerResult = repository.register(credentials)
        // A failed registration is returned unchanged, so login runs only after success; on
        // success the registration value is dropped for the login result.
        if (registerResult !is AppResult.Success) {
            return registerResult
        }
        return loginUseCase.login(credentials.toLoginCredentials())
    }
}
