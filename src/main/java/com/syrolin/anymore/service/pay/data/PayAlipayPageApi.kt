/*
 * Models a serializable response whose only field maps the key form_html to formHtml, with no
 * default.
 */
package com.syrolin.anymore.service.pay.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object PayAlipayPageApi {
    @Serializable
    data class Response(
        @SerialName("form_html") val formHtml: String
    )
}
