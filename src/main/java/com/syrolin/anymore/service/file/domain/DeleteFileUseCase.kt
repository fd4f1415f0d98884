/*
 * Hands the delete input to repository.deleteFile and returns that call's AppResult directly,
 * adding no logic.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class DeleteFileUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(input: DeleteFileInput): AppResult<Unit, String> {
        return repository.deleteFile(input)
    }
}
