/*
 * Forwards a share view request to the repository and returns its result unchanged.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class AccessShareViewUseCase(
    private val repository: Repository,
) {
    /**
     * A null password is passed on unchanged.
     */
    suspend operator fun invoke(
        shareUuid: String,
        signParams: ShareSignParams,
        password: String? = null,
    ): AppResult<ShareAccessView, String> = repository.accessShareView(shareUuid, signParams, password)
}
