/*
 * Removes a credential by passing its input straight to the repository unchanged.
 */
package com.syrolin.anymore.service.passkey.domain

class DeletePasskeyUseCase(private val repository: Repository) {
    suspend operator fun invoke(input: DeleteCredentialInput) = repository.deleteCredential(input)
}
