package com.syrolin.anymore.service.checkin.domain

/**
 * 签到历史记录分页结果。
 */
data class CheckinHistoryPage(
    val items: List<CheckinHistoryItem>,
    val total: Int,
    val page: Int,
    val pageSize: Int
)
