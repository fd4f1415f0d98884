/*
 * Models a wallet balance payload as a serializable data class holding six monetary amounts.
 */
package com.syrolin.anymore.service.wallet.data

import kotlinx.serialization.Serializable

object WalletBalanceApi {

    /**
     * Each default makes its field optional, so decoding still succeeds when that field is absent.
     */
    @Serializable
    data class Response(
        val balance: Double = 0.0,
        val frozen_balance: Double = 0.0,
        val total_recharged: Double = 0.0,
        val total_consumed: Double = 0.0,
        val total_rewarded: Double = 0.0,
        val total_refunded: Double = 0.0
    )
}
