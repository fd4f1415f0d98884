package com.syrolin.anymore.service.notification.domain

data class UnreadSummary(val total: Int, val items: List<UnreadSummaryItem>)
