/*
 * Fetches brief profiles for a list of uids in one repository call.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class ProfileBatchUseCase(private val repository: Repository) {
    suspend operator fun invoke(uids: List<String>): AppResult<List<ImUserProfileBrief>, String> =
        repository.profileBatch(uids)
}
