/*
 * Passes a MoveFileInput to the repository's moveFile and returns Unit on success or its error
 * string.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class MoveFileUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: MoveFileInput): AppResult<Unit, String> = repository.moveFile(input = input)
}
