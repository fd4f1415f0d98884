/*
 * Serializable request and response bodies for a recharge call, named in the wire format's
 * snake_case.
 */
package com.syrolin.anymore.service.wallet.data

import kotlinx.serialization.Serializable

/**
 * Wallet recharge API models.
 */
@Suppress("PropertyName") // wire format
object WalletRechargeApi {

    @Serializable
    data class Request(val amount: Double)

    /**
     * Only order_no is required when decoding; missing fields take their defaults.
     */
    @Serializable
    data class Response(
        val order_no: String,
        val amount: Double = 0.0,
        val expired_at: Long? = null,
    )
}
