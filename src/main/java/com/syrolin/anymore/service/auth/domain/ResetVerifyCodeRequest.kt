/*
 * Names the account and mobile number a reset verification code is requested for.
 */
package com.syrolin.anymore.service.auth.domain

data class ResetVerifyCodeRequest(
    val username: String,
    val mobile: String
)
