package com.syrolin.anymore.service.auth.domain

/**
 * Username and password as typed on the login form.
 */
data class LoginCredentials(
    val username: String,
    val password: String,
)
