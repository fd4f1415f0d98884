/*
 * Serializable request and response bodies for a profile update; every field is nullable and
 * defaults to null, so a missing key decodes as null.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

object UpdateProfileApi {
    @Serializable
    data class Request(
        val nickname: String? = null,
        val gender: String? = null,
        val family_name: String? = null,
        val given_name: String? = null
    )

    @Serializable
    data class Response(
        val nickname_review_status: String? = null,
    )
}
