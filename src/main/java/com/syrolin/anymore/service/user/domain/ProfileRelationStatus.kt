package com.syrolin.anymore.service.user.domain

/**
 * 个人主页关系状态。
 */
data class ProfileRelationStatus(
    val isSelf: Boolean,
    val peerUid: String,
    val iFollow: Boolean,
    val followMe: Boolean,
    val iBlocked: Boolean,
    val blockedMe: Boolean,
    val derivedStatus: String,
)
