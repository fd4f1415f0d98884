/*
 * Describes a serializable avatar response; missing fields decode to an empty URL and null status.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

object AvatarApi {

    @Serializable
    data class Response(
        val avatar_url: String = "",
        val avatar_review_status: String? = null,
    )
}
