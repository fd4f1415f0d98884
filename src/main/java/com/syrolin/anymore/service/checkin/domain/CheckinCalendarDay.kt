package com.syrolin.anymore.service.checkin.domain

/**
 * 日历中的单个日期。
 */
data class CheckinCalendarDay(
    /** 日期字符串 */
    val date: String,
    /** 日号 */
    val day: Int,
    /** 当天是否已签到 */
    val checked: Boolean,
    /** 当天日期是否为"今天" */
    val isToday: Boolean,
    /** 当天日期是否在未来 */
    val isFuture: Boolean
)
