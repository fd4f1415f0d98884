/*
 * Cancels a QR login by id and passes the repository's result back unchanged.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class CancelQrLoginUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(qrId: String): AppResult<Unit, String> = repository.cancelQrLogin(qrId)
}
