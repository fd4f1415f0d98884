/*
 * Defines a serializable payload with an order's amount, payee bank details and remark for an
 * offline transfer, plus optional contact and arrival hints.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.Serializable

object PayOfflineTransferApi {

    /**
     * Fields without defaults must appear in decoded JSON; nullable ones default to null when
     * absent. Property names serve directly as JSON keys.
     */
    @Serializable
    data class Response(
        val order_no: String,
        val amount: Double,
        val account_name: String,
        val bank_name: String,
        val bank_account: String,
        val swift_code: String? = null,
        val remark: String,
        val contact_email: String? = null,
        val contact_phone: String? = null,
        val expected_arrival_hint: String? = null,
    )
}
