package com.syrolin.anymore.service.user.domain

/**
 * 主页设置可编辑字段。
 */
data class ProfileSettingsUpdate(
    val requireFollow: Boolean? = null,
    val signature: String? = null,
    val theme: ProfileTheme? = null,
    val shareCoverTraffic: Boolean? = null,
)
