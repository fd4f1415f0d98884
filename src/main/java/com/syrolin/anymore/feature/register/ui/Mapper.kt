/*
 * Turns the register form state into domain credentials and maps API error codes to user-facing
 * text.
 */
package com.syrolin.anymore.feature.register.ui

import com.syrolin.anymore.service.auth.domain.RegisterCredentials

fun Contract.State.toCredentials(): RegisterCredentials =
    RegisterCredentials(
        username = username,
        password = password,
        confirmPassword = confirmPassword,
    )

/**
 * Each known code picks its string from copies, so "username_exists" yields copies.usernameExists;
 * a null or unknown code returns null.
 */
fun mapRegisterApiInfo(info: String?, copies: RegisterErrorCopies): String? =
    when (info) {
        "invalid_request" -> copies.invalidRequest
        "invalid_username" -> copies.invalidUsername
        "invalid_password" -> copies.invalidPassword
        "username_exists" -> copies.usernameExists
        "username_format_error" -> copies.usernameFormatError
        else -> null
    }
