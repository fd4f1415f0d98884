/*
 * Converts the check-in API's response objects, whose fields use snake_case, into the domain
 * models the rest of the app reads. Each mapper is an extension function that copies fields one to
 * one into a camelCase constructor. Optional nested sections go through a safe call, so a missing
 * section becomes null rather than a default. Lists are mapped in the order the server sent them.
 * The mappers share no state, so they can be called in any order.
 */
package com.syrolin.anymore.service.checkin.data

import com.syrolin.anymore.service.checkin.domain.CheckinCalendar
import com.syrolin.anymore.service.checkin.domain.CheckinCalendarDay
import com.syrolin.anymore.service.checkin.domain.CheckinHistoryItem
import com.syrolin.anymore.service.checkin.domain.CheckinHistoryPage
import com.syrolin.anymore.service.checkin.domain.CheckinLeaderboardEntry
import com.syrolin.anymore.service.checkin.domain.CheckinMilestone
import com.syrolin.anymore.service.checkin.domain.CheckinMonthlyStats
import com.syrolin.anymore.service.checkin.domain.CheckinMonthlyTask
import com.syrolin.anymore.service.checkin.domain.CheckinNextReward
import com.syrolin.anymore.service.checkin.domain.CheckinReward
import com.syrolin.anymore.service.checkin.domain.CheckinRules
import com.syrolin.anymore.service.checkin.domain.CheckinStatus

// ==================== Domain 映射函数 ====================

fun CheckinStatusApi.Response.toDomain() = CheckinStatus(
    hasCheckedIn = has_checked_in,
    currentStreak = current_streak,
    monthlyStats = monthly_stats?.toDomain(),
    monthlyDates = monthly_dates,
    nextReward = next_reward?.toDomain(),
    monthlyTask = monthly_task?.toDomain()
)

/**
 * Called from the status mapper only when monthly_stats is present. Raw totals and their display
 * strings are copied side by side, with no formatting done here.
 */
fun CheckinStatusApi.MonthlyStats.toDomain() = CheckinMonthlyStats(
    totalDays = total_days,
    maxStreak = max_streak,
    totalTraffic = total_traffic,
    totalTrafficDisplay = total_traffic_display,
    totalBalance = total_balance,
    totalBalanceDisplay = total_balance_display
)

/**
 * Copies the counters as given: completed and the remaining traffic are not worked out from the
 * target, used and cap values, so their consistency rests on the server.
 */
fun CheckinStatusApi.MonthlyTask.toDomain() = CheckinMonthlyTask(
    targetDays = target_days,
    completedDays = completed_days,
    completed = completed,
    trafficUsed = traffic_used,
    trafficUsedDisplay = traffic_used_display,
    trafficCap = traffic_cap,
    trafficCapDisplay = traffic_cap_display,
    trafficRemaining = traffic_remaining,
    trafficRemainingDisplay = traffic_remaining_display
)

/**
 * Maps the reward preview that the status response carries, keeping the milestone and
 * task-completion flags exactly as sent.
 */
fun CheckinStatusApi.NextReward.toDomain() = CheckinNextReward(
    traffic = traffic,
    trafficDisplay = traffic_display,
    balance = balance,
    balanceDisplay = balance_display,
    monthDayIndex = month_day_index,
    isMilestone = is_milestone,
    milestoneDays = milestone_days,
    isTaskComplete = is_task_complete
)

/**
 * Builds the result of a check-in; capHit and both awarded amounts pass through unchanged.
 */
fun CheckinRewardApi.Response.toDomain() = CheckinReward(
    checkinDate = checkin_date,
    streakDays = streak_days,
    isStreakBonus = is_streak_bonus,
    monthDayIndex = month_day_index,
    isMilestone = is_milestone,
    milestoneDays = milestone_days,
    isTaskComplete = is_task_complete,
    capHit = cap_hit,
    trafficAwarded = traffic_awarded,
    trafficAwardedDisplay = traffic_awarded_display,
    balanceAwarded = balance_awarded,
    balanceAwardedDisplay = balance_awarded_display
)

/**
 * Days keep the server's count and order; daysInMonth and firstDayOfWeek are not checked against
 * the list, and an empty calendar yields an empty days list.
 */
fun CheckinCalendarApi.Response.toDomain() = CheckinCalendar(
    year = year,
    month = month,
    daysInMonth = days_in_month,
    firstDayOfWeek = first_day_of_week,
    days = calendar.map { day -> CheckinCalendarDay(
        date = day.date,
        day = day.day,
        checked = day.checked,
        isToday = day.is_today,
        isFuture = day.is_future
    ) },
    stats = stats?.toDomain(),
    monthlyTask = monthly_task?.toDomain()
)

/**
 * Renames checkin_date to date on each row; total, page and pageSize are copied, so callers decide
 * from them whether more pages exist.
 */
fun CheckinHistoryApi.Response.toDomain() = CheckinHistoryPage(
    items = data.map { item -> CheckinHistoryItem(
        id = item.id,
        date = item.checkin_date,
        streakDays = item.streak_days,
        isStreakBonus = item.is_streak_bonus,
        trafficAwarded = item.traffic_awarded,
        trafficAwardedDisplay = item.traffic_awarded_display,
        balanceAwarded = item.balance_awarded,
        balanceAwardedDisplay = item.balance_awarded_display,
        planCode = item.plan_code,
        createdAtDisplay = item.created_at_display
    ) },
    total = total,
    page = page,
    pageSize = page_size
)

/**
 * Returns a bare List rather than a wrapper, preserving server order.
 */
fun CheckinLeaderboardApi.Response.toDomain() = list.map { entry -> CheckinLeaderboardEntry(
    userId = entry.user_id,
    nickname = entry.nickname,
    avatar = entry.avatar,
    streakDays = entry.streak_days
) }

/**
 * The only mapper that substitutes a value: an empty or whitespace-only daily_traffic_display
 * becomes "—", while other display strings pass through as sent.
 */
fun CheckinRulesApi.Response.toDomain() = CheckinRules(
    planCode = plan_code,
    dailyTraffic = daily_traffic,
    dailyTrafficDisplay = daily_traffic_display.ifBlank { "—" },
    monthlyCap = monthly_cap,
    monthlyCapDisplay = monthly_cap_display,
    monthlyTaskTargetDays = monthly_task_target_days,
    milestones = milestones.map { m -> CheckinMilestone(
        days = m.days,
        ratio = m.ratio,
        bonusBytes = m.bonus_bytes,
        bonusDisplay = m.bonus_display,
        description = m.description
    ) },
    baseBalance = base_balance,
    baseBalanceDisplay = base_balance_display
)
