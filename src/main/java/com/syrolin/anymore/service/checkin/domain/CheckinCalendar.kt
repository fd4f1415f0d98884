package com.syrolin.anymore.service.checkin.domain

/**
 * 月度签到日历数据类。
 *
 * @property year 年份
 * @property month 月份
 * @property daysInMonth 本月总天数
 * @property firstDayOfWeek 1号是星期几
 * @property days 日历日列表
 * @property stats 月度统计
 * @property monthlyTask 月度奖励任务
 */
data class CheckinCalendar(
    val year: Int,
    val month: Int,
    val daysInMonth: Int,
    val firstDayOfWeek: Int,
    val days: List<CheckinCalendarDay>,
    val stats: CheckinMonthlyStats?,
    val monthlyTask: CheckinMonthlyTask?
)
