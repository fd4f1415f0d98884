package com.syrolin.anymore.service.im.domain

/**
 * 会话分页。
 */
data class ImConversationListPage(
    val list: List<ImConversation>,
    val nextCursor: Long?,
    val hasMore: Boolean,
)
