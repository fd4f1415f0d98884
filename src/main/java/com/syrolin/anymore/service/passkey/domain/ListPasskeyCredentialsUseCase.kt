/*
 * Fetches stored passkey credentials by delegating directly to the repository, result unchanged.
 */
package com.syrolin.anymore.service.passkey.domain

class ListPasskeyCredentialsUseCase(private val repository: Repository) {
    suspend operator fun invoke() = repository.listCredentials()
}
