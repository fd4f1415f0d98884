/*
 * Forwards a folder-creation input to the repository's createFolder and returns its AppResult
 * unchanged, with no checks of its own.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class CreateFolderUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(input: CreateFolderInput): AppResult<Unit, String> {
        return repository.createFolder(input)
    }
}
