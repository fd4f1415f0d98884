/*
 * Holds one message per register API error code, read by mapRegisterApiInfo.
 */
package com.syrolin.anymore.feature.register.ui

data class RegisterErrorCopies(
    val invalidRequest: String,
    val invalidUsername: String,
    val invalidPassword: String,
    val usernameExists: String,
    val usernameFormatError: String,
)
