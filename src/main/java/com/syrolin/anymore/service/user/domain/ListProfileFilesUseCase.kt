/*
 * Lists one page of profile files for a query by delegating directly to the repository.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class ListProfileFilesUseCase(private val repository: Repository) {
    suspend operator fun invoke(query: ProfileFilesQuery): AppResult<ProfileFilePage, String> =
        repository.listProfileFiles(query)
}
