/*
 * Serializable models for one month of check-in calendar data, where Response carries the month's
 * Day entries plus optional stats and task types from CheckinStatusApi.
 */
package com.syrolin.anymore.service.checkin.data

import kotlinx.serialization.Serializable

object CheckinCalendarApi {

    @Serializable
    data class Day(
        val date: String = "",
        val day: Int = 0,
        val checked: Boolean = false,
        val is_today: Boolean = false,
        val is_future: Boolean = false,
    )

    /**
     * Every field has a default, so decoding succeeds when keys are absent, and stats and
     * monthly_task stay null.
     */
    @Serializable
    data class Response(
        val year: Int = 0,
        val month: Int = 0,
        val days_in_month: Int = 0,
        val first_day_of_week: Int = 1,
        val calendar: List<Day> = emptyList(),
        val stats: CheckinStatusApi.MonthlyStats? = null,
        val monthly_task: CheckinStatusApi.MonthlyTask? = null,
    )
}
