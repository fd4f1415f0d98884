package com.syrolin.anymore.service.user.domain

/**
 * 个人主页设置状态。
 */
data class ProfileSettings(
    val requireFollow: Boolean,
    val signature: String,
    val theme: ProfileTheme,
    val profileUrl: String,
    val shareCoverTraffic: Boolean,
    val shareCoverTrafficAvailable: Boolean,
    val pinnedFiles: List<ProfilePinnedFile>,
)
