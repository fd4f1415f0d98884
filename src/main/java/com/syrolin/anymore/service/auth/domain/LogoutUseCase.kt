/*
 * Calls the remote logout unless remoteLogout is false, then clears the local auth session.
 */
package com.syrolin.anymore.service.auth.domain

class LogoutUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(remoteLogout: Boolean = true) {
        if (remoteLogout) {
            repository.logout()
        }
        repository.clearAuthSession()
    }
}
