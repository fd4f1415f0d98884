/*
 * Defines a serializable request body carrying a single peer user id.
 */
package com.syrolin.anymore.service.im.data

import kotlinx.serialization.Serializable

/**
 * IM 关系链相关请求体。
 */
object ImRelationApi {
    @Serializable
    data class BlockRequest(
        val peer_uid: String,
    )
}
