/*
 * Serializable shape of a session refresh reply; absent fields decode as empty or false.
 */
package com.syrolin.anymore.service.auth.data

import kotlinx.serialization.Serializable

object RefreshSessionApi {

    @Serializable
    data class Response(
        val session_token: String = "",
        val refreshed: Boolean = false,
    )

}
