/*
 * Holds the user id and session token returned by a passkey login.
 */
package com.syrolin.anymore.service.auth.domain

data class PasskeyLoginResult(
    val userId: Int,
    val sessionToken: String,
)
