/*
 * Serializable shapes for a user profile response and its verification badges, decoded with
 * kotlinx.serialization; the snake_case property names act as the JSON keys.
 */
package com.syrolin.anymore.service.user.data

import kotlinx.serialization.Serializable

object ProfileApi {

    @Serializable
    data class VerificationBadgeDto(
        val type: String = "",
        val label: String? = null,
        val description: String? = null,
        val granted_at: Long? = null,
    )

    /**
     * Every field has a default, so a payload missing any key still decodes; only username falls
     * back to an empty string rather than null.
     */
    @Serializable
    data class ShowResponse(
        val code: String? = null,
        val username: String = "",
        val nickname: String? = null,
        val avatar: String? = null,
        val signature: String? = null,
        val follower_count: Int? = null,
        val following_count: Int? = null,
        val public_file_count: Int? = null,
        val theme: String? = null,
        val resource_require_follow: Boolean? = null,
        val pinned_files: List<ProfileFilesApi.ProfileFileDto>? = null,
        val verification_badges: List<VerificationBadgeDto>? = null,
    )
}
