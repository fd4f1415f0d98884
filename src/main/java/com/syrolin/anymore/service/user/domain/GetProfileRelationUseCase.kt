/*
 * Fetches the relation status for a peer username by delegating straight to the repository, with
 * string errors.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class GetProfileRelationUseCase(private val repository: Repository) {
    suspend operator fun invoke(
        peerUsername: String,
    ): AppResult<ProfileRelationStatus, String> = repository.getProfileRelation(peerUsername)
}
