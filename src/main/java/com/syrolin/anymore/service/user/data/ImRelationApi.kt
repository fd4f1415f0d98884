/*
 * Defines kotlinx.serialization request and response shapes for user relations: follow, unfollow
 * and profile lookup by username, unblock by uid, and cursor-paged lists. Snake_case property
 * names serialize as those exact JSON keys.
 */
package com.syrolin.anymore.service.user.data

import kotlinx.serialization.Serializable

object ImRelationApi {
    @Serializable
    data class FollowByUsernameRequest(
        val peer_username: String,
    )

    @Serializable
    data class UnfollowByUsernameRequest(
        val peer_username: String,
    )

    @Serializable
    data class UnblockRequest(
        val peer_uid: String,
    )

    @Serializable
    data class ProfileRelationRequest(
        val peer_username: String,
    )

    /**
     * Every field has a default, so a response that omits a key still decodes, with false or an
     * empty string in its place.
     */
    @Serializable
    data class ProfileRelationResponse(
        val is_self: Boolean = false,
        val peer_uid: String = "",
        val i_follow: Boolean = false,
        val follow_me: Boolean = false,
        val i_blocked: Boolean = false,
        val blocked_me: Boolean = false,
        val derived_status: String = "",
    )

    /**
     * When the caller sets neither, cursor is 0 and limit is 20.
     */
    @Serializable
    data class ListRequest(
        val type: String,
        val cursor: Long = 0,
        val limit: Int = 20,
    )

    @Serializable
    data class ListResponse(
        val list: List<RelationUserDto> = emptyList(),
        val next_cursor: Long = 0,
        val total: Int = 0,
    )

    /**
     * The user and peer objects default to null, so readers must handle their absence alongside
     * the flat fields.
     */
    @Serializable
    data class RelationUserDto(
        val uid: String = "",
        val username: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val signature: String = "",
        val mutual: Boolean = false,
        val follow_at: Long = 0L,
        val user: RelationUserPeerDto? = null,
        val peer: RelationUserPeerDto? = null,
    )

    /**
     * Holds the same profile fields as RelationUserDto, without mutual or follow_at.
     */
    @Serializable
    data class RelationUserPeerDto(
        val uid: String = "",
        val username: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val signature: String = "",
    )
}
