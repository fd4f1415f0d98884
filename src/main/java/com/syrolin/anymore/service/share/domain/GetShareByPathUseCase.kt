/*
 * Passes filePath and fileName unchanged to Repository.getShareByPath, returning its AppResult
 * without change.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class GetShareByPathUseCase(private val repository: Repository) {
    suspend operator fun invoke(filePath: String, fileName: String): AppResult<ShareByPathResult, String> =
        repository.getShareByPath(filePath, fileName)
}
