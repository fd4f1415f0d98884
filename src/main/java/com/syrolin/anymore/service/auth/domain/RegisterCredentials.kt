/*
 * Carries the username, password and confirmation entered for registration.
 */
package com.syrolin.anymore.service.auth.domain

data class RegisterCredentials(
    val username: String,
    val password: String,
    val confirmPassword: String
)
