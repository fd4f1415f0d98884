/*
 * Serializable bodies for a locale update; because the response's locale has a default, it may be
 * absent.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

internal object UpdateLocaleApi {
    @Serializable
    data class Request(
        val locale: String,
    )

    @Serializable
    data class Response(
        val locale: String = "",
    )
}
