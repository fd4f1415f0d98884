/*
 * Holds the account, mobile number, verification code and new password pair.
 */
package com.syrolin.anymore.service.auth.domain

data class ResetPasswordCredentials(
    val username: String,
    val mobile: String,
    val code: String,
    val newPassword: String,
    val confirmPassword: String
)
