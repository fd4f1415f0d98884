/*
 * Confirms a QR login by id, with an optional device name, and returns the repository's result
 * unchanged.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class ConfirmQrLoginUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(qrId: String, deviceName: String? = null): AppResult<Unit, String> = repository.confirmQrLogin(qrId, deviceName)
}
