/*
 * Cancels a share by its id through the repository; success carries no value, while failure
 * carries a String error.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class CancelShareUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(shareId: Long): AppResult<Unit, String> {
        return repository.cancelShare(shareId)
    }
}
