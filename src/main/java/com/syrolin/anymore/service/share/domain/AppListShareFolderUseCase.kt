/*
 * Passes a folder listing input straight to the repository and returns its page result.
 */
package com.syrolin.anymore.service.share.domain

import com.syrolin.lib.foundation.AppResult

class AppListShareFolderUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(input: AppListShareFolderInput): AppResult<ShareFolderListPage, String> =
        repository.appListShareFolder(input)
}
