/*
 * Lists recent profile files for a username, using a limit of 10 when none is given, then
 * delegates.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class ListProfileRecentUseCase(private val repository: Repository) {
    suspend operator fun invoke(
        username: String,
        limit: Int = 10,
    ): AppResult<ProfileRecentFiles, String> = repository.listProfileRecent(username, limit)
}
