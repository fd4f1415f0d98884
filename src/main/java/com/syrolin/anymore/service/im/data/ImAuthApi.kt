/*
 * Models a login-info response as a kotlinx.serialization data class held in one object.
 */
package com.syrolin.anymore.service.im.data

import kotlinx.serialization.Serializable

object ImAuthApi {
    /**
     * Property names act directly as keys, and each default lets decoding go on when that key is
     * absent.
     */
    @Serializable
    data class LoginInfoResponse(
        val uid: String = "",
        val im_enabled: Boolean = false,
        val im_endpoint_tcp: String? = null,
        val im_endpoint_wss: String? = null,
        val im_protocol_ver: String? = null,
        val client_ver_min: String? = null,
        val account_tags: List<String> = emptyList(),
    )
}
