/*
 * Asks the repository to send a binding code to the given mobile number.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class SendBindCodeUseCase(private val repository: Repository) {
    suspend operator fun invoke(mobile: String): AppResult<Unit, String> =
        repository.sendBindCode(mobile)
}
