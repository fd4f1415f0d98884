/*
 * Binds a vid to a share by passing the share uuid and the signing parameters to the repository,
 * and returns either the bind result or a String error.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class BindShareVidUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(
        shareUuid: String,
        signParams: ShareSignParams,
    ): AppResult<ShareBindVidResult, String> {
        return repository.bindShareVid(shareUuid, signParams)
    }
}
