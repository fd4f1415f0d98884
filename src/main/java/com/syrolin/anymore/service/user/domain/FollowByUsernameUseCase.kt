/*
 * Follows a user by username, passing the repository's result through unchanged with string
 * errors.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class FollowByUsernameUseCase(private val repository: Repository) {
    suspend operator fun invoke(peerUsername: String): AppResult<Unit, String> =
        repository.followByUsername(peerUsername)
}
