/*
 * Starts passkey registration by delegating to the repository and returning its result unchanged.
 */
package com.syrolin.anymore.service.passkey.domain

class BeginPasskeyRegistrationUseCase(private val repository: Repository) {
    suspend operator fun invoke() = repository.beginRegistration()
}
