/*
 * Hands a list of uids to the repository's batch profile lookup in one call.
 */
package com.syrolin.anymore.service.im.domain

import com.syrolin.lib.foundation.AppResult

/** 批量拉取用户资料。 */
class FetchImUserProfilesUseCase(private val repository: Repository) {
    suspend operator fun invoke(uids: List<String>): AppResult<List<ImUserProfile>, String> =
        repository.profileBatch(uids)
}
