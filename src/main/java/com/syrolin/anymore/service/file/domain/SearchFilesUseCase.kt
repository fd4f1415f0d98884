/*
 * Sends a SearchFilesQuery to the repository's searchFiles and returns the matching page or error
 * string unchanged.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class SearchFilesUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(query: SearchFilesQuery): AppResult<FileListPage, String> = repository.searchFiles(query = query)
}
