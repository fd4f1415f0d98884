package com.syrolin.anymore.service.notification.domain

data class UnreadSummaryItem(val conversationId: Long, val unreadCount: Int)
