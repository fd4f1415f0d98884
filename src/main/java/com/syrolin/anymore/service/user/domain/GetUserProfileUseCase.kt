/*
 * Fetches the profile for a username, passing the repository result through unchanged.
 */
package com.syrolin.anymore.service.user.domain

import com.syrolin.lib.foundation.AppResult

class GetUserProfileUseCase(private val repository: Repository) {
    suspend operator fun invoke(username: String): AppResult<UserProfile, String> =
        repository.getProfile(username)
}
