/*
 * Serializable request bodies for resetting a password: one asks for a verification code, the
 * other sends a code with the new password entered twice.
 */
package com.syrolin.anymore.service.auth.data

import kotlinx.serialization.Serializable

object ResetPasswordApi {
    
    // 重置密码请求参数对象
    @Serializable
    data class ResetRequest(
        val username: String,
        val mobile: String,
        val code: String,
        val newPassword: String,
        val confirmPassword: String,
        val device_id: String
    )

    @Serializable
    data class SendVerifyCodeRequest(
        val username: String,
        val mobile: String,
        val device_id: String
    )
}
