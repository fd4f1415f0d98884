/*
 * Opens a share by short URL and pickup code through Repository.openShare, returning its result
 * unchanged.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class OpenShareUseCase(private val repository: Repository) {
    suspend operator fun invoke(shortUrl: String, pickupCode: String): AppResult<AppShareOpenResult, String> =
        repository.openShare(shortUrl, pickupCode)
}
