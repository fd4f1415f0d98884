package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

/**
 * Request bodies for phone-number binding: sending a code and binding
 * the number with it.
 */
object BindMobileApi {

    /**
     * Property names are snake_case so the serialized JSON keys match them exactly.
     */
    @Serializable
    data class SendCodeRequest(
        val mobile: String,
        val device_id: String,
    )

    @Serializable
    data class BindRequest(
        val mobile: String,
        val code: String,
    )
}
