/*
 * Describes one logged-in session; its id is the sessionId that KickDeviceInput targets.
 */
package com.syrolin.anymore.service.account.domain

data class LoginDevice(
    val id: Int, // sessionId，用于踢出设备等操作
    val deviceName: String,
    val deviceType: String,
    val ipAddress: String?,
    val createdAt: Long, // 首次登录时间（时间戳）
    val lastActiveAt: Long, // 最后活跃时间（时间戳）
    val status: String,
    val isCurrentDevice: Boolean, // 是否为当前设备
)
