/*
 * Passes a ListFilesQuery straight to the repository's listFiles and returns its page or error
 * string unchanged.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class ListFilesUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(query: ListFilesQuery): AppResult<FileListPage, String> = repository.listFiles(query = query)
}
