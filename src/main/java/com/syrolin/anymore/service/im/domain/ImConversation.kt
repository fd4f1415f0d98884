package com.syrolin.anymore.service.im.domain

/**
 * 会话列表项。
 */
data class ImConversation(
    val convId: Long,
    val convType: Int,
    val peerUid: String?,
    val groupId: String?,
    val name: String,
    val avatar: String,
    val muted: Boolean,
    val lastMessageBrief: String?,
    val lastMessageAt: Long?,
)
