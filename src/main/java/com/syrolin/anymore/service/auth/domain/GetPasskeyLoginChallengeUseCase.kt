/*
 * Fetches a passkey login challenge from the repository, with any failure returned as a string
 * message.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class GetPasskeyLoginChallengeUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<PasskeyLoginChallenge, String> = repository.getPasskeyLoginChallenge()
}
