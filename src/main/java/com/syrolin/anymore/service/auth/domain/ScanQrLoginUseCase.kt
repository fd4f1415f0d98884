/*
 * Callable wrapper that hands a scanned QR login id to the repository.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class ScanQrLoginUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(qrId: String): AppResult<QrScanResult, String> {
        return repository.scanQrLogin(qrId)
    }
}
