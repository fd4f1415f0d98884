/*
 * Kotlinx.serialization models for account deletion: a check result that may carry a pending
 * request, a password request body, and the scheduling response.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

object DeletionApi {
    /**
     * Every field has a default, so JSON missing a key still decodes, with canRequest falling back
     * to false.
     */
    @Serializable
    data class CheckResponse(
        val canRequest: Boolean = false,
        val reason: String? = null,
        val reasonCode: String? = null,
        val canCancel: Boolean? = null,
        val pendingRequest: PendingRequest? = null
    )

    @Serializable
    data class PendingRequest(
        val scheduled_at: Long = 0L,
        val daysLeft: Int = 0
    )

    /**
     * Password has no default, so it is required.
     */
    @Serializable
    data class RequestBody(val password: String)

    @Serializable
    data class RequestResponse(
        val scheduled_at: Long = 0L,
        val daysLeft: Int = 0
    )
}
