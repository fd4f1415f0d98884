/*
 * Maps registration credentials to login credentials, taking confirmPassword as the password.
 */
package com.syrolin.anymore.service.auth.domain

internal fun RegisterCredentials.toLoginCredentials(): LoginCredentials = LoginCredentials(
    username = username,
    password = confirmPassword,
)
