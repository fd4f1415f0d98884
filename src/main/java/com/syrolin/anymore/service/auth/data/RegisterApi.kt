/*
 * Serializable request and reply shapes for registration; each request field has no default and
 * must be supplied.
 */
package com.syrolin.anymore.service.auth.data

import kotlinx.serialization.Serializable

object RegisterApi {

    @Serializable
    data class Request(
        val username: String,
        val password: String,
        val device_name: String,
    )

    /**
     * Decoding needs success present, while a missing message becomes empty.
     */
    @Serializable
    data class Response(
        val success: Boolean,
        val message: String = "",
    )

}
