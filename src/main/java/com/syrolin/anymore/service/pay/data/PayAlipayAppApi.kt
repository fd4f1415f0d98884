/*
 * Models a serializable response with one required field, read from the key order_string into
 * orderString.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object PayAlipayAppApi {
    @Serializable
    data class Response(
        @SerialName("order_string") val orderString: String
    )
}
