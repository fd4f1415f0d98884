package com.syrolin.anymore.service.auth.data

import kotlinx.serialization.Serializable

/** Passkey 登录相关 API 数据类 */
object PasskeyLoginApi {
    /** 登录挑战 */
    @Serializable
    data class ChallengeResponse(val challenge: String = "")

    /** Passkey 登录请求 */
    @Serializable
    data class LoginRequest(
        val data: String,
        val device_name: String? = null
    )

    /** 登录响应 */
    @Serializable
    data class LoginResponse(
        val user_id: Int = 0,
        val session_token: String = ""
    )
}
