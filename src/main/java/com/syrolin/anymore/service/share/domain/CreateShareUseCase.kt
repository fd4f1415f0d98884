/*
 * Callable use case that passes CreateShareInput straight to the repository and returns its
 * AppResult unchanged.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class CreateShareUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: CreateShareInput): AppResult<CreateShareResult, String> =
        repository.createShare(input)
}
