/*
 * Serializable request and response shapes for listing, muting and deleting conversations; the
 * snake_case property names are used as the serialized keys.
 */
package com.syrolin.anymore.service.im.data

import kotlinx.serialization.Serializable

@Suppress("PropertyName")
object ImConvApi {

    /**
     * A ListRequest built with no arguments carries cursor 0 and limit 50.
     */
    @Serializable
    data class ListRequest(
        val cursor: Long = 0,
        val limit: Int = 50,
    )

    @Serializable
    data class ConversationDto(
        val conv_id: Long = 0,
        val conv_type: Int = 1,
        val peer_uid: String? = null,
        val group_id: String? = null,
        val name: String = "",
        val avatar: String = "",
        val muted: Boolean = false,
        val last_message_brief: String? = null,
        val last_message_at: Long? = null,
    )

    /**
     * Fields missing from the payload decode to their defaults, so an absent list reads as empty
     * and has_more as false.
     */
    @Serializable
    data class ListResponse(
        val list: List<ConversationDto> = emptyList(),
        val next_cursor: Long? = null,
        val has_more: Boolean = false,
    )

    /**
     * These fields have no defaults, so every one must be supplied, here and in DeleteRequest.
     */
    @Serializable
    data class MuteRequest(
        val conv_type: Int,
        val conv_id: String,
        val muted: Boolean,
    )

    @Serializable
    data class DeleteRequest(
        val conv_type: Int,
        val conv_id: String,
    )
}
