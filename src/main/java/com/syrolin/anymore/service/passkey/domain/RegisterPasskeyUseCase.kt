/*
 * Submits registration input to the repository and returns its result unchanged.
 */
package com.syrolin.anymore.service.passkey.domain

class RegisterPasskeyUseCase(private val repository: Repository) {
    suspend operator fun invoke(input: RegisterPasskeyInput) = repository.registerPasskey(input)
}
