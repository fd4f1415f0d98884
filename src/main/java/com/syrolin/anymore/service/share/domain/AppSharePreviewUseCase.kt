/*
 * Asks the repository for a share preview by uuid alone, with no sign params or password.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class AppSharePreviewUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(shareUuid: String): AppResult<ShareAccessPreview, String> = repository.appSharePreview(shareUuid)
}
