/*
 * Forwards a file id to the repository's getFileDetail and returns its AppResult unchanged.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class GetFileDetailUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(fileId: Int): AppResult<FileDetail, String> = repository.getFileDetail(fileId = fileId)
}
