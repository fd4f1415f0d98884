/*
 * Models a serializable response whose single required qr_code key maps to qrCode.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object PayAlipayQrApi {
    @Serializable
    data class Response(
        @SerialName("qr_code") val qrCode: String
    )
}
