/*
 * Forwards password reset calls, both sending a verification code and resetting the password,
 * straight to the repository without extra checks.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class ResetPasswordUseCase(
    private val repository: Repository
) {
    suspend fun sendVerifyCode(request: ResetVerifyCodeRequest): AppResult<Unit, String> {
        return repository.sendResetVerifyCode(request)
    }

    suspend fun resetPassword(credentials: ResetPasswordCredentials): AppResult<Unit, String> {
        return repository.resetPassword(credentials)
    }
}
