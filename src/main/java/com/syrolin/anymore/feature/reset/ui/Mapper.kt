/*
 * Builds the auth-service request objects from the reset screen State, trimming username, mobile
 * and code.
 */
package com.syrolin.anymore.feature.reset.ui

import com.syrolin.anymore.service.auth.domain.ResetPasswordCredentials
import com.syrolin.anymore.service.auth.domain.ResetVerifyCodeRequest

fun Contract.State.toVerifyCodeRequest(): ResetVerifyCodeRequest {
    return ResetVerifyCodeRequest(
        username = username.trim(),
        mobile = mobile.trim()
    )
}

/**
 * Password fields pass through untrimmed, so leading or trailing spaces stay part of both values.
 */
fun Contract.State.toResetCredentials(): ResetPasswordCredentials {
    return ResetPasswordCredentials(
        username = username.trim(),
        mobile = mobile.trim(),
        code = code.trim(),
        newPassword = newPassword,
        confirmPassword = confirmPassword
    )
}
