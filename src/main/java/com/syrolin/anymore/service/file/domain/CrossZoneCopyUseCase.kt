/*
 * Passes a cross-zone copy request straight to repository.crossZoneCopy and returns its AppResult
 * as it is, without any validation.
 */
package com.syrolin.anymore.service.file.domain

import com.syrolin.lib.foundation.AppResult

class CrossZoneCopyUseCase(
    private val repository: Repository
) {
    suspend operator fun invoke(input: CrossZoneCopyInput): AppResult<Unit, String> {
        return repository.crossZoneCopy(input)
    }
}
