/*
 * Serializable request body that carries the number of the order to cancel.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.Serializable

object CancelOrderApi {
    @Serializable
    data class Request(
        val order_no: String,
    )
}
