/*
 * Asks the repository to confirm verification documents and returns the resulting IdentityStatus
 * or an error string.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class ConfirmVerifyDocumentsUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(): AppResult<IdentityStatus, String> = repository.confirmVerifyDocuments()
}
