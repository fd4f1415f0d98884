/*
 * Passes a verification document type and file path straight to the repository, returning its
 * String result.
 */
package com.syrolin.anymore.service.account.domain

import com.syrolin.lib.foundation.AppResult

class SaveVerifyDocumentUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(type: VerifyDocumentType, filePath: String): AppResult<String, String> =
        repository.saveVerifyDocument(type, filePath)
}
