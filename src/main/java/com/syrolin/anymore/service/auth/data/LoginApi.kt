package com.syrolin.anymore.service.auth.data

import kotlinx.serialization.Serializable

// 登陆接口参数
object LoginApi {

    // 登录请求参数
    @Serializable
    data class Request(
        val username: String,
        val password: String,
        val device_name: String,
    )

    // 登录返回结果
    @Serializable
    data class Response(
        val user_id: Int,
        val session_token: String,
        val file_name: String = "",
        val file_size: Long = 0,
        val storage_path: String = "",
        val zone: String = "",
        val expires_at: Long = 0,
    )

    // 获取用户信息返回结果
    @Serializable
    data class UserInfo(
        val id: Int,
        val user_id: Int,
        val userName: String = "",
        val email: String = "",
        val nickname: String = "",
        val avatar: String = "",
        val role: String = "",
        val storage_usage: StorageUsage,
    )

    // 存储使用情况
    @Serializable
    data class StorageUsage(
        val used: Long,
        val quota: Long = 0,
        val free: Long = 0,
        val usagePercent: Int = 0,
        val file_count: Int = 0,
        val folder_count: Int = 0,
    )

}
