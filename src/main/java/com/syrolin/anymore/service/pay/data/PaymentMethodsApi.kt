/*
 * Serializable shapes for a payment-methods payload: a response listing methods, each described by
 * five required strings.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.Serializable

object PaymentMethodsApi {

    @Serializable
    data class MethodDto(
        val key: String,
        val name: String,
        val icon: String,
        val color: String,
        val group: String,
    )

    /**
     * Input without "methods" decodes to an empty list, because the default makes that field
     * optional.
     */
    @Serializable
    data class Response(
        val methods: List<MethodDto> = emptyList()
    )
}
