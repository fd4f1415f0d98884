/*
 * Use case that unfollows a peer by username through Repository.unfollowByUsername, returning its
 * AppResult unchanged.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class UnfollowByUsernameUseCase(
    private val repository: Repository,
) {
    suspend operator fun invoke(peerUsername: String): AppResult<Unit, String> {
        return repository.unfollowByUsername(peerUsername)
    }
}
