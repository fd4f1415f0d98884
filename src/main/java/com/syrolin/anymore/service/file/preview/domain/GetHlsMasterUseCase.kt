/*
 * Passes an HLS master query to the repository unchanged and returns either the access details or
 * a String error.
 */
package com.syrolin.anymore.service.file.preview.domain

import com.syrolin.lib.foundation.AppResult

class GetHlsMasterUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(
        query: HlsMasterQuery,
    ): AppResult<HlsMasterAccess, String> = repository.getHlsMaster(query)
}
