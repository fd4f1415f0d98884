/*
 * Logs in with the given credentials after clearing the stored record. The returned string is
 * marked only when login succeeds with non-null data.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class LoginUseCase(
    private val repository: Repository,
) {
    suspend fun login(credentials: LoginCredentials): AppResult<String, String> {
        repository.clearRecord()
        val result = repository.login(credentials)
        if (result is AppResult.Success) {
            result.data?.let { repository.markRecord(it) }
        }
        return result
    }
}
