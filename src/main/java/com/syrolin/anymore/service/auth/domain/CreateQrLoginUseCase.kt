/*
 * Starts a QR login for the given device name and type. It returns the repository's creation
 * result or its error message.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class CreateQrLoginUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(deviceName: String, deviceType: String): AppResult<QrLoginCreateResult, String> = repository.createQrLogin(deviceName, deviceType)
}
