/*
 * Hands a ListFoldersQuery to the repository's listFolders and returns its FileListPage result or
 * error string as is.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class ListFoldersUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(query: ListFoldersQuery): AppResult<FileListPage, String> = repository.listFolders(query = query)
}
