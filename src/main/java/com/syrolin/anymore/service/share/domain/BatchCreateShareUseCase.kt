/*
 * Creates one share over several files by handing the input straight to the repository and
 * returning its result, which is either the created share or a String error.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class BatchCreateShareUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: BatchCreateShareInput): AppResult<BatchCreateShareResult, String> {
        return repository.batchCreateShare(input)
    }
}
