package com.syrolin.anymore.service.im.data

import kotlinx.serialization.Serializable

/**
 * /api/im_user/profileBatch: profiles of chat peers. Snake_case names are the wire keys.
 */
@Suppress("PropertyName")
object ImUserApi {
    @Serializable
    data class ProfileBatchRequest(
        val uids: List<String>,
    )

    @Serializable
    data class ProfileDto(
        val uid: String = "",
        val username: String? = null,
        val nickname: String? = null,
        val avatar: String? = null,
        val signature: String? = null,
        val i_follow: Boolean = false,
        val follow_me: Boolean = false,
        val i_blocked: Boolean = false,
    )

    @Serializable
    data class ProfileBatchResponse(
        val list: List<ProfileDto>? = null,
    )
}
