/*
 * Forwards a RenameFileInput to the repository's renameFile and returns Unit on success or the
 * repository's error string.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class RenameFileUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: RenameFileInput): AppResult<Unit, String> = repository.renameFile(input = input)
}
