/*
 * Forwards a QR login poll for a QR id and web ticket to the repository and returns its result
 * unchanged.
 */
package com.syrolin.anymore.service.auth.domain

import com.syrolin.lib.foundation.AppResult

class PollQrLoginUseCase(private val repository: Repository) {

    suspend operator fun invoke(
        qrId: String,
        webTicket: String
    ): AppResult<QrLoginPollResult, String> = repository.pollQrLogin(qrId, webTicket)
}
