/*
 * Serializable request body carrying the current password and the new password entered twice.
 */
package com.syrolin.anymore.service.account.data

import kotlinx.serialization.Serializable

object UpdatePasswordApi {
    @Serializable
    data class Request(
        val oldPassword: String,
        val newPassword: String,
        val confirmPassword: String,
    )
}
