/*
 * Converts login data for the auth layer: API error codes become user-facing messages, and screen
 * state becomes credentials.
 */
package com.syrolin.anymore.feature.login.ui

import com.syrolin.anymore.service.auth.domain.LoginCredentials

/**
 * Unknown or null codes return null (for example "expired" yields null), leaving any fallback
 * message to the caller.
 */
fun mapLoginApiInfo(
    info: String?,
    copies: LoginErrorCopies
): String? = when (info) {
    "invalid_request" -> copies.invalidRequest
    "invalid_username" -> copies.invalidUsername
    "invalid_user_status" -> copies.invalidUserStatus
    "invalid_password" -> copies.invalidPassword
    else -> null
}

fun Contract.State.toCredentials(): LoginCredentials = LoginCredentials(
    username = username,
    password = password
)
