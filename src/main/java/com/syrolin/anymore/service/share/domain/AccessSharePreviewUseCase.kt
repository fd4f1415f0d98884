/*
 * Forwards a share preview request to the repository and returns its result unchanged.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class AccessSharePreviewUseCase(
    private val repository: Repository,
) {
    /**
     * A null password is passed through as is.
     */
    suspend operator fun invoke(
        shareUuid: String,
        signParams: ShareSignParams,
        password: String? = null,
    ): AppResult<ShareAccessPreview, String> = repository.accessSharePreview(shareUuid, signParams, password)
}
