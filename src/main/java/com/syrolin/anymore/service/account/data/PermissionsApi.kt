/*
 * Serializable permissions response; an absent permissions field decodes as empty.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

object PermissionsApi {
    @Serializable
    data class Response(
        val permissions: List<String> = emptyList()
    )
}
