/*
 * Declares a kotlinx-serializable response with a session token and refreshed flag, both defaulted
 * when absent.
 */
package com.syrolin.anymore.service.im.data

import kotlinx.serialization.Serializable

object ImRefreshApi {

    @Serializable
    data class Response(
        val session_token: String = "",
        val refreshed: Boolean = false
    )
}
