/*
 * Serializable request body carrying a single order number as order_no.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.Serializable

internal object OrderNoApi {
    @Serializable
    data class Request(val order_no: String)
}
