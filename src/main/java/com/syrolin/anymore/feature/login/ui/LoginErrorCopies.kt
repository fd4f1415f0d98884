/*
 * Holds one display message for each login error code that mapLoginApiInfo recognizes.
 */
package com.syrolin.anymore.feature.login.ui

data class LoginErrorCopies(
    val invalidRequest: String,
    val invalidUsername: String,
    val invalidUserStatus: String,
    val invalidPassword: String
)
